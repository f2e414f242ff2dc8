package recommend.data;

import ads.core.CoroutineUtils;

import androidx.room.util.OooO0O0_2;

import java.util.ArrayList;

import ad.bidding.Intrinsics;

import app.text4.NumberTextAppender;
import app.text4.TextAppender;
import app.util.StringDecoder;

import com.solroto.clean.R;

// 推荐栏数据 bean
public final class RecommendBarData{

    public static final class RecommendBarItem{
        public int iconRes;
        public String title;
        public String subtitle;
        public String summary;
        public String actionText;

        public RecommendBarItem(int iconRes, String title, String subtitle, String summary, String actionText) {
            this.iconRes = iconRes;
            this.title = title;
            this.subtitle = subtitle;
            this.summary = summary;
            this.actionText = actionText;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof RecommendBarItem)) return false;

            RecommendBarItem that = (RecommendBarItem) o;

            if (this.iconRes != that.iconRes) return false;

            if (!Intrinsics.areEqual(this.title, that.title)) return false;

            if (!Intrinsics.areEqual(this.subtitle, that.subtitle)) return false;

            if (!Intrinsics.areEqual(this.summary, that.summary)) return false;

            if (!Intrinsics.areEqual(this.actionText, that.actionText)) return false;

            return true;
        }
        @Override
        public int hashCode() {
            int result = iconRes * 31;
            result = OooO0O0_2.OooO00o(title, result, 31);
            result = OooO0O0_2.OooO00o(subtitle, result, 31);
            result = OooO0O0_2.OooO00o(summary, result, 31);
            return actionText.hashCode() + result;
        }
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            NumberTextAppender.append(builder, iconRes, "");
            TextAppender.append(builder, title, "");
            TextAppender.append(builder, subtitle, "");
            TextAppender.append(builder, summary, "");
            return androidx.constraintlayout.core.motion.OooO0O0_2.OooO00o(builder, actionText, ')');
        }
    }

    public ArrayList<RecommendBarItem> items = CoroutineUtils.arrayListOf(
            new RecommendBarItem(R.drawable.ic_recommend_bar_scan, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")),
            new RecommendBarItem(R.drawable.ic_recommend_bar_fresh, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")),
            new RecommendBarItem(R.drawable.ic_recommend_bar_wifi, StringDecoder.decode(""), StringDecoder.decode(""), "", StringDecoder.decode(""))
    );
}

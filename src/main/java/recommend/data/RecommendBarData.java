/*
 * Holds the recommend bar's item list as value objects. Each RecommendBarItem carries an icon
 * resource and four texts, and all five fields are used for comparing, hashing and printing. items
 * is built once per RecommendBarData with three fixed entries.
 */
package recommend.data;

import ads.core.CoroutineUtils;


import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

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

            // Two items are equal only when their icons match and every text matches, where two
            // nulls count as equal.
            if (this.iconRes != that.iconRes) return false;

            if (!Intrinsics.areEqual(this.title, that.title)) return false;

            if (!Intrinsics.areEqual(this.subtitle, that.subtitle)) return false;

            if (!Intrinsics.areEqual(this.summary, that.summary)) return false;

            if (!Intrinsics.areEqual(this.actionText, that.actionText)) return false;

            return true;
        }
        @Override
        public int hashCode() {
            // A chain that multiplies by 31, with int overflow wrapping. For example, iconRes 2
            // with three null texts gives 62, 1922, 59582 and then 1847042, to which actionText's
            // hash is added.
            int result = iconRes * 31;
            result = (result + (title == null ? 0 : title.hashCode())) * 31;
            result = (result + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
            result = (result + (summary == null ? 0 : summary.hashCode())) * 31;
            return actionText.hashCode() + result;
        }
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            // Starts with a decoded header, appends each field through the appender helpers, and
            // ends with actionText and a closing parenthesis.
            builder.append(StringDecoder.decode(""));
            NumberTextAppender.appendText(builder, iconRes, "");
            TextAppender.appendText(builder, title, "");
            TextAppender.appendText(builder, subtitle, "");
            TextAppender.appendText(builder, summary, "");
            return builder.append(actionText).append(')').toString();
        }
    }

    /**
     * The third entry's summary is an empty string rather than a decoded text.
     */
    public ArrayList<RecommendBarItem> items = CoroutineUtils.arrayListOf(
            new RecommendBarItem(R.drawable.ic_recommend_bar_scan, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")),
            new RecommendBarItem(R.drawable.ic_recommend_bar_fresh, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")),
            new RecommendBarItem(R.drawable.ic_recommend_bar_wifi, StringDecoder.decode(""), StringDecoder.decode(""), "", StringDecoder.decode(""))
    );
}

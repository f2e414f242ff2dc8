package app.model;

import androidx.annotation.DrawableRes;
import androidx.core.graphics.OooO00o_2;
import androidx.fragment.app.Fragment;
import androidx.room.util.OooO0O0_2;

import ad.bidding.o000oOoO_2;

import app.util.StringDecoder;

import app.text4.NumberTextAppender;
import app.text4.TextAppender;

/**
 * Tab数据类
 */
public final class TabItem {

    public final int labelRes;
    public final int iconRes;
    public final String title;
    public final String tag;
    public final Class<? extends Fragment> fragmentClass;
    public final int selectedIconRes;

    public TabItem(int labelRes, @DrawableRes int iconRes, String title, String tag, Class<? extends Fragment> fragmentClass, @DrawableRes int selectedIconRes) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        this.labelRes = labelRes;
        this.iconRes = iconRes;
        this.title = title;
        this.tag = tag;
        this.fragmentClass = fragmentClass;
        this.selectedIconRes = selectedIconRes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TabItem)) return false;
        final TabItem other = (TabItem) obj;
        if (this.labelRes != other.labelRes) return false;
        if (this.iconRes != other.iconRes) return false;
        if (!o000oOoO_2.OooO0o0(this.title, other.title)) return false;
        if (!o000oOoO_2.OooO0o0(this.tag, other.tag)) return false;
        if (!o000oOoO_2.OooO0o0(this.fragmentClass, other.fragmentClass)) return false;
        return this.selectedIconRes == other.selectedIconRes;
    }

    @Override
    public int hashCode() {
        int hash = labelRes;
        hash = 31 * hash + iconRes;
        hash = 31 * hash + (title == null ? 0 : title.hashCode());
        hash = OooO0O0_2.OooO00o(tag, 31 * hash, 31);
        hash = 31 * (hash + fragmentClass.hashCode());
        hash = hash + selectedIconRes;
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        NumberTextAppender.append(builder, labelRes, "");
        NumberTextAppender.append(builder, iconRes, "");
        builder.append(title);
        builder.append(StringDecoder.decode(""));
        TextAppender.append(builder, tag, "");
        return OooO00o_2.OooO00o(builder.append(fragmentClass)
                .append(StringDecoder.decode("")), selectedIconRes, ')');
    }

}

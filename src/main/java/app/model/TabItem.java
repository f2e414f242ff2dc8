/*
 * Immutable value holding one tab's label and icon resources, title, tag and fragment class.
 * Equality, hashing and the text form are all built from these six fields.
 */
package app.model;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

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
        // Intrinsics.areEqual treats two nulls as equal, so title, tag and fragmentClass may be
        // null on both sides.
        if (!Intrinsics.areEqual(this.title, other.title)) return false;
        if (!Intrinsics.areEqual(this.tag, other.tag)) return false;
        if (!Intrinsics.areEqual(this.fragmentClass, other.fragmentClass)) return false;
        return this.selectedIconRes == other.selectedIconRes;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal items hash alike; title and
        // tag may be null, but fragmentClass must not be. Example: labelRes 1, iconRes 2, null
        // title and tag, and selectedIconRes 0 give 1, 33, 1023, 983103, then 31 × (983103 +
        // fragmentClass hash), with overflow wrapping as int.
        int hash = labelRes;
        hash = 31 * hash + iconRes;
        hash = 31 * hash + (title == null ? 0 : title.hashCode());
        hash = (31 * hash + (tag == null ? 0 : tag.hashCode())) * 31;
        hash = 31 * (hash + fragmentClass.hashCode());
        hash = hash + selectedIconRes;
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        // labelRes and iconRes go through NumberTextAppender and tag goes through TextAppender,
        // while title, fragmentClass and selectedIconRes are appended directly; the text ends with
        // ')'.
        NumberTextAppender.appendText(builder, labelRes, "");
        NumberTextAppender.appendText(builder, iconRes, "");
        builder.append(title);
        builder.append(StringDecoder.decode(""));
        TextAppender.appendText(builder, tag, "");
        return builder.append(fragmentClass)
                .append(StringDecoder.decode("")).append(selectedIconRes).append(')').toString();
    }

}

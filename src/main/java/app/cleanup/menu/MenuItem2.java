/*
 * Holds the data for one menu entry: a title, two spannable texts, an icon resource, an optional
 * tag and a numeric id. The fields are public and mutable. equals and hashCode both use all six
 * fields, so two items match only when every field matches. toString builds a readable dump of the
 * fields through the text4 appender helpers.
 */
package app.cleanup.menu;

import android.text.SpannableString;


import kotlin.jvm.internal.Intrinsics;

import app.text4.NumberTextAppender;
import app.text4.TextAppender;

import app.util.StringDecoder;

public final class MenuItem2 {
    public String title;
    public SpannableString summary;
    public SpannableString description;
    public int iconRes;
    public String tag;
    public int id;

    public MenuItem2(String title, SpannableString summary, SpannableString description, int iconRes, String tag, int id) {
        // Only title is null-checked; the Kotlin intrinsic throws a NullPointerException if title
        // is null, before any field is assigned.
        Intrinsics.checkNotNullParameter(title, StringDecoder.decode(""));
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        
        this.title = title;
        this.summary = summary;
        this.description = description;
        this.iconRes = iconRes;
        this.tag = tag;
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuItem2)) {
            return false;
        }
        MenuItem2 other = (MenuItem2) obj;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on the first
        // value, so a field that is null on both sides still matches.
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.summary, other.summary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
        }
        if (this.iconRes != other.iconRes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tag, other.tag)) {
            return false;
        }
        return this.id == other.id;
    }

    @Override
    public int hashCode() {
        // The fields are folded in the same order equals checks them, each step multiplying by 31:
        // ((((h(title)*31 + h(summary))*31 + h(description))*31 + iconRes)*31 + h(tag))*31 + id.
        int hash = ((this.description.hashCode() + (this.summary.hashCode() + this.title.hashCode() * 31) * 31) * 31 + this.iconRes) * 31;
        // A null tag adds 0, which matches equals treating two null tags as equal.
        return ((hash + (this.tag == null ? 0 : this.tag.hashCode())) * 31) + this.id;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        TextAppender.appendText(sb, this.title, "");
        sb.append((Object) this.summary);
        sb.append(StringDecoder.decode(""));
        sb.append((Object) this.description);
        sb.append(StringDecoder.decode(""));
        NumberTextAppender.appendText(sb, this.iconRes, "");
        TextAppender.appendText(sb, this.tag, "");
        return sb.append(this.id).append(')').toString();
    }
}

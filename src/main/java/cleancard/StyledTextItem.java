/*
 * Holds one text entry: an integer code, a title, two SpannableString bodies, an integer level and
 * a suffix, all public and mutable. equals and hashCode both read all six fields, so items that
 * compare equal also hash equally. Changing a field after an item is stored in a hash-based
 * collection can make it unreachable there. toString prints the fields in declaration order.
 */
package cleancard;

import android.text.SpannableString;


import kotlin.jvm.internal.Intrinsics;

import app.util.StringDecoder;

import app.text4.NumberTextAppender;
import app.text4.TextAppender;

public final class StyledTextItem {
    public int code;
    public String title;
    public SpannableString message;
    public SpannableString subtitle;
    public int level;
    public String suffix;

    public StyledTextItem(int i, String str, SpannableString spannableString, SpannableString spannableString2, int i2, String str2) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        this.code = i;
        this.title = str;
        this.message = spannableString;
        this.subtitle = spannableString2;
        this.level = i2;
        this.suffix = str2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StyledTextItem)) {
            return false;
        }
        StyledTextItem styledTextItem = (StyledTextItem) obj;
        // Ints compare with ==, references with Intrinsics.areEqual, which treats two nulls as
        // equal and otherwise calls equals.
        return this.code == styledTextItem.code && Intrinsics.areEqual(this.title, styledTextItem.title) && Intrinsics.areEqual(this.message, styledTextItem.message) && Intrinsics.areEqual(this.subtitle, styledTextItem.subtitle) && this.level == styledTextItem.level && Intrinsics.areEqual(this.suffix, styledTextItem.suffix);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold in field order, where a null title contributes 0 and
        // overflow simply wraps. Example: code 2 gives 62, then a null title gives 62 * 31 = 1922
        // before the message hash is added.
        int i = this.code * 31;
        int i1 = (i + (this.title == null ? 0 : this.title.hashCode())) * 31;
        int i2 = (this.message.hashCode() + i1) * 31;
        int i3 = ((this.subtitle.hashCode() + i2) * 31 + this.level) * 31;
        return this.suffix.hashCode() + i3;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        NumberTextAppender.appendText(builder, code, "");
        TextAppender.appendText(builder, title, "");
        builder.append((Object) message);
        builder.append(StringDecoder.decode(""));
        builder.append((Object) subtitle);
        builder.append(StringDecoder.decode(""));
        NumberTextAppender.appendText(builder, level, "");
        // The closing parenthesis is appended last, after suffix.
        return builder.append(suffix).append(')').toString();
    }
}

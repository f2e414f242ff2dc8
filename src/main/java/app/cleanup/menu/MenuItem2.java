package app.cleanup.menu;

import android.text.SpannableString;

import androidx.room.util.OooO0O0_2;

import ad.bidding.o000oOoO_2;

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
        o000oOoO_2.OooO(title, StringDecoder.decode(""));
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
        if (!o000oOoO_2.OooO0o0(this.title, other.title)) {
            return false;
        }
        if (!o000oOoO_2.OooO0o0(this.summary, other.summary)) {
            return false;
        }
        if (!o000oOoO_2.OooO0o0(this.description, other.description)) {
            return false;
        }
        if (this.iconRes != other.iconRes) {
            return false;
        }
        if (!o000oOoO_2.OooO0o0(this.tag, other.tag)) {
            return false;
        }
        return this.id == other.id;
    }

    @Override
    public int hashCode() {
        int hash = ((this.description.hashCode() + (this.summary.hashCode() + this.title.hashCode() * 31) * 31) * 31 + this.iconRes) * 31;
        return OooO0O0_2.OooO00o(this.tag, hash, 31) + this.id;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        TextAppender.append(sb, this.title, "");
        sb.append((Object) this.summary);
        sb.append(StringDecoder.decode(""));
        sb.append((Object) this.description);
        sb.append(StringDecoder.decode(""));
        NumberTextAppender.append(sb, this.iconRes, "");
        TextAppender.append(sb, this.tag, "");
        return androidx.core.graphics.OooO00o_2.OooO00o(sb, this.id, ')');
    }
}

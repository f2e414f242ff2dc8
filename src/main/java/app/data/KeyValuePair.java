package app.data;

import androidx.constraintlayout.core.motion.OooO0O0_2;

import ad.bidding.o000oOoO_2;

import app.text4.TextAppender;

import app.util.StringDecoder;

public final class KeyValuePair {

    public String key;
    public String value;

    public KeyValuePair(String key, String value) {
        o000oOoO_2.OooO(key, StringDecoder.decode(""));
        String v = value;
        String msg = StringDecoder.decode("");
        this.key = key;
        this.value = v;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) return true;
        if (!(that instanceof KeyValuePair)) return false;
        KeyValuePair other = (KeyValuePair) that;
        if (!o000oOoO_2.OooO0o0(key, other.key)) return false;
        if (!o000oOoO_2.OooO0o0(value, other.value)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int keyHash = key.hashCode();
        return (keyHash * 31) + value.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        TextAppender.appendText(builder, key, "");
        return OooO0O0_2.OooO00o(builder, value, ')');
    }
}

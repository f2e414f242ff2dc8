/*
 * Holds a key string and a value string, with equality, hashing and text built from both. The
 * constructor null-checks only key. hashCode dereferences value, so value must be non-null before
 * hashing. Both fields are public and mutable, so changing them changes the hash of a stored
 * instance.
 */
package app.data;


import kotlin.jvm.internal.Intrinsics;

import app.text4.TextAppender;

import app.util.StringDecoder;

public final class KeyValuePair {

    public String key;
    public String value;

    public KeyValuePair(String key, String value) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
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
        if (!Intrinsics.areEqual(key, other.key)) return false;
        if (!Intrinsics.areEqual(value, other.value)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int keyHash = key.hashCode();
        // For key "a" (hash 97) and value "b" (hash 98): 97*31+98 = 3105.
        return (keyHash * 31) + value.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        TextAppender.appendText(builder, key, "");
        return builder.append(value).append(')').toString();
    }
}

/*
 * Mirrors ScanItem's three fields and value semantics, except that level and tag are final. Entry
 * can change after construction only through setEntry, which repeats the constructor's non-null
 * check. Because entry takes part in equals and hashCode, replacing it changes both results.
 */
package app.data;


import kotlin.jvm.internal.Intrinsics;

import app.text4.NumberTextAppender;
import app.text4.TextAppender;

import app.util.StringDecoder;

public final class ScanItemRef {

    public final int level;
    public final String tag;
    public ScanItemType entry;

    /**
     * Calling this on an instance held in a hash-based set or map changes its hash, so lookups for
     * it there can then miss.
     */
    public final void setEntry(ScanItemType type) {
        ScanItemType value = type;
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));
        this.entry = value;
    }

    public ScanItemRef(int level, String tag, ScanItemType entry) {
        String tag2 = StringDecoder.decode("");
        ScanItemType entry2 = entry;
        Intrinsics.checkNotNullParameter(entry2, StringDecoder.decode(""));
        this.level = level;
        this.tag = tag;
        this.entry = entry2;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) return true;
        if (!(that instanceof ScanItemRef)) return false;
        ScanItemRef other = (ScanItemRef) that;
        if (level != other.level) return false;
        if (!Intrinsics.areEqual(tag, other.tag)) return false;
        if (entry != other.entry) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // For level 2 and a null tag: (2*31+0)*31 = 1922, and entry's hash is added to that.
        int tagHash = (level * 31 + (tag == null ? 0 : tag.hashCode())) * 31;
        return entry.hashCode() + tagHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        NumberTextAppender.appendText(builder, level, "");
        TextAppender.appendText(builder, tag, "");
        return builder.append(entry).append(')').toString();
    }
}

/*
 * Describes one scan entry by an integer level, an optional tag and a required ScanItemType, with
 * equals, hashCode and toString over all three fields. The constructor rejects a null type but
 * accepts a null tag. Equals treats a null tag as a normal value, and hashCode gives it 0. All
 * fields are public and mutable.
 */
package app.data;


import kotlin.jvm.internal.Intrinsics;

import app.text4.NumberTextAppender;
import app.text4.TextAppender;

import app.util.StringDecoder;

public final class ScanItem {

    public int level;
    public String tag;
    public ScanItemType entry;

    public ScanItem(int level, String tag, ScanItemType entry) {
        String tagText = StringDecoder.decode("");
        ScanItemType type = entry;
        Intrinsics.checkNotNullParameter(type, StringDecoder.decode(""));
        this.level = level;
        this.tag = tag;
        this.entry = type;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) return true;
        if (!(that instanceof ScanItem)) return false;
        ScanItem other = (ScanItem) that;
        if (level != other.level) return false;
        if (!Intrinsics.areEqual(tag, other.tag)) return false;
        // The type is compared by reference, not with equals.
        if (entry != other.entry) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // For level 0 and a null tag this is (0*31+0)*31 = 0, so the result is just
        // entry.hashCode().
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

/*
 * Bundles a scan result made of a timestamp, a count, a non-null name, a non-null JunkScanTask
 * owner and a list of AdDetail items. equals, hashCode and toString are derived from all five
 * fields. Only name and owner are null-checked. items is dereferenced by hashCode, so it must be
 * non-null before hashing. List equality uses the list's own equals, so reports whose item lists
 * hold equal elements in the same order compare equal.
 */
package app.data;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.text4.NumberTextAppender;
import app.text4.TextAppender;

import app.util.StringDecoder;

public final class ScanReport {

    public final long timestamp;
    public final JunkScanTask owner;
    public final int count;
    public final String name;
    public final List<AdDetail> items;

    public ScanReport(long timestamp, int count, String name, JunkScanTask owner, List<AdDetail> items) {
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode(""));
        JunkScanTask kind = owner;
        Intrinsics.checkNotNullParameter(kind, StringDecoder.decode(""));
        List<AdDetail> list = items;
        String tag = StringDecoder.decode("");
        this.timestamp = timestamp;
        this.count = count;
        this.name = name;
        this.owner = kind;
        this.items = list;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) return true;
        if (!(that instanceof ScanReport)) return false;
        ScanReport other = (ScanReport) that;
        if (timestamp != other.timestamp) return false;
        if (count != other.count) return false;
        if (!Intrinsics.areEqual(name, other.name)) return false;
        // Owner is compared by reference, not with equals.
        if (owner != other.owner) return false;
        if (!Intrinsics.areEqual(items, other.items)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit timestamp into an int as Long.hashCode does. For example, 0x100000002
        // shifted right by 32 gives 1, and 1 ^ 2 leaves 3 in the low word.
        int tsHash = (int)(timestamp ^ (timestamp >>> 32));
        int nameHash = ((tsHash * 31 + count) * 31 + (name == null ? 0 : name.hashCode())) * 31;
        int typeHash = (owner.hashCode() + nameHash) * 31;
        return items.hashCode() + typeHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        builder.append(timestamp);
        builder.append(StringDecoder.decode(""));
        NumberTextAppender.appendText(builder, count, "");
        TextAppender.appendText(builder, name, "");
        builder.append(owner).append(StringDecoder.decode(""));
        return builder.append(items).append(')').toString();
    }
}

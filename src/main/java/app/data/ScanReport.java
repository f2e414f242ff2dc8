package app.data;

import androidx.room.util.OooO0O0_2;
import androidx.room.util.OooO0OO_2;

import java.util.List;

import ad.bidding.o000oOoO_2;

import app.text4.NumberTextAppender;
import app.text4.TextAppender;

import app.util.StringDecoder;

public final class ScanReport {

    public final long timestamp;
    public final JunkScanTask owner;
    public final int count;
    public final String name;
    public final List<Selector> items;

    public ScanReport(long timestamp, int count, String name, JunkScanTask owner, List<Selector> items) {
        o000oOoO_2.OooO(name, StringDecoder.decode(""));
        JunkScanTask kind = owner;
        o000oOoO_2.OooO(kind, StringDecoder.decode(""));
        List<Selector> list = items;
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
        if (!o000oOoO_2.OooO0o0(name, other.name)) return false;
        if (owner != other.owner) return false;
        if (!o000oOoO_2.OooO0o0(items, other.items)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int tsHash = (int)(timestamp ^ (timestamp >>> 32));
        int nameHash = OooO0O0_2.OooO00o(name, (tsHash * 31 + count) * 31, 31);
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
        return OooO0OO_2.OooO00o(builder, items, ')');
    }
}

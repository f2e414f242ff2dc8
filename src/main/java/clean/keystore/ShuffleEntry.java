/*
 * Holds one key entry (position, count, text and a selection flag) and lets Android pass it
 * between components as a Parcelable.
 */
package clean.keystore;

import android.os.Parcel;
import android.os.Parcelable;

public class ShuffleEntry implements Parcelable {
    public int index;
    public int count;
    public String value;
    public boolean selected;

    public ShuffleEntry() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor: index, value,
        // selected as one byte, then count.
        dest.writeInt(this.index);
        dest.writeString(this.value);
        dest.writeByte((byte) (this.selected ? 1 : 0));
        dest.writeInt(this.count);
    }

    public ShuffleEntry(Parcel in) {
        this.index = in.readInt();
        this.value = in.readString();
        // Any nonzero byte reads back as true, and writeToParcel only ever writes 1 or 0.
        this.selected = in.readByte() != 0;
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<ShuffleEntry> CREATOR = new Parcelable.Creator<ShuffleEntry>() {
        @Override
        public ShuffleEntry createFromParcel(Parcel source) {
            return new ShuffleEntry(source);
        }

        @Override
        public ShuffleEntry[] newArray(int size) {
            return new ShuffleEntry[size];
        }
    };
}

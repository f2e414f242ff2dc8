/*
 * Holds two strings and writes them to a Parcel so the pair can travel in a Bundle or an Intent.
 */
package app.web;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 可序列化的字符串对
 */
public class StringPairParcelable implements Parcelable {

    public String first;
    public String second;

    /**
     * Reads first and then second, the order writeToParcel writes them; if either order changed,
     * the two values would swap.
     */
    public StringPairParcelable(Parcel in) {
        this.first = in.readString();
        this.second = in.readString();
    }

    public StringPairParcelable(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public StringPairParcelable() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.first);
        dest.writeString(this.second);
    }

    /**
     * Parcelable requires this creator to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<StringPairParcelable> CREATOR = new Creator<StringPairParcelable>() {
        @Override
        public StringPairParcelable createFromParcel(Parcel in) {
            return new StringPairParcelable(in);
        }

        @Override
        public StringPairParcelable[] newArray(int size) {
            return new StringPairParcelable[size];
        }
    };
}

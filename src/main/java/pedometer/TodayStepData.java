/*
 * Carries one day's step record, made of a day string, a long date and a step count, that can be
 * Java-serialized or passed through a Parcel. The Parcel constructor must read the fields in the
 * same order writeToParcel writes them: today, date, step.
 */
package pedometer;

import app.text.TextBuilder;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TodayStepData implements Serializable, Parcelable {

    public String today;

    public long date;

    public long step;

    public TodayStepData() {
    }

    @Override
    public String toString() {
        // Builds the readable form with TextBuilder, appending each field after its label.
        return TextBuilder.newBuilder("TodayStepData{, today=").append(today)
                .append(", date=").append(date)
                .append(", step=").append(step).append('}')
                .toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(today);
        parcel.writeLong(date);
        parcel.writeLong(step);
    }

    /**
     * CREATOR rebuilds instances through the Parcel constructor, and newArray returns an array of
     * the requested size with every slot null.
     */
    public static final Creator<TodayStepData> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new TodayStepData(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return new TodayStepData[i];
        }
    };

    public TodayStepData(Parcel parcel) {
        today = parcel.readString();
        date = parcel.readLong();
        step = parcel.readLong();
    }
}

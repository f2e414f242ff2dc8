package db.helper;

import androidx.annotation.Keep;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One tracking event waiting in the Room queue "track_event_stub" until TrackReport sends it
 * (TrackCollect.collect inserts it; the extra is the event's OptExtra as JSON).
 */
@Keep
@Entity(tableName = "track_event_stub")
public class TrackEventStub {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String category;
    public String action;
    public String optLabel;
    public Long optValue;
    public String optExtra;

    public TrackEventStub(String category, String action, String optLabel, Long optValue, String optExtra) {
        this.category = category;
        this.action = action;
        this.optLabel = optLabel;
        this.optValue = optValue;
        this.optExtra = optExtra;
    }

    @Override
    public String toString() {
        return "TrackEventStub(id=" + id + ", category=" + category + ", action=" + action + ", optLabel=" + optLabel
                + ", optValue=" + optValue + ", optExtra=" + optExtra + ")";
    }
}

package cn.solroto.api.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import db.helper.TrackEventStub;
import db.helper.TrackEventStubDao;

/** Room database "track_event_stub": the queue of tracking events not yet sent. */
@Database(entities = {TrackEventStub.class}, version = 1, exportSchema = false)
public abstract class TrackEventStubDB extends RoomDatabase {
    public abstract TrackEventStubDao stuDao();
}

/*
 * Room DAO used as a queue: insert appends, take reads the oldest rows, and delete or deleteAll
 * removes the rows that were sent.
 */
package db.helper;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/** Queue operations on "track_event_stub", oldest first (TrackEventStubDBHelper). */
@Dao
public interface TrackEventStubDao {
    @Insert
    long insert(TrackEventStub stub);

    @Query("SELECT COUNT(*) FROM track_event_stub")
    int count();

    @Query("SELECT * FROM track_event_stub ORDER BY id ASC LIMIT :take")
    List<TrackEventStub> take(int take);

    @Query("DELETE FROM track_event_stub WHERE id = :id")
    int delete(long id);

    /**
     * Rows are matched by primary key, and the return value is the number of rows removed.
     */
    @Delete
    int deleteAll(List<TrackEventStub> list);
}

/*
 * Room data-access contract for the GameSelect table. It inserts a list of GameSelectEntity rows,
 * reads every row, or deletes every row.
 */
package app.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.solroto.clean.ui.main.bean.GameSelectEntity;

import java.util.List;

@Dao
public interface GameSelectDao {

    @Insert
    public void insert(List<GameSelectEntity> gameSelectEntity);

    @Query("SELECT * FROM GameSelect")
    public List<GameSelectEntity> getAll();

    @Query("DELETE FROM GameSelect")
    public void deleteAll();
}

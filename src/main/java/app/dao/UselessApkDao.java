/*
 * Room DAO with one query returning every row of uselessApk.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.solroto.clean.model.path.UselessApk;

import java.util.List;

@Dao
public interface UselessApkDao {
    @Query("SELECT * FROM uselessApk")
    List<UselessApk> getAll();
}

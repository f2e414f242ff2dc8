/*
 * Room DAO declaring one query: every applist row whose package_name equals the given name.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.solroto.clean.model.path.AppPath;

import java.util.List;

@Dao
public interface AppPathDao {

    @Query("SELECT * FROM applist WHERE package_name= :packageName ")
    List<AppPath> findByPackageName(String packageName);
}

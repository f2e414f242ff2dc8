/*
 * Room DAO for the uninstallList table: rows matching one packageName, and each distinct
 * packageName found in it.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.solroto.clean.model.path.UninstallList;

import java.util.List;

@Dao
public interface UninstallListDao {
    @Query("SELECT * FROM uninstallList WHERE packageName= :packageName ")
    List<UninstallList> findByPackageName(String packageName);

    @Query("SELECT DISTINCT packageName FROM uninstallList")
    List<String> getPackageNames();
}

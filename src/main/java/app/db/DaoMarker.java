/*
 * Empty interface that carries only the Room @Dao annotation.
 */
package app.db;

import androidx.room.Dao;

@Dao
public interface DaoMarker {
}

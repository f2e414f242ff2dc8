/*
 * Room database declaration for two entity tables at schema version 2, exposing one DAO for each;
 * exportSchema is false, so no schema file is written.
 */
package com.solroto.clean.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.solroto.clean.ui.main.bean.GameSelectEntity;
import com.solroto.clean.ui.main.bean.HomeRecommendListEntity;

import app.db.DaoMarker;
import app.db.GameSelectDao;

@Database(entities = {HomeRecommendListEntity.class, GameSelectEntity.class}, version = 2, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {
    public abstract DaoMarker homeRecommendDao();

    public abstract GameSelectDao gameSelectDao();
}

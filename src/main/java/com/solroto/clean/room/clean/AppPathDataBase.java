/*
 * Declares the three entity tables at schema version 2, with one DAO getter for each. Because
 * exportSchema is false, Room writes no schema file at build time. Raising the version later needs
 * a migration, or a destructive fallback when the database is built.
 */
package com.solroto.clean.room.clean;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.solroto.clean.model.path.AppPath;
import com.solroto.clean.model.path.UninstallList;
import com.solroto.clean.model.path.UselessApk;

import app.dao.AppPathDao;
import app.dao.UninstallListDao;
import app.dao.UselessApkDao;

// The junk-path rules database (tables applist, uninstallList, uselessApk); Room's processor writes its implementation.
@Database(entities = {AppPath.class, UninstallList.class, UselessApk.class}, version = 2, exportSchema = false)
public abstract class AppPathDataBase extends RoomDatabase {
    public abstract AppPathDao cleanPathDao();

    public abstract UninstallListDao uninstallListDao();

    public abstract UselessApkDao uselessApkDao();
}

package com.solroto.clean.room.clean;

import androidx.room.RoomDatabase;

import app.dao.AppPathDao;
import app.dao.UninstallListDao;
import app.dao.UselessApkDao;

// The junk-path rules database (tables applist, uninstallList, uselessApk); its implementation is AppPathDataBase_Impl.
public abstract class AppPathDataBase extends RoomDatabase {
    public abstract AppPathDao cleanPathDao();

    public abstract UninstallListDao uninstallListDao();

    public abstract UselessApkDao uselessApkDao();
}

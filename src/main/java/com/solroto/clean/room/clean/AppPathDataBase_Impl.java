/*
 * Provides the Room database object with three tables, one lazily created DAO per table, and the
 * SQLite open helper that creates, drops, migrates and checks them. Every table name, column name
 * and SQL statement comes from StringDecoder.decode at the point of use. Room calls
 * createOpenHelper and createInvalidationTracker while it builds the database. The helper's onOpen
 * stores the opened connection and starts the invalidation tracker before DAO queries run. The
 * three DAO getters share this object's lock and hand out one cached instance each.
 */
package com.solroto.clean.room.clean;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.util.StringDecoder;

import app.dao.AppPathDaoImpl;
import app.dao.AppPathDao;
import app.dao.UninstallListDao;
import app.dao.UselessApkDao;
import app.dao.UninstallListDaoImpl;
import app.dao.UselessApkDaoImpl;

/**
 * Room expects this subclass to supply the abstract DAO getters and setup hooks of
 * AppPathDataBase.
 */
public final class AppPathDataBase_Impl extends AppPathDataBase {

    /**
     * These fields are volatile so that a DAO set under the lock is fully visible to threads that
     * read it without locking.
     */
    private volatile AppPathDao _cleanPathDao;
    private volatile UninstallListDao _uninstallListDao;
    private volatile UselessApkDao _uselessApkDao;

    @Override
    public AppPathDao cleanPathDao() {
        // Double-checked locking: the unlocked read serves the common case, and the second check
        // inside the lock stops two threads that both saw null from building two DAOs.
        if (this._cleanPathDao != null) {
            return this._cleanPathDao;
        } else {
            // The lock is the database object itself, so the three getters briefly block one
            // another only while a DAO is first created.
            synchronized (this) {
                if (this._cleanPathDao == null) {
                    this._cleanPathDao = new AppPathDaoImpl(this);
                }
                return this._cleanPathDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Clearing tables does blocking I/O, so Room's check rejects a call from the main thread
        // unless the configuration allows main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three statements run in one transaction, so a failure partway leaves no table
            // cleared.
            super.beginTransaction();
            _db.execSQL(StringDecoder.decode(""));
            _db.execSQL(StringDecoder.decode(""));
            _db.execSQL(StringDecoder.decode(""));
            // Marking success is the last step in the try block, so an exception from any
            // statement leaves the transaction unmarked and it rolls back.
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally so the transaction closes even when a statement
            // throws.
            super.endTransaction();
            // The cursor is closed at once and never read, so only the query's side effect on the
            // database counts.
            _db.query(StringDecoder.decode("")).close();
            // The last statement runs only when no enclosing transaction is still open, because it
            // cannot run inside one.
            if (!_db.inTransaction()) {
                _db.execSQL(StringDecoder.decode(""));
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no table has a shadow table and no view is tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The three decoded names are the tables whose changes the tracker reports to observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The version number 2 given to the delegate is compared with the version stored in the
        // file to choose between create, migrate or plain validation. The two decoded strings
        // after the delegate are the schema identity values that RoomOpenHelper records and
        // checks.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // This runs only for a brand-new file, before onCreate is called.
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Room calls this for a destructive migration; the tables are dropped before
                // callbacks are told, so callbacks see the emptied schema.
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                // mCallbacks is null when the builder added no callbacks, hence the guard before
                // each loop.
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the tracker starts so that the tracker and any callback
                // run against this same connection.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Full-text search sync triggers are removed before migrations alter tables, so
                // the migrations do not fire stale triggers.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Nothing has to happen after a migration.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Called after a migration to check that the file matches the entity model; the first
            // table that differs ends the check with a failure result.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsCleanPathTable = new HashMap<String, TableInfo.Column>(5);
                // Column arguments are name, type, not-null flag, primary-key position, default
                // value and origin. Here true and 1 mark the first column as the non-null primary
                // key, and 0 elsewhere means not part of the key.
                _columnsCleanPathTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCleanPathTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCleanPathTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The fourth and fifth columns of this table are also not null, unlike the second
                // and third.
                _columnsCleanPathTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCleanPathTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCleanPathTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCleanPathTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCleanPathTable = new TableInfo(StringDecoder.decode(""), _columnsCleanPathTable, _foreignKeysCleanPathTable, _indicesCleanPathTable);
                // TableInfo.read builds the same description from the live file, so equals
                // compares columns, foreign keys and indices both ways.
                final TableInfo _existingCleanPathTable = TableInfo.read(_db, StringDecoder.decode(""));
                if (!_infoCleanPathTable.equals(_existingCleanPathTable)) {
                    // The message joins the expected and the found description with decoded text,
                    // so a migration failure shows both schemas.
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + _infoCleanPathTable + StringDecoder.decode("") + _existingCleanPathTable);
                }
                final HashMap<String, TableInfo.Column> _columnsUninstallListTable = new HashMap<String, TableInfo.Column>(5);
                // Of this table's five columns, only the primary key is declared not null.
                _columnsUninstallListTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUninstallListTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUninstallListTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUninstallListTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUninstallListTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUninstallListTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUninstallListTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUninstallListTable = new TableInfo(StringDecoder.decode(""), _columnsUninstallListTable, _foreignKeysUninstallListTable, _indicesUninstallListTable);
                final TableInfo _existingUninstallListTable = TableInfo.read(_db, StringDecoder.decode(""));
                if (!_infoUninstallListTable.equals(_existingUninstallListTable)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + _infoUninstallListTable + StringDecoder.decode("") + _existingUninstallListTable);
                }
                // This table has two columns: a non-null primary key and one nullable column.
                final HashMap<String, TableInfo.Column> _columnsUselessApkTable = new HashMap<String, TableInfo.Column>(2);
                _columnsUselessApkTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUselessApkTable.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUselessApkTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUselessApkTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUselessApkTable = new TableInfo(StringDecoder.decode(""), _columnsUselessApkTable, _foreignKeysUselessApkTable, _indicesUselessApkTable);
                final TableInfo _existingUselessApkTable = TableInfo.read(_db, StringDecoder.decode(""));
                if (!_infoUselessApkTable.equals(_existingUselessApkTable)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + _infoUselessApkTable + StringDecoder.decode("") + _existingUselessApkTable);
                }
                // Reached only when all three tables match, so the open continues with a valid
                // schema.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, StringDecoder.decode(""), StringDecoder.decode(""));
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory from the Room configuration builds the real helper, which allows the SQLite
        // implementation to be replaced, for example in tests.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each DAO maps to an empty list because none of them needs a type converter.
        _typeConvertersMap.put(AppPathDao.class, Collections.emptyList());
        _typeConvertersMap.put(UninstallListDao.class, Collections.emptyList());
        _typeConvertersMap.put(UselessApkDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public UninstallListDao uninstallListDao() {
        if (this._uninstallListDao != null) {
            return this._uninstallListDao;
        } else {
            synchronized (this) {
                if (this._uninstallListDao == null) {
                    this._uninstallListDao = new UninstallListDaoImpl(this);
                }
                return this._uninstallListDao;
            }
        }
    }

    @Override
    public UselessApkDao uselessApkDao() {
        if (this._uselessApkDao != null) {
            return this._uselessApkDao;
        } else {
            synchronized (this) {
                if (this._uselessApkDao == null) {
                    this._uselessApkDao = new UselessApkDaoImpl(this);
                }
                return this._uselessApkDao;
            }
        }
    }
}

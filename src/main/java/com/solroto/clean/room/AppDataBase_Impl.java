/*
 * Concrete Room database that builds the SQLite open helper, sets up change tracking, clears all
 * rows and hands out lazily created DAO instances. The open helper's delegate creates and drops
 * the tables, records the database on open and starts invalidation tracking before user callbacks
 * run, and checks that the two tables on disk match the expected columns. Each SQL statement and
 * each table or column name comes from StringDecoder.decode at run time.
 */
package com.solroto.clean.room;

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

import app.db.DaoMarker;
import app.db.GameSelectDao;
import app.db.GameSelectDaoImpl;
import app.db.HomeRecommendDaoImpl;

public final class AppDataBase_Impl extends AppDataBase {

  /**
   * Volatile so that a DAO published by one thread under the lock is seen fully built by others on
   * the unlocked fast path.
   */
  private volatile DaoMarker _homeRecommendDao;

  private volatile GameSelectDao _gameSelectDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 passed to Delegate must match version = 2 on the @Database declaration; a different
    // on-disk version sends the helper into migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Four statements run when the database file is first created; the tables they make must
        // match what onValidateSchema expects, or opening fails.
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Two statements run on a destructive migration, then every registered callback is told
        // the data was wiped.
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker is started before user onOpen callbacks,
        // so those callbacks can already query and observe tables.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops full-text-search sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout of the first table: nine columns, the first a non-null primary key at
        // position 1 and the other eight nullable and not part of the key.
        final HashMap<String, TableInfo.Column> _columnsHomeRecommend = new HashMap<String, TableInfo.Column>(9);
        _columnsHomeRecommend.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeRecommend.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeRecommend.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeRecommend.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeRecommend.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeRecommend.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeRecommend.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeRecommend.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeRecommend.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeRecommend = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeRecommend = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeRecommend = new TableInfo(StringDecoder.decode(""), _columnsHomeRecommend, _foreignKeysHomeRecommend, _indicesHomeRecommend);
        final TableInfo _existingHomeRecommend = TableInfo.read(_db, StringDecoder.decode(""));
        // On a mismatch, the result is invalid and its message joins the expected and the found
        // TableInfo, so the open fails with both layouts visible.
        if (! _infoHomeRecommend.equals(_existingHomeRecommend)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + _infoHomeRecommend + StringDecoder.decode("") + _existingHomeRecommend);
        }
        // Expected layout of the second table: two columns, a non-null primary key at position 1
        // and one nullable column.
        final HashMap<String, TableInfo.Column> _columnsGameSelect = new HashMap<String, TableInfo.Column>(2);
        _columnsGameSelect.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameSelect.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameSelect = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameSelect = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameSelect = new TableInfo(StringDecoder.decode(""), _columnsGameSelect, _foreignKeysGameSelect, _indicesGameSelect);
        final TableInfo _existingGameSelect = TableInfo.read(_db, StringDecoder.decode(""));
        if (! _infoGameSelect.equals(_existingGameSelect)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + _infoGameSelect + StringDecoder.decode("") + _existingGameSelect);
        }
        // Only reached when both tables match their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decode(""), StringDecoder.decode(""));
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory in the supplied configuration, using the database name and
    // the callback built above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no shadow tables or views are declared; the two decoded strings
    // name the tables to be tracked for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(""), StringDecoder.decode(""));
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both statements run in one transaction, so either both tables are cleared or neither is.
      super.beginTransaction();
      _db.execSQL(StringDecoder.decode(""));
      _db.execSQL(StringDecoder.decode(""));
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a query is run and closed at once; the last statement runs
      // only when no enclosing transaction is still open on this connection.
      _db.query(StringDecoder.decode("")).close();
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decode(""));
      }
    }
  }

  @Override
  public DaoMarker homeRecommendDao() {
    // Fast path that skips the lock once the DAO exists.
    if (_homeRecommendDao != null) {
      return _homeRecommendDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads racing past the first check still create
        // only one instance.
        if(_homeRecommendDao == null) {
          _homeRecommendDao = new HomeRecommendDaoImpl(this);
        }
        return _homeRecommendDao;
      }
    }
  }

  @Override
  public GameSelectDao gameSelectDao() {
    // Same lazy, locked creation as homeRecommendDao, for the second DAO.
    if (_gameSelectDao != null) {
      return _gameSelectDao;
    } else {
      synchronized(this) {
        if(_gameSelectDao == null) {
          _gameSelectDao = new GameSelectDaoImpl(this);
        }
        return _gameSelectDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Neither DAO requires any type converter, so each maps to an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DaoMarker.class, Collections.emptyList());
    _typeConvertersMap.put(GameSelectDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }
}

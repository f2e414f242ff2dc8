/*
 * Implements AppPathDao by hand over a RoomDatabase. The constructor builds an insertion adapter
 * and a shared statement on the database. findByPackageName binds one argument, runs the query,
 * copies each cursor row into an AppPath and returns the list. The SQL text and column names are
 * fetched from StringDecoder at call time instead of being written as literals. The cursor is
 * closed and the pooled query released in a finally block, so both are freed even when a column
 * lookup throws.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solroto.clean.model.path.AppPath;

import java.util.ArrayList;
import java.util.List;

import app.util.StringDecoder;

public final class AppPathDaoImpl implements AppPathDao {

    /**
     * Database that every query here runs against; set once in the constructor.
     */
    public final RoomDatabase __db;

    public AppPathDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The insertion and shared statements are built but not kept.
        new EntityInsertionAdapter<AppPath>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppPath value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getPackage_name() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPackage_name());
                }
                if (value.getFile_path() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFile_path());
                }
                stmt.bindLong(4, value.getFile_type());
                stmt.bindLong(5, value.getClean_type());
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                StringDecoder.decode("");
                final String _query = StringDecoder.decode("");
                return _query;
            }
        };
    }

    @Override
    public List<AppPath> findByPackageName(String packageName) {
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        // Acquires a pooled query with one argument slot; the finally block releases it back to
        // the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null packageName is bound as SQL NULL rather than passed to bindString.
        if (packageName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, packageName);
        }
        this.__db.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are resolved by name once, before the loop. A missing column
            // throws, and the finally block still closes the cursor.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfCleanType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            // Presized to the row count; no rows gives an empty list, never null.
            final List<AppPath> _result = new ArrayList<AppPath>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AppPath _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpPackage_name;
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackage_name = null;
                } else {
                    _tmpPackage_name = _cursor.getString(_cursorIndexOfPackageName);
                }
                final String _tmpFile_path;
                if (_cursor.isNull(_cursorIndexOfFilePath)) {
                    _tmpFile_path = null;
                } else {
                    _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
                }
                // The int columns are read without a NULL check, unlike the string columns above.
                final int _tmpFile_type;
                _tmpFile_type = _cursor.getInt(_cursorIndexOfFileType);
                final int _tmpClean_type;
                _tmpClean_type = _cursor.getInt(_cursorIndexOfCleanType);
                // Argument order must match the AppPath constructor: id, package_name, file_path,
                // file_type, clean_type.
                _item = new AppPath(_tmpId,_tmpPackage_name,_tmpFile_path,_tmpFile_type,_tmpClean_type);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}

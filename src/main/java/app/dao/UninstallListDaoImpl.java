/*
 * Implements UninstallListDao over a RoomDatabase with two read methods that follow one pattern.
 * Each acquires a pooled RoomSQLiteQuery whose SQL comes from StringDecoder, binds any arguments
 * and opens a cursor. It then copies the rows into a list and, in a finally block, closes the
 * cursor and releases the query. findByPackageName maps five columns per row into UninstallList
 * objects, while getPackageNames reads only the first column of each row as a string. The
 * constructor also builds an insertion adapter whose bind order fixes the column positions for
 * UninstallList writes.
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

import com.solroto.clean.model.path.UninstallList;

import java.util.ArrayList;
import java.util.List;

import app.util.StringDecoder;

public final class UninstallListDaoImpl implements UninstallListDao {

    /**
     * Database every query in this class runs against; assigned once in the constructor.
     */
    public final RoomDatabase __db;

    public UninstallListDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The insertion and shared statements are built but not kept.
        new EntityInsertionAdapter<UninstallList>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UninstallList value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getFilePath() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFilePath());
                }
                if (value.getNameEn() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNameEn());
                }
                if (value.getNameZh() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNameZh());
                }
                if (value.getPackageName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPackageName());
                }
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
    public List<UninstallList> findByPackageName(String packageName) {
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        // One argument slot for packageName; the query goes back to the pool in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // packageName is bound directly with no NULL branch, unlike the lookup in AppPathDaoImpl.
        _statement.bindString(_argIndex, packageName);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // All five column positions are resolved by name before any row is read. A missing
            // column throws, and finally still closes the cursor and releases the query.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfNameZh = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            // Presized to the row count; with no matches the method returns an empty list.
            final List<UninstallList> _result = new ArrayList<UninstallList>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final UninstallList _item;
                final String _tmpId;
                // Each column is checked for NULL first, so an absent value becomes Java null
                // rather than being read as a string.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpFilePath;
                if (_cursor.isNull(_cursorIndexOfFilePath)) {
                    _tmpFilePath = null;
                } else {
                    _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                }
                final String _tmpNameEn;
                if (_cursor.isNull(_cursorIndexOfNameEn)) {
                    _tmpNameEn = null;
                } else {
                    _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
                }
                final String _tmpNameZh;
                if (_cursor.isNull(_cursorIndexOfNameZh)) {
                    _tmpNameZh = null;
                } else {
                    _tmpNameZh = _cursor.getString(_cursorIndexOfNameZh);
                }
                final String _tmpPackageName;
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                // Arguments follow the UninstallList constructor order: id, filePath, nameEn,
                // nameZh, packageName.
                _item = new UninstallList(_tmpId,_tmpFilePath,_tmpNameEn,_tmpNameZh,_tmpPackageName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<String> getPackageNames() {
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        // Zero argument slots, since this query binds nothing.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Every row is added as it is read, so any deduplication depends on the SQL alone.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // The value is read from column 0 by position; a NULL is kept as a null element
                // rather than skipped.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}

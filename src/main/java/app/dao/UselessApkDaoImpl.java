/*
 * Implements UselessApkDao over a RoomDatabase. getAll runs a parameterless query whose SQL comes
 * from StringDecoder. It reads the id and filePath columns of each row into a UselessApk and
 * returns them in cursor order. The constructor also builds an insertion adapter that binds those
 * same two fields.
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

import com.solroto.clean.model.path.UselessApk;

import java.util.ArrayList;
import java.util.List;

import app.util.StringDecoder;

public final class UselessApkDaoImpl implements UselessApkDao {
    /**
     * Database the query runs against; assigned once in the constructor.
     */
    public final RoomDatabase __db;

    public UselessApkDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The insertion and shared statements are built but not kept.
        new EntityInsertionAdapter<UselessApk>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UselessApk value) {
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
    public List<UselessApk> getAll() {
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        // No arguments to bind, so zero slots are acquired; the finally block returns the query to
        // the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Both column positions are resolved by name before any row is read. A missing column
            // throws, and the cursor is still closed in finally.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            // Presized to the row count; an empty table yields an empty list.
            final List<UselessApk> _result = new ArrayList<UselessApk>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final UselessApk _item;
                final String _tmpId;
                // A NULL id or filePath becomes Java null in the built UselessApk.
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
                _item = new UselessApk(_tmpId,_tmpFilePath);
                _result.add(_item);
            }
            return _result;
        } finally {
            // These run whether the loop finishes or throws, so neither the cursor nor the pooled
            // query is left open.
            _cursor.close();
            _statement.release();
        }
    }
}

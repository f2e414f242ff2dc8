/*
 * Implements GameSelectDao directly on a RoomDatabase. The constructor builds one insertion
 * adapter and one shared delete statement, which insert and deleteAll reuse on every call. Every
 * SQL text and column name comes from StringDecoder.decode. insert and deleteAll each run in their
 * own transaction, which is marked successful only after the statement finishes, so a failure
 * rolls the whole call back. getAll runs its query without starting a transaction and maps each
 * cursor row to a new GameSelectEntity.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solroto.clean.ui.main.bean.GameSelectEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.StringDecoder;

public final class GameSelectDaoImpl implements GameSelectDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<GameSelectEntity> __insertionAdapterOfGameSelectEntity;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public GameSelectDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGameSelectEntity = new EntityInsertionAdapter<GameSelectEntity>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GameSelectEntity value) {
                // Bind indexes are 1-based: position goes to 1 and appName to 2. This order must
                // match the placeholders in the insert SQL from createQuery.
                stmt.bindLong(1, value.getPosition());
                // A null app name is bound as SQL NULL, because bindString does not accept null.
                if(value.getAppName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAppName());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                StringDecoder.decode("");
                String _query = StringDecoder.decode("");
                return _query;
            }
        };
    }

    @Override
    public void insert(final List<GameSelectEntity> gameSelectEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfGameSelectEntity.insert(gameSelectEntity);
            // Reached only after every entity in the list has been inserted. If any insert throws,
            // endTransaction rolls back, so no rows from that list are kept.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally, after
        // endTransaction, so later calls can reuse it whether or not the delete succeeded.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<GameSelectEntity> getAll() {
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false asks DBUtil not to copy the cursor, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop. The lookup throws if the
            // result lacks either column.
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final List<GameSelectEntity> _result = new ArrayList<GameSelectEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                final String _tmpAppName;
                // A NULL app name column maps back to a null field, mirroring bind.
                if (_cursor.isNull(_cursorIndexOfAppName)) {
                    _tmpAppName = null;
                } else {
                    _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                }
                _result.add(new GameSelectEntity(_tmpPosition,_tmpAppName));
            }
            return _result;
        } finally {
            // The cursor is closed and the query object released even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}

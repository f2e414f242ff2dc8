/*
 * Queries the sdkconfig table by key and type, either returning the matching rows as KeyValue
 * objects or just checking that a match exists; all queries are synchronized on the DAO instance.
 */
package database;

import android.database.sqlite.SQLiteDatabase;

import rxdb.DatabaseProvider;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import ad.bidding2.KeyValue;

public class SdkConfigDao extends DatabaseProvider {
    public static SdkConfigDao instance;

    public SdkConfigDao(DatabaseHolder databaseHelper) {
        super(databaseHelper);
    }


    /**
     * 按 key 和 type 查询配置
     */
    public synchronized List<KeyValue> querySdkConfig(String message, String type) {
        Cursor cursor = null;
        try {
            // Bound arguments keep message and type out of the SQL text; on any failure the method
            // returns null.
            cursor = getReadableDatabase().rawQuery("SELECT * FROM sdkconfig WHERE key = ? and type = ?", new String[]{message, type});
            return parseCursor(cursor);
        } catch (Exception ignored) {
        } catch (OutOfMemoryError ignored) {
            System.gc();
        } catch (Throwable ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 解析查询 Cursor
     */
    public synchronized List<KeyValue> parseCursor(Cursor cursor) {
        // A null or empty cursor yields null, not an empty list; querySdkConfig's finally block
        // closes the cursor again after this close.
        if (cursor != null && cursor.getCount() > 0) {
            List<KeyValue> list = new ArrayList<>();
            while (cursor.moveToNext()) {
                KeyValue keyValue = new KeyValue();
                // The key and type reads are discarded; KeyValue.key receives the value column and
                // KeyValue.value the lastupdatetime column.
                cursor.getString(cursor.getColumnIndex("key"));
                cursor.getString(cursor.getColumnIndex("type"));
                keyValue.key = cursor.getString(cursor.getColumnIndex("value"));
                keyValue.value = cursor.getString(cursor.getColumnIndex("lastupdatetime"));
                list.add(keyValue);
            }
            cursor.close();
            return list;
        }
        return null;
    }

    /**
     * 判断配置是否存在
     */
    public synchronized boolean hasSdkConfig(String message, String type) {
        // Unlike querySdkConfig, this does not catch exceptions from rawQuery, so they propagate
        // to the caller.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT key FROM sdkconfig WHERE key=? AND type=?", new String[]{message, type});
        boolean flag = false;
        if (cursor != null && cursor.getCount() > 0) {
            flag = true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return flag;
    }

    /**
     * Exposes the writable database the provider returns.
     */
    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }
}

/*
 * Reads and deletes rows of the request_info table through a lazily created shared instance; every
 * method is synchronized on that instance, and reads map each row into an AdInfo2.
 */
package database;

import rxdb.DatabaseProvider;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import ad.bidding2.AdInfo2;

public class RequestInfoDao extends DatabaseProvider {
    public static RequestInfoDao instance;

    public RequestInfoDao(DatabaseHolder databaseHelper) {
        super(databaseHelper);
    }

    /**
     * The first caller's holder is kept; once the instance exists, later arguments are ignored.
     */
    public static RequestInfoDao getInstance(DatabaseHolder databaseHelper) {
        if (instance == null) {
            instance = new RequestInfoDao(databaseHelper);
        }
        return instance;
    }


    /**
     * 查询最近的请求记录（按时间倒序，最多 10 条）
     */
    public synchronized List<AdInfo2> queryRequests() {
        Cursor cursor = null;
        try {
            // Returns the newest ten rows by time; an empty table or any failure, including
            // OutOfMemoryError, yields null rather than an empty list.
            cursor = getReadableDatabase().rawQuery("SELECT * FROM request_info ORDER BY time DESC LIMIT 10", null);
            if (cursor != null && cursor.getCount() > 0) {
                List<AdInfo2> list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    AdInfo2 info = new AdInfo2();
                    info.adId = cursor.getString(cursor.getColumnIndex("id"));
                    info.adType = cursor.getInt(cursor.getColumnIndex("req_type"));
                    info.url = cursor.getString(cursor.getColumnIndex("req_url"));
                    info.title = cursor.getString(cursor.getColumnIndex("req_head"));
                    info.payload = cursor.getString(cursor.getColumnIndex("req_content"));
                    info.timestamp = cursor.getLong(cursor.getColumnIndex("time"));
                    list.add(info);
                }
                cursor.close();
                return list;
            }
        } catch (Exception ignored) {
        } catch (OutOfMemoryError ignored) {
            // After an out-of-memory error, a garbage collection is requested and the method falls
            // through to return null.
            System.gc();
        } catch (Throwable ignored) {
        } finally {
            // Runs on every path, so the cursor is also closed when reading a row throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 删除一条请求记录
     */
    public synchronized int deleteRequest(AdInfo2 bidResponseBody) {
        // Returns the number of rows deleted for that adId (0 if none match), or -1 when the
        // database or the argument is null.
        if (getWritableDatabase() != null && bidResponseBody != null) {
            return getWritableDatabase().delete("request_info", "id=?", new String[]{bidResponseBody.adId});
        }
        return -1;
    }

    /**
     * 清空请求记录
     */
    public synchronized void clearRequests() {
        try {
            if (getWritableDatabase() != null) {
                // A null where clause deletes every row; any exception is swallowed silently.
                getWritableDatabase().delete("request_info", (String) null, (String[]) null);
            }
        } catch (Exception ignored) {
        }
    }
}

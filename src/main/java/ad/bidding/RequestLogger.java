/*
 * Persists request data as rows in request_info and resends those rows in later passes.
 * saveRequest inserts one row keyed by a hash of url, time and body, and first empties the table
 * once it holds 1000 rows. retryPending loads every row, deletes those a week old, and resends the
 * rest, deleting each row after a successful send. pendingCount counts retries still awaiting a
 * callback, so a new pass starts only when it is back at zero.
 */
package ad.bidding;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import ad.bidding2.AdInfo2;
import ads.loader.SessionManager;
import ads.util.HashUtil;
import app.net3.NetRequest;
import app.net3.Request2;
import app.request.RawRequest;
import app.request.RequestListener;
import database.RequestInfoDao;
import database.StorageHelper;

/**
 * Stores requests in the local request_info table and resends the stored ones later.
 */
public class RequestLogger {
    public static RequestLogger instance = null;

    public int pendingCount = 0;

    public synchronized static RequestLogger getInstance() {
        if (instance == null) {
            instance = new RequestLogger();
        }
        return instance;
    }

    public final void saveRequest(final int type, final String url, final String head, final String data) {
        long time = System.currentTimeMillis();
        // Including the time means the same url and body saved in different milliseconds get
        // different ids.
        String key = url + time + (data != null ? data : "");
        String id = HashUtil.hash(key);

        RequestInfoDao dao = RequestInfoDao.getInstance(StorageHelper.getInstance(SessionManager.getInstance().context));
        // Synchronizing on the dao keeps the size check and the insert from interleaving with
        // another save.
        synchronized (dao) {
            if (dao.getWritableDatabase() != null) {
                Cursor cursor = null;
                try {
                    cursor = dao.getReadableDatabase().rawQuery("SELECT * FROM request_info", null);
                    // keep the table bounded
                    if (cursor.getCount() >= 1000) {
                        // clearRequests drops every row, so the save that finds 1000 rows leaves
                        // the table with only its own new row.
                        dao.clearRequests();
                    }
                } catch (Exception e) {
                } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception ignore) {
                        }
                    }
                }
                try {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("id", id);
                    contentValues.put("req_type", type);
                    contentValues.put("req_url", url);
                    contentValues.put("req_head", head);
                    contentValues.put("req_content", data);
                    contentValues.put("time", time);
                    // An insert failure is swallowed, and the request is then simply not stored.
                    dao.getWritableDatabase().insert("request_info", null, contentValues);
                } catch (Exception e) {
                }
            }
        }
    }

    public final synchronized void retryPending() {
        // A nonzero count means callbacks from an earlier pass are outstanding, so no second pass
        // starts.
        if (pendingCount != 0) {
            return;
        }
        RequestInfoDao dao = RequestInfoDao.getInstance(StorageHelper.getInstance(SessionManager.getInstance().context));
        List<AdInfo2> entries = dao.queryRequests();
        if (entries == null || entries.size() <= 0) {
            return;
        }

        // Set before the loop so each entry decrements it exactly once. With 3 rows and 1 expired,
        // 2 remain awaiting callbacks.
        pendingCount = entries.size();
        for (final AdInfo2 entry : entries) {
            long delta = System.currentTimeMillis() - entry.timestamp;
            // entries older than seven days are dropped
            if (delta >= 7L * 24 * 60 * 60 * 1000) {
                pendingCount--;
                dao = RequestInfoDao.getInstance(StorageHelper.getInstance(SessionManager.getInstance().context));
                dao.deleteRequest(entry);
                continue;
            }
            // Type 3 rows are resent as a NetRequest built from the stored payload. Every other
            // type goes through a RawRequest built from the whole entry.
            if (entry.adType == 3) {
                final NetRequest request = new NetRequest(entry.payload);
                request.sendAsync(new Request2.ResponseCallback() {

                    @Override
                    public void onFailure() {
                        // A failure keeps the row, so it is tried again in a later pass.
                        pendingCount--;
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        RequestInfoDao dao2 = RequestInfoDao.getInstance(StorageHelper.getInstance(SessionManager.getInstance().context));
                        dao2.deleteRequest(entry);
                        pendingCount--;
                    }
                });
            } else {
                final RawRequest request = new RawRequest(entry);
                request.load(0, new RequestListener() {

                    @Override
                    public void onError(int level, String message, AdError2 error) {
                        // Errors and failures only release the count and leave the row stored.
                        pendingCount--;
                    }

                    @Override
                    public void onFailure(int level) {
                        pendingCount--;
                    }

                    @Override
                    public void onStart(int level) {
                    }

                    @Override
                    public void onSuccess(int level, Object data) {
                        RequestInfoDao dao2 = RequestInfoDao.getInstance(StorageHelper.getInstance(SessionManager.getInstance().context));
                        // Deletes by the request's config rather than by the loop entry.
                        dao2.deleteRequest(request.config);
                        pendingCount--;
                    }
                });
            }
        }
    }
}

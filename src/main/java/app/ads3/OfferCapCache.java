/*
 * Tracks, per placement id, how many times an offer was shown today and when it was last shown,
 * and answers cap and pacing questions for the ad loader. getRecord serves the record from an
 * in-memory map, loading it from the my_offer_cap_pacing table or creating a zeroed one on first
 * use. recordShow updates that shared record in memory at once and writes it to the database on a
 * TaskExecutor task. Database access is serialized by synchronizing on the OfferCapTracker
 * singleton.
 */
package app.ads3;

import java.util.Date;
import ad.bidding2.ImpressionTracker;
import ad.offer.OfferCapTracker;
import ad.offer.OfferDbHelper;

import admodel.OfferCapRecord;

import ads.task.TaskExecutor;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;


import java.text.SimpleDateFormat;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Local cap/pacing cache backed by SQLite storage.
 */
public final class OfferCapCache {
    public static OfferCapCache instance;
    public Context appContext;
    /**
     * Turns timestamps into yyyyMMdd day keys, which are compared as strings to detect a new day.
     */
    public SimpleDateFormat dateFormat;
    /**
     * Keyed by tracker.placementId. recordShow and getRecord mutate these records in place.
     */
    public ConcurrentHashMap<String, OfferCapRecord> recordCache = new ConcurrentHashMap<>();

    public OfferCapCache(Context context) {
        this.appContext = context.getApplicationContext();
        this.dateFormat = new SimpleDateFormat("yyyyMMdd");
    }

    public static OfferCapCache getInstance(Context context) {
        if (instance == null) {
            instance = new OfferCapCache(context);
        }
        return instance;
    }

    /** Reset the daily count when the day changes or increment today's count. */
    public final void recordShow(final ImpressionTracker tracker) {
        long now = System.currentTimeMillis();
        final String day = dateFormat.format(new Date(now));
        final OfferCapRecord record = getRecord(tracker);
        // For example, a record at showNum 2 dated today becomes 3, while one whose recordDate is
        // another day restarts at 1.
        if (record.recordDate.equals(day)) {
            record.showNum++;
        } else {
            record.showNum = 1;
            record.recordDate = day;
        }
        // isInPacing measures its window from this moment.
        record.showTime = now;

        // Keep only the record's day in the database, then persist the updated cap record.
        TaskExecutor.getInstance().postDelayed(new Runnable() {
            @Override
            public final void run() {
                OfferCapTracker cleanupTracker = OfferCapTracker.getInstance(appContext);
                String recordDate = record.recordDate;
                synchronized (cleanupTracker) {
                    try {
                        if (OfferDbHelper.getInstance(cleanupTracker.context).getWritableDatabase() != null) {
                            OfferDbHelper.getInstance(cleanupTracker.context).getWritableDatabase()
                                    .delete("my_offer_cap_pacing", "record_date != ?",
                                            new String[]{String.valueOf(recordDate)});
                        }
                    } catch (Exception e) {
                        // Cleanup failures are ignored.
                    }
                }
                OfferCapTracker saveTracker = OfferCapTracker.getInstance(appContext);
                synchronized (saveTracker) {
                    if (record != null) {
                        try {
                            if (OfferDbHelper.getInstance(saveTracker.context).getWritableDatabase() != null) {
                                ContentValues values = new ContentValues();
                                values.put("offer_id", record.offerId);
                                values.put("show_num", Integer.valueOf(record.showNum));
                                values.put("show_time", Long.valueOf(record.showTime));
                                values.put("record_date", record.recordDate);
                                values.put("offer_cap", Integer.valueOf(record.cap));
                                values.put("offer_pacing", Long.valueOf(record.pacing));
                                // hasOffer chooses between update and insert, so an existing
                                // offer_id row is updated instead of a second row being added.
                                if (saveTracker.hasOffer(record.offerId)) {
                                    OfferDbHelper.getInstance(saveTracker.context).getWritableDatabase()
                                            .update("my_offer_cap_pacing", values, "offer_id = ?",
                                                    new String[]{String.valueOf(record.offerId)});
                                } else {
                                    OfferDbHelper.getInstance(saveTracker.context).getWritableDatabase()
                                            .insert("my_offer_cap_pacing", null, values);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, 0L);
    }

    /** Return true once today's show count has reached the tracker cap. */
    public final boolean isCapReached(ImpressionTracker tracker) {
        OfferCapRecord loadHis = getRecord(tracker);
        // A retryAttempts value of -1 means no cap. Otherwise, with retryAttempts 3, a showNum of
        // 3 returns true and a showNum of 2 returns false.
        if (tracker.retryAttempts == -1) {
            return false;
        } else {
            return loadHis.showNum >= tracker.retryAttempts;
        }
    }

    /** Return true while the tracker is still inside its pacing interval. */
    public final boolean isInPacing(ImpressionTracker tracker) {
        // startTime acts as the window in milliseconds. For example, a show 1000 ms ago with
        // startTime 5000 returns true. A fresh record has showTime 0, so it is outside pacing for
        // any realistic window.
        return System.currentTimeMillis() - getRecord(tracker).showTime <= tracker.startTime;
    }

    /**
     * Returns the live cached record for the tracker's placementId, creating one if none is found,
     * so callers share and mutate the same object.
     */
    public final OfferCapRecord getRecord(ImpressionTracker tracker) {
        String date = dateFormat.format(new Date(System.currentTimeMillis()));
        OfferCapRecord res = recordCache.get(tracker.placementId);
        if (res == null) {
            OfferCapTracker capTracker = OfferCapTracker.getInstance(appContext);
            String offerId = tracker.placementId;
            synchronized (capTracker) {
                String sql = "SELECT * FROM my_offer_cap_pacing".concat(" WHERE offer_id=?");
                Cursor cursor = null;
                try {
                    cursor = OfferDbHelper.getInstance(capTracker.context).getReadableDatabase()
                            .rawQuery(sql, new String[]{offerId});
                    // Only the first matching row is read.
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToNext();
                        OfferCapRecord stored = OfferCapTracker.readOffer(cursor);
                        cursor.close();
                        res = stored;
                    }
                } catch (OutOfMemoryError e) {
                    // On OutOfMemoryError a garbage collection is requested, and the lookup falls
                    // back to a fresh record.
                    System.gc();
                } catch (Throwable e) {
                    // A failed lookup falls back to a fresh record.
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            if (res == null) {
                // A new record copies cap and pacing from the tracker and is not persisted until
                // recordShow runs.
                res = new OfferCapRecord();
                res.offerId = tracker.placementId;
                res.cap = tracker.retryAttempts;
                res.pacing = tracker.startTime;
                res.showTime = 0;
                res.showNum = 0;
                res.recordDate = date;
            }
            recordCache.put(tracker.placementId, res);
        }
        // Applies to cached and loaded records alike. A record from an earlier day has its count
        // cleared on its first read today, while showTime is kept, so pacing still spans midnight.
        if (!TextUtils.equals(date, res.recordDate)) {
            res.recordDate = date;
            res.showNum = 0;
        }
        return res;
    }
}

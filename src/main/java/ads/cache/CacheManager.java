/*
 * Keeps one row per placement id and ad source id in placement_ad_impression with the current
 * hour's and day's show counts and the last show time. recordShow reads the row through getEntry,
 * adds one to each count and then updates or inserts it; getEntry and getCacheMap read the rows
 * back, treating counts stored under an earlier hour or day as 0. isBlocked compares a source's
 * counts with an offer's caps, and deleteExpired drops rows not from today. The synchronized
 * methods share this object's lock, so a recordShow cannot interleave with another read or write
 * of this instance.
 */
package ads.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ad.bidding2.AdCache;
import ad.bidding2.AdOffer;
import database.DatabaseHolder;
import database.StorageHelper;
import rxdb.DatabaseProvider;

/**
 * Impression counts per format, placement and ad source, kept in the placement_ad_impression
 * table: hour and day counts (AdCache.maxCount / maxSize per placement, CacheEntry.status / size
 * per source) used for the caps and the tracking fields.
 */
public final class CacheManager extends DatabaseProvider {
    public static CacheManager instance;

    public CacheManager(DatabaseHolder holder) {
        super(holder);
    }

    /**
     * One instance per process, built on the application context's storage so no activity is held.
     */
    public static synchronized CacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new CacheManager(StorageHelper.create(context.getApplicationContext()));
        }
        return instance;
    }

    public static String hourTime(long now) {
        // Hour and day keys use the device's default time zone; Locale.US keeps the digits ASCII,
        // so string comparison of keys is stable.
        return new SimpleDateFormat("yyyyMMddHH", Locale.US).format(new Date(now));
    }

    public static String dateTime(long now) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(now));
    }

    /**
     * Counts of one format, keyed by placement id; the counts of an earlier hour or day read as 0.
     */
    public final synchronized Map<String, AdCache> getCacheMap(int format) {
        // A row with a null placement or source id makes a put here throw, and the catch then
        // returns only the rows read before it.
        Map<String, AdCache> map = new ConcurrentHashMap<>();
        long now = System.currentTimeMillis();
        String hour = hourTime(now);
        String date = dateTime(now);
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().rawQuery("SELECT * FROM placement_ad_impression WHERE format = ?", new String[]{String.valueOf(format)});
            while (cursor != null && cursor.moveToNext()) {
                String placementId = cursor.getString(cursor.getColumnIndex("placement_id"));
                AdCache cache = map.get(placementId);
                if (cache == null) {
                    cache = new AdCache();
                    cache.entries = new ConcurrentHashMap<>();
                    map.put(placementId, cache);
                }
                AdCache.CacheEntry entry = new AdCache.CacheEntry();
                entry.adId = cursor.getString(cursor.getColumnIndex("adsource_id"));
                // Hour and day counts survive only when the stored key matches the current hour or
                // day; a row last written in an earlier hour reads 0 for its hour count but may
                // keep its day count.
                entry.status = hour.equals(cursor.getString(cursor.getColumnIndex("hour_time"))) ? cursor.getInt(cursor.getColumnIndex("hour_imp")) : 0;
                entry.size = date.equals(cursor.getString(cursor.getColumnIndex("date_time"))) ? cursor.getInt(cursor.getColumnIndex("date_imp")) : 0;
                entry.savedAt = cursor.getLong(cursor.getColumnIndex("show_time"));
                cache.entries.put(entry.adId, entry);
                // Placement totals are sums over its sources: sources with this-hour counts 2 and
                // 3 give maxCount 5; lastUpdate is the latest show time among them.
                cache.maxCount += entry.status;
                cache.maxSize += entry.size;
                cache.lastUpdate = Math.max(cache.lastUpdate, entry.savedAt);
            }
        } catch (Throwable ignore) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return map;
    }

    /**
     * Today's counts of one ad source of a placement, or null when it has never been shown.
     */
    public final synchronized AdCache.CacheEntry getEntry(String placementId, String adSourceId) {
        long now = System.currentTimeMillis();
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().rawQuery("SELECT * FROM placement_ad_impression WHERE placement_id = ? AND adsource_id = ?", new String[]{placementId, adSourceId});
            // Only the first matching row is read; recordShow keeps a single row per pair by
            // updating an existing one.
            if (cursor != null && cursor.moveToFirst()) {
                AdCache.CacheEntry entry = new AdCache.CacheEntry();
                entry.adId = adSourceId;
                entry.status = hourTime(now).equals(cursor.getString(cursor.getColumnIndex("hour_time"))) ? cursor.getInt(cursor.getColumnIndex("hour_imp")) : 0;
                entry.size = dateTime(now).equals(cursor.getString(cursor.getColumnIndex("date_time"))) ? cursor.getInt(cursor.getColumnIndex("date_imp")) : 0;
                entry.savedAt = cursor.getLong(cursor.getColumnIndex("show_time"));
                return entry;
            }
        } catch (Throwable ignore) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Also returned after any database error, so a failed read looks like a source never
        // shown.
        return null;
    }

    /**
     * Adds one impression to the hour and day counts of the ad source.
     */
    public final synchronized void recordShow(String format, String placementId, String adSourceId) {
        long now = System.currentTimeMillis();
        // getEntry takes the same lock this method already holds, so the read and the following
        // write form one step.
        AdCache.CacheEntry old = getEntry(placementId, adSourceId);
        ContentValues values = new ContentValues();
        int formatValue = 0;
        try {
            // A format that is not an integer is stored as 0.
            formatValue = Integer.parseInt(format);
        } catch (Throwable ignore) {
        }
        values.put("format", formatValue);
        values.put("placement_id", placementId);
        values.put("adsource_id", adSourceId);
        values.put("hour_time", hourTime(now));
        // A source shown twice this hour becomes 3; if its row is from an earlier hour, the read
        // count is 0 and the new one is 1; the day count works the same way.
        values.put("hour_imp", (old != null ? old.status : 0) + 1);
        values.put("date_time", dateTime(now));
        values.put("date_imp", (old != null ? old.size : 0) + 1);
        values.put("show_time", now);
        try {
            SQLiteDatabase db = getWritableDatabase();
            // An existing row is overwritten in place, including its hour and day keys, which move
            // forward to now.
            if (old != null) {
                db.update("placement_ad_impression", values, "placement_id = ? AND adsource_id = ?", new String[]{placementId, adSourceId});
            } else {
                db.insert("placement_ad_impression", null, values);
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * True when the ad source reached its hour cap (AdOffer.minCount) or day cap
     * (AdOffer.maxCount); a cap of 0 or less means no cap.
     */
    public final boolean isBlocked(String placementId, AdOffer offer) {
        AdCache.CacheEntry entry = getEntry(placementId, offer.unitKey);
        if (entry == null) {
            return false;
        }
        // With minCount 3 and a this-hour count of 3 the source is blocked; with maxCount 0 only
        // the hour cap applies.
        return (offer.minCount > 0 && entry.status >= offer.minCount) || (offer.maxCount > 0 && entry.size >= offer.maxCount);
    }

    /**
     * Drops the rows of earlier days.
     */
    public final synchronized void deleteExpired() {
        try {
            // Removes every row whose day key differs from today's, including a row from
            // yesterday's last hour.
            getWritableDatabase().delete("placement_ad_impression", "date_time != ?", new String[]{dateTime(System.currentTimeMillis())});
        } catch (Throwable ignore) {
        }
    }
}

/*
 * A process-wide singleton that holds the SQLite tables. createTables can run any number of times
 * because every statement uses IF NOT EXISTS. On any version change, onUpgrade2 drops all three
 * tables and recreates them empty, which discards cached strategies, queued requests and
 * impression counts.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The ad SDK's database "anythink.db": sdkconfig (cached strategies), request_info (failed
 * requests kept for replay) and placement_ad_impression (impression counts for the caps).
 * One instance per process.
 */
public class StorageHelper extends DatabaseHolder {
    /**
     * This field is public and is null until getInstance first runs.
     */
    public static StorageHelper instance;

    public StorageHelper(Context context) {
        super(context);
    }

    public static synchronized StorageHelper getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context stops the singleton from holding an activity.
            instance = new StorageHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Returns the shared singleton; it never opens a second database.
     */
    public static StorageHelper create(Context context) {
        return getInstance(context);
    }

    public final void createTables(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS sdkconfig (key TEXT, type TEXT, value TEXT, lastupdatetime TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS request_info (id TEXT, req_type INTEGER, req_url TEXT, req_head TEXT,"
                + " req_content TEXT, time INTEGER)");
        database.execSQL("CREATE TABLE IF NOT EXISTS placement_ad_impression (format INTEGER, placement_id TEXT,"
                + " adsource_id TEXT, hour_time TEXT, hour_imp INTEGER, date_time TEXT, date_imp INTEGER, show_time INTEGER)");
    }

    @Override
    public void onUpgrade2(SQLiteDatabase database, int oldVersion, int newVersion) {
        // A failed drop is only logged. createTables still runs, and IF NOT EXISTS then keeps any
        // table that survived with its old columns.
        try {
            database.execSQL("DROP TABLE IF EXISTS 'sdkconfig'");
            database.execSQL("DROP TABLE IF EXISTS 'request_info'");
            database.execSQL("DROP TABLE IF EXISTS 'placement_ad_impression'");
        } catch (Exception e) {
            e.printStackTrace();
        }
        createTables(database);
    }
}

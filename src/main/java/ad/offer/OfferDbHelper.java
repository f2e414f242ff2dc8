/*
 * Opens my_offer.db at schema version 1 and creates the cap and pacing table, with one shared
 * helper per process from getInstance.
 */
package ad.offer;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database of the offer show caps and pacing (table my_offer_cap_pacing), one per process.
 */
public class OfferDbHelper extends SQLiteOpenHelper {
    public static OfferDbHelper instance;

    public OfferDbHelper(Context context) {
        super(context, "my_offer.db", null, 1);
    }

    /**
     * Synchronized, so concurrent first calls build a single helper; the application context keeps
     * it from holding on to an activity.
     */
    public static synchronized OfferDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new OfferDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS makes creating the table harmless when it is already there.
        db.execSQL("CREATE TABLE IF NOT EXISTS my_offer_cap_pacing (offer_id TEXT, show_num INTEGER, show_time INTEGER,"
                + " record_date TEXT, offer_cap INTEGER, offer_pacing INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

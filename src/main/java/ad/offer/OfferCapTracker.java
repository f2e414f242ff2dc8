/*
 * Keeps an application Context and answers several queries: whether an offer id has a row in
 * my_offer_cap_pacing, numbers read from a sticky broadcast's integer extras, a double read by
 * reflection, and the mapping of a cursor row to an OfferCapRecord. getInstance creates one shared
 * instance on its first call with that call's Context. Later Contexts passed to it are ignored.
 */
package ad.offer;

import admodel.OfferCapRecord;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import app.util.StringDecoder;

public class OfferCapTracker {
    public static OfferCapTracker instance;
    public Context context;

    public OfferCapTracker(Context context, int kind) {
        // Every kind value stores the context the same way, so kind has no other effect.
        if (kind != 1) {
            if (kind != 2) {
                this.context = context;
                return;
            }
            this.context = context;
            return;
        }
        this.context = context;
    }

    public static OfferCapTracker getInstance(Context context) {
        // Only the Context from the first call is kept.
        if (instance == null) {
            instance = new OfferCapTracker(context, 0);
        }
        return instance;
    }

    /**
     * Synchronized on the instance. The offer id is passed as a bound parameter, the method
     * returns true when at least one row matches, and the cursor is closed on both paths.
     */
    public synchronized boolean hasOffer(String offerId) {
        SQLiteDatabase db = OfferDbHelper.getInstance(context).getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT offer_id FROM my_offer_cap_pacing WHERE offer_id=?", new String[]{offerId});
        if(cursor != null && cursor.getCount() > 0){
            cursor.close();
            return true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return false;
    }

    // 两个整数附加值之比的百分数
    public int getPercent() {
        Intent stickyIntent = getStickyIntent();
        if (stickyIntent != null) {
            int numerator = stickyIntent.getIntExtra(StringDecoder.decode(""), -1);
            int denominator = stickyIntent.getIntExtra(StringDecoder.decode(""), -1);
            // Float division before scaling: 50 / 200 gives 0.25, so the result is 25. If both
            // extras are missing, -1 / -1 gives 100. A zero denominator gives an infinite or NaN
            // result, and the int cast turns that into Integer.MAX_VALUE or 0.
            return (int) ((numerator / (float)denominator) * 100);
        }
        return 0;
    }

    // 整数附加值除以 10
    public float getScaledExtra() {
        Intent stickyIntent = getStickyIntent();
        if (stickyIntent != null) {
            int rawValue = stickyIntent.getIntExtra(StringDecoder.decode(""), 0);
            // A raw value of 37 gives 3.7, and a missing extra gives 0.0.
            return (float) (rawValue / 10.0);
        }
        return 0.0f;
    }

    // 获取粘性广播的 Intent，取不到时返回空 Intent
    public Intent getStickyIntent() {
        IntentFilter filter = new IntentFilter(StringDecoder.decode(""));
        // Registering a null receiver only returns the current sticky Intent and registers
        // nothing. A missing broadcast becomes an empty Intent, so callers read the extra
        // defaults.
        Intent stickyIntent = context.registerReceiver(null, filter);
        if (stickyIntent == null) stickyIntent = new Intent();

        return stickyIntent;
    }

    // 通过反射取值，失败时返回 3600
    public double getPacingSeconds() {
        StringDecoder.decode("");
        try {
            Class<?> dbClass = Class.forName(StringDecoder.decode(""));
            Constructor<?> constructor = dbClass.getConstructor(Context.class);
            Object dbInstance = constructor.newInstance(context);

            // 调用方法
            Class<?> dbClass2 = Class.forName(StringDecoder.decode(""));
            Method method = dbClass2.getMethod(StringDecoder.decode(""));
            // The method is looked up on the second class and invoked with no arguments on an
            // instance of the first class built from the Context. Its result is unboxed to double,
            // and any reflection or cast failure falls back to 3600.
            double pacingReuslt = (double) method.invoke(dbInstance);
            return pacingReuslt;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 3600;
    }

    public static OfferCapRecord readOffer(Cursor cursor) {
        // Columns are found by name, so the cursor must be positioned on a row that has all six
        // columns.
        OfferCapRecord record = new OfferCapRecord();
        record.offerId = cursor.getString(cursor.getColumnIndex("offer_id"));
        record.showNum = cursor.getInt(cursor.getColumnIndex("show_num"));
        record.showTime = cursor.getLong(cursor.getColumnIndex("show_time"));
        record.recordDate = cursor.getString(cursor.getColumnIndex("record_date"));
        record.cap = cursor.getInt(cursor.getColumnIndex("offer_cap"));
        record.pacing = cursor.getLong(cursor.getColumnIndex("offer_pacing"));
        return record;
    }
}

/*
 * Thin wrappers that read and write long, int and string values in the preferences file named
 * prefsName, obtained through AppUtils.getPreferences. A null context or any thrown Error or
 * Exception never reaches the caller. Writes use apply(), so they return before the value reaches
 * disk, although later reads in the same process already see it.
 */
package ads.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.net2.AppUtils;

public final class PrefsUtils {
    public static Long getLongPref(Context context, String prefsName, String k, Long defaultValue) {
        // A null context gives 0 here, not defaultValue, whereas getIntPref returns defaultValue.
        if (context == null) {
            return 0L;
        }
        try {
            // A null defaultValue fails when it is unboxed for getLong, and the catch then returns
            // that null.
            return AppUtils.getPreferences(context, prefsName).getLong(k, defaultValue);
        } catch (Error | Exception unused2) {
            return defaultValue;
        }
    }

    public static void putLongPref(Context context, String prefsName, String k, long defaultValue) {
        if (context != null) {
            try {
                SharedPreferences.Editor edit = AppUtils.getPreferences(context, prefsName).edit();
                edit.putLong(k, defaultValue);
                edit.apply();
            } catch (Error | Exception unused) {
            }
        }
    }

    public static void putIntPref(Context context, String prefsName, String k, int size) {
        if (context != null) {
            try {
                SharedPreferences.Editor edit = AppUtils.getPreferences(context, prefsName).edit();
                edit.putInt(k, size);
                edit.apply();
            } catch (Error | Exception unused) {
            }
        }
    }
    public static int getIntPref(Context context, String prefsName, String k, int defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            return AppUtils.getPreferences(context, prefsName).getInt(k, defaultValue);
        } catch (Error | Exception unused2) {
            return defaultValue;
        }
    }

    public static void putStringPref(Context context, String prefsName, String k, String str) {
        if (context != null) {
            try {
                SharedPreferences.Editor edit = AppUtils.getPreferences(context, prefsName).edit();
                // String.valueOf turns a null str into the text "null", so a null is stored as
                // that string instead of removing the key.
                edit.putString(k, String.valueOf(str));
                edit.apply();
            } catch (Error | Exception unused) {
            }
        }
    }

    public static String getStringPref(Context context, String prefsName, String k, String str) {
        // A null context gives null whatever str is.
        if (context == null) {
            return null;
        }
        try {
            return AppUtils.getPreferences(context, prefsName).getString(k, str);
        } catch (Error | Exception unused2) {
            // A key holding another type makes getString throw ClassCastException, which also ends
            // here.
            return str;
        }
    }

    public static void removePref(Context context, String prefsName, String k) {
        if (context != null) {
            try {
                AppUtils.getPreferences(context, prefsName).edit().remove(k).apply();
            } catch (Error | Exception unused) {
            }
        }
    }
}

/*
 * Lazily created singleton, guarded by the class lock, that reads booleans from a shared
 * SharedPreferences.
 */
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 存储管理
 */
public class PrefsManager {

    public Context context = null;
    public static SharedPreferences prefs = null;
    public static PrefsManager instance = null;

    public static synchronized PrefsManager getInstance() {
        if (instance == null) {
            instance = new PrefsManager();
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        // Until both prefs and context are set, this returns false and ignores defaultValue.
        if (prefs == null || context == null) {
            return false;
        }
        return prefs.getBoolean(key, defaultValue);
    }
}

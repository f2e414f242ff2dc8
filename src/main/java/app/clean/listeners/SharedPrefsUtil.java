/*
 * Reads a string set from shared preferences, returning a new empty HashSet rather than null when
 * the key is absent.
 */
package app.clean.listeners;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public final class SharedPrefsUtil {
    public static Set getStringSet(SharedPreferences sp, String key) {
        return sp.getStringSet(key, new HashSet());
    }
}

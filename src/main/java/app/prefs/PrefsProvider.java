/*
 * Contract for a store that exposes both a preferences reader and an editor. CacheStore backs both
 * with one MMKV instance.
 */
package app.prefs;

import android.content.SharedPreferences;

public interface PrefsProvider {
    SharedPreferences.Editor getEditor();
    SharedPreferences getPreferences();
}

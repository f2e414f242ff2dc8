/*
 * Static holder for a preferences name and a shared SharedPreferences that starts as null.
 */
package app.config2;

import android.content.SharedPreferences;

import app.util.StringDecoder;

public class PrefsHolder {
    public static String prefsName = StringDecoder.decode( "");
    public static SharedPreferences globalPrefs = null;
}

package app.navigation;

import android.content.SharedPreferences;

// Stores or clears the time a tool was last used (read by the cool-down checks).
public class Navigator {
    public static void navigate(SharedPreferences.Editor editor, String key) {
        editor.putLong(key, System.currentTimeMillis()).apply();
    }

    public static void report(SharedPreferences.Editor editor, String key) {
        navigate(editor, key);
    }

    public static void remove(SharedPreferences.Editor editor, String key) {
        editor.remove(key).apply();
    }
}

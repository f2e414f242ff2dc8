package app.settings;

import android.content.Context;

/**
 * Holds the app settings ({@link AppConfig2}) of the process once they have been loaded.
 */
public final class SettingsManager {
    private static SettingsManager instance;
    private final AppConfig2 defaults = new AppConfig2();
    public AppConfig2 settings;

    public static synchronized SettingsManager getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsManager();
        }
        return instance;
    }

    /**
     * The loaded settings, or empty ones (no report address, no app infos) before any were loaded.
     */
    public AppConfig2 getSettings() {
        return settings != null ? settings : defaults;
    }

    /**
     * The loaded settings, or null before any were loaded.
     */
    public static AppConfig2 loadSettings(Context context) {
        return getInstance(context).settings;
    }
}

package ads.storage;

import android.content.Context;

import ads.util.PrefsUtils;

/**
 * Manages ad data kept in the ad exchange preference file.
 */
public final class AdCacheManager {
    public static AdCacheManager instance;

    public static synchronized AdCacheManager getInstance() {
        if (instance == null) {
            instance = new AdCacheManager();
        }
        return instance;
    }

    public static void removeOffer(Context context, String key) {
        clearCache(context, key);
    }

    /**
     * Clear cached ad data for a given key
     */
    public static void clearCache(Context context, String key) {
        // Both the entry and its win-notice companion are removed, so clearing a key never leaves
        // its notice behind.
        PrefsUtils.removePref(context, "anythinkadx_file", key);
        PrefsUtils.removePref(context, "anythinkadx_file", key + "_win_notice");
    }
}

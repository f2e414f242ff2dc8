package ads.config2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The mediation settings of each placement (AdSettingResult), kept in memory and in the app's preferences under the
 * placement id, so they survive a restart until the next strategy answer replaces them.
 */
public class AdSettingStore {

    public static final String PREFS_NAME = "anythink_place_strategy";

    public static volatile AdSettingStore instance;

    public final Context context;
    public final Map<String, AdSettingResult> settings = new ConcurrentHashMap<>();

    public AdSettingStore(Context context) {
        this.context = context != null ? context.getApplicationContext() : null;
    }

    public static AdSettingStore getInstance(Context context) {
        if (instance == null) {
            synchronized (AdSettingStore.class) {
                if (instance == null) {
                    instance = new AdSettingStore(context);
                }
            }
        }
        return instance;
    }

    public static AdSettingStore forContext(Context context) {
        return getInstance(context);
    }

    /**
     * The setting of the placement: from memory, else from the stored JSON; null when there is none.
     */
    public AdSettingResult getSetting(String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return null;
        }
        AdSettingResult setting = settings.get(placementId);
        if (setting == null && context != null) {
            String json = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(placementId, null);
            if (!TextUtils.isEmpty(json)) {
                setting = AdSettingResult.parse(json);
                if (setting != null) {
                    settings.put(placementId, setting);
                }
            }
        }
        return setting;
    }

    public AdSettingResult get(String placementId) {
        return getSetting(placementId);
    }

    public AdSettingResult getResult(String placementId) {
        return getSetting(placementId);
    }

    public AdSettingResult query(String placementId) {
        return getSetting(placementId);
    }

    /**
     * Keeps the placement's setting from a strategy answer (its JSON text) in memory and in the preferences.
     */
    public AdSettingResult putSetting(String placementId, String json) {
        AdSettingResult setting = AdSettingResult.parse(json);
        if (setting == null) {
            return null;
        }
        settings.put(placementId, setting);
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
            editor.putString(placementId, json).apply();
        }
        return setting;
    }
}

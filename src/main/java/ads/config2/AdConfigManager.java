/*
 * Loads one ad configuration from the SDK config store, caches it for the whole process, decides
 * whether it is stale, and starts bidding adapters by reflection. getInstance hands out one shared
 * manager. loadConfig reads the first stored row for an ad type, or builds defaults, and keeps the
 * result in a static field that nothing in this class clears. needsRefresh checks that config
 * against the clock and the current session extras. initAdapters parses the adapter list on a
 * posted task and gives each adapter a settings map with privacy flags.
 */
package ads.config2;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ads.loader.SessionManager;

import ad.bidding2.KeyValue;

import ads.util.SdkUtils;

import ads.model.BidAdapter;

import ads.task.TaskExecutor;

import database.SdkConfigDao;
import database.StorageHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfigManager {
    public Context context;
    /**
     * Static cache shared by every instance; once non-null, loadConfig returns it for any adType
     * without reading storage again.
     */
    public static AdConfig cachedConfig;
    public static AdConfigManager instance;
    /**
     * Held by notifyListeners for the whole iterate-and-clear, so listeners are called and removed
     * as one step under this lock.
     */
    public Object lock = new Object();
    public List<ResultListener> listeners;
    public boolean initialized;

    public AdConfigManager(Context context) {
        this.context = context;
        initialized = false;
        listeners = Collections.synchronizedList(new ArrayList<ResultListener>(3));
    }

    /**
     * Both null checks run inside the class lock, so every call takes the lock; only the first
     * caller's context is kept and later ones are ignored.
     */
    public static AdConfigManager getInstance(Context context) {
        synchronized (AdConfigManager.class) {
            if (instance == null) {
                synchronized (AdConfigManager.class) {
                    if (instance == null) {
                        instance = new AdConfigManager(context);
                    }
                }
            }
            return instance;
        }
    }

    public interface ResultListener {
        void onResult(String data);
        void onNoResult();
    }

    /**
     * A null str is reported through onNoResult, otherwise each non-null listener gets str; the
     * list is then emptied, so each registered listener hears one outcome at most.
     */
    public static void notifyListeners(AdConfigManager adConfigManager, String str) {
        synchronized (adConfigManager.lock) {
            for (ResultListener handle : adConfigManager.listeners) {
                if (handle != null) {
                    if (str == null) {
                        handle.onNoResult();
                    } else {
                        handle.onResult(str);
                    }
                }
            }
            adConfigManager.listeners.clear();
        }
    }

    /**
     * adapterConfig is read as a JSON array of objects whose "content" is a JSON settings object
     * and whose "adapter" is an array of class names; a null config or empty string does nothing.
     */
    public final void initAdapters(final Context context, final AdConfig config) {
        if (config == null || TextUtils.isEmpty(config.adapterConfig)) {
            return;
        }

        SessionManager.getInstance();

        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    JSONArray adapterArray = new JSONArray(config.adapterConfig);
                    int length = adapterArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject adapterObj = adapterArray.getJSONObject(i);
                        String content = adapterObj.optString("content");
                        if (!TextUtils.isEmpty(content)) {
                            Map<String, Object> settings = SdkUtils.jsonToMap(content);
                            
                            boolean isRestrictedAge = false;
                            boolean isCcpaRestricted = false;
                            
                            // Age Check
                            try {
                                // Age 13 or lower marks the user as restricted; missing extras, no
                                // "age" key or a non-numeric value leave it false because the
                                // exception is swallowed.
                                SessionManager sessionInstance = SessionManager.getInstance();
                                if (sessionInstance.extras != null) {
                                    Object ageObj = sessionInstance.extras.get("age");
                                    if (ageObj != null && Integer.parseInt(ageObj.toString()) <= 13) {
                                        isRestrictedAge = true;
                                    }
                                }
                            } catch (Throwable th) {
                            }

                            // CCPA Check
                            isCcpaRestricted = config.ccpaStatus == 3;

                            // One settings map per entry is shared by all adapters named in it.
                            // Example: coppaStatus 2 with age "12" gives a coppa switch of true;
                            // age "14" or coppaStatus 1 gives false. The ccpa switch is true only
                            // for ccpaStatus 3.
                            settings.put("app_ccpa_switch", isCcpaRestricted);
                            settings.put("app_coppa_switch", (config.coppaStatus == 2 && isRestrictedAge));

                            JSONArray adapterNames = adapterObj.optJSONArray("adapter");
                            // An entry without an "adapter" array runs no iterations.
                            int nameCount = adapterNames == null ? 0 : adapterNames.length();
                            for (int j = 0; j < nameCount; j++) {
                                String adapterName = adapterNames.getString(j);
                                try {
                                    // Each name must be a loadable class with a static no-argument
                                    // getInstance, since it is invoked with a null receiver.
                                    // Errors are swallowed per name, so one bad class does not
                                    // stop the others, and results that are not BidAdapter are
                                    // skipped.
                                    Class<?> adapterClass = Class.forName(adapterName);
                                    Method getInstance = adapterClass.getDeclaredMethod("getInstance");
                                    Object adapterInstance = getInstance.invoke(null);
                                    if (adapterInstance instanceof BidAdapter) {
                                        ((BidAdapter) adapterInstance).initSDK(context, settings, null);
                                    }
                                } catch (Throwable th) {
                                }
                            }
                        }
                    }
                } catch (Throwable th) {
                    // A malformed outer array or entry ends the loop, and later entries are not
                    // processed.
                    th.printStackTrace();
                }
            }
        };

        // Post the task with no delay
        TaskExecutor.getInstance().postDelayed(task, 0);
    }

    /**
     * Determines if the ad configuration in storage needs an update.
     * Update is needed if:
     *  - No config present,
     *  - Config TTL expired,
     *  - Refresh policy interval has elapsed,
     *  - User-specific parameters have changed.
     */
    public final boolean needsRefresh(String adType) {
        // A null result only happens when a storage or parse error struck before the cache was
        // filled; otherwise defaults are returned.
        AdConfig config = loadConfig(adType);
        if (config == null) {
            return true; // No config stored → needs fetch
        }

        RefreshPolicy policy = config.refreshPolicy;
        long ttlMillis = config.ttlMillis;
        long currentTime = System.currentTimeMillis();
        long lastSyncTime = config.loadTime;

        // Example: stored at loadTime 1000 with ttlMillis 7200000, this becomes true once now
        // reaches 7201000. The defaults use loadTime 0, so they always count as expired.
        boolean ttlExpired = lastSyncTime + ttlMillis <= currentTime;
        // With no refresh policy this check never fires.
        boolean policyExpired = (policy != null) && (lastSyncTime + policy.intervalMillis <= currentTime);

        Map<String, Object> storedParams = config.extraParams;
        ConcurrentHashMap<String, Object> currentParams = SessionManager.getInstance().extras;

        boolean paramsChanged;
        if (storedParams != null) {
            // Map.equals compares entries, so equal keys and values match whatever the map class;
            // null stored and null current extras count as unchanged.
            paramsChanged = !storedParams.equals(currentParams);
        } else {
            paramsChanged = (currentParams != null);
        }

        // If none of the conditions are true, no update needed
        return ttlExpired || policyExpired || paramsChanged;
    }

    public final synchronized AdConfig loadConfig(String adType) {
        if (cachedConfig == null) {
            try {
                // Falls back to the session's context when the manager was built with a null
                // context.
                if (context == null) {
                    context = SessionManager.getInstance().context;
                }
                StorageHelper dbHelper = StorageHelper.create(context);
                // The DAO is created once, lazily, and shared through its static field.
                if (SdkConfigDao.instance == null) {
                    SdkConfigDao.instance = new SdkConfigDao(dbHelper);
                }
                // Only the first row is used: its key holds the config JSON and its value holds
                // the load time as a decimal millisecond string.
                List<KeyValue> configList = SdkConfigDao.instance.querySdkConfig(adType, "AP_SY");
                AdConfig config = null;
                if (configList != null && configList.size() > 0) {
                    KeyValue kv = configList.get(0);
                    if (kv != null) {
                        config = AdConfig.fromJson(kv.key);
                        if (config != null) {
                            // A non-numeric value throws here, before the cache is assigned, so
                            // the catch returns null and the next call tries storage again.
                            config.loadTime = Long.parseLong(kv.value);
                        }
                    }
                }
                cachedConfig = config;

                // Defaults are used when nothing is stored or the JSON did not parse; their load
                // time of 0 makes needsRefresh report true.
                if (cachedConfig == null) {
                    cachedConfig = new AdConfig();
                    cachedConfig.enabled = true;
                    cachedConfig.ttlMillis = 7200000L; // 2 hours
                    cachedConfig.loadTime = 0;
                    cachedConfig.timeoutMillis = 5000L;
                    cachedConfig.policy = 1;
                    cachedConfig.policyTime = 0;
                    cachedConfig.extraJson = "";
                    cachedConfig.bidType = 1;
                    cachedConfig.bidTimeMillis = 0;
                    cachedConfig.bidData = "";
                    cachedConfig.requestTimeoutMillis = 30000L; // 30 seconds
                    cachedConfig.maxCacheBytes = 51200L; // 50 KB
                    cachedConfig.refreshIntervalMillis = 30000; // 30 seconds
                    cachedConfig.sampleRate = 0;
                    cachedConfig.packageFilter = "[\"com.anythink\"]";
                    cachedConfig.status = 1;
                }
            } catch (Exception e) {
                // Returns whatever the cache held when the error happened, which is null unless
                // the failure came after the assignment.
                return cachedConfig;
            }
        }
        return cachedConfig;
    }
}

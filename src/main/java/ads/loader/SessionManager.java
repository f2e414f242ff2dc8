/*
 * Keeps process-wide SDK state in a lazily created singleton: app id and key, a persisted session
 * id, per-placement session ids, the area code and cached preference values. init does real work
 * once per process when both id and key are non-empty. It records the first-launch time, persists
 * the credentials, registers a connectivity receiver and activity callbacks, and schedules
 * background and main-thread work: session setup, play and launcher time tracking, device info
 * setup and a config request. Getters fall back to PrefsUtils-backed values when the field is
 * empty, so they need context to be set by init first. Session ids are hashes of an identifier, an
 * id, a salt and the current time, and each creation is reported through ReportSender.
 */
package ads.loader;

import ad.adx.cache.PreloadManager;
import ad.adx.cache.ReportSender;
import ad.loader.TaskRunnable;
import ads.config2.AdConfig;
import ads.config2.AdConfigManager;
import ads.config2.AdSettingStore;
import ads.config2.StrategyCallback;
import ads.model.DeviceInfoInitializer;
import ads.task.TaskExecutor;
import ads.util.DeviceInfo;
import ads.util.HashUtil;
import ads.util.PrefsUtils;
import api.callback.Listener;
import app.net2.AppUtils;
import app.request.AppInfoRequest;
import ads.cache.CacheManager;
import ads.cache.ConnectivityTask;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import com.anythink.pd.ExHandler;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SessionManager {
    /**
     * Created lazily by getInstance under the class lock.
     */
    public static SessionManager instance;
    /**
     * Set after the first getDeviceInfoInitializer attempt whether construction succeeded or not,
     * so a failed attempt is not retried and deviceInfoInitializer stays null.
     */
    public boolean instanceCreated = false;
    public String appId;
    public String appKey;
    public String sessionId;
    public String upId;
    public Context context;
    /**
     * Filled in by a background task queued from init, so reads made before that task runs see
     * false.
     */
    public boolean testFileExists = false;
    public boolean debugEnabled = false;
    public DeviceInfoInitializer deviceInfoInitializer;
    /**
     * Time of the first init ever, persisted under AT_INIT_TIME. daysSinceInit counts calendar
     * days from that launch, with the first day counted as 1.
     */
    public long initTime = 0L;
    public long daysSinceInit = 0L;
    public BroadcastReceiver connectivityReceiver;
    /**
     * Guards init so its body runs at most once per instance, even if a later step throws.
     */
    public boolean initialized;
    public String excBackup;
    public String excSys;
    public JSONObject sessionJson;
    /**
     * Zero means not loaded yet. The getters then read the stored code, which defaults to 1.
     */
    public int areaCode = 0;
    public Listener sdkConfig;
    /**
     * Non-zero only after initSession with mode 0 starts a new session. startPlayTracking treats
     * zero as no fresh session in this process.
     */
    public long sessionStartTime = 0L;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public ConcurrentHashMap<String, Map<String, Object>> deviceInfoMap = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, Object> extras = new ConcurrentHashMap<>();
    /**
     * Begins with a separator so it can be appended to the external or internal files directory
     * path.
     */
    public final String testFileName = File.separator + "anythink.test";
    public boolean enabled = true;
    public ConcurrentHashMap<String, List<String>> placementSessionIds = new ConcurrentHashMap<>();

    /**
     * Returns false for every placement id.
     */
    public final synchronized boolean isSuspended(String placementId) {
        return false;
    }

    /**
     * Synchronized on the class so that concurrent first calls create a single instance.
     */
    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }

        return instance;
    }

    /**
     * Pretty-prints the message with a 4-space indent when it starts with a brace or a bracket. If
     * parsing fails, the raw text is kept. Each line then gets a side marker, the block is framed
     * between top and bottom border strings, and it is logged at info level after a leading line
     * break.
     */
    public static void logBox(String tag, String message) {
        String lineSeparator = System.getProperty("line.separator");

        try {
            if (message.startsWith("{")) {
                message = (new JSONObject(message)).toString(4);
            } else if (message.startsWith("[")) {
                message = (new JSONArray(message)).toString(4);
            }
        } catch (JSONException e) {
        }

        String[] lines = message.split(lineSeparator);
        StringBuilder box = new StringBuilder("\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");

        for (String line : lines) {
            box.append("\n");
            box.append("\u2551 ").append(line);
        }

        box.append("\n").append("\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        StringBuilder output = (new StringBuilder(" \n")).append(box.toString());
        Log.i(tag, output.toString());
    }

    /**
     * ctx must be non-null, because its application context is taken before any check. With an
     * empty id or key, only the context is stored. Exceptions are swallowed after initialized is
     * set, so a failure partway through is never retried.
     */
    public final synchronized void init(final Context ctx, final String newAppId, final String newAppKey) {
        this.context = ctx.getApplicationContext();
        if (!TextUtils.isEmpty(newAppId) && !TextUtils.isEmpty(newAppKey)) {
            if (!this.initialized) {
                this.initialized = true;

                try {
                    long now = System.currentTimeMillis();
                    // A stored zero means first launch, so the current time is saved once and
                    // stays fixed from then on.
                    this.initTime = PrefsUtils.getLongPref(ctx, "anythink_sdk", "AT_INIT_TIME", 0L);
                    if (this.initTime == 0L) {
                        this.initTime = now;
                        PrefsUtils.putLongPref(ctx, "anythink_sdk", "AT_INIT_TIME", now);
                    }

                    // Both times are cut to local midnight before subtracting. For example, a
                    // first launch three days ago gives 3 × 86400000 / 86400000 + 1 = 4, and the
                    // same day gives 1.
                    this.daysSinceInit = startOfDay(now) - startOfDay(this.initTime);
                    this.daysSinceInit = this.daysSinceInit / 86400000L + 1L;
                    // Cleared so that only the background initSession call below can set it.
                    this.sessionStartTime = 0L;
                    final CacheManager cacheManager = CacheManager.getInstance(ctx.getApplicationContext());
                    Objects.requireNonNull(cacheManager);
                    TaskExecutor.getInstance().postDelayed(new ConnectivityTask(cacheManager), 0L);
                    final Context appContext = ctx.getApplicationContext();
                    this.context = appContext;
                    this.appId = newAppId;
                    // Id and key are persisted so that getAppId and getAppKey can recover them in
                    // a later process before init runs.
                    PrefsUtils.putStringPref(appContext, "anythink_sdk", "anythink_appid", newAppId);
                    this.appKey = newAppKey;
                    PrefsUtils.putStringPref(this.context, "anythink_sdk", "anythink_appkey", newAppKey);
                    // Checks the external files directory first, then the internal one. If the
                    // external check throws, the internal one is skipped and the flag stays false.
                    TaskExecutor.getInstance().postDelayed(new Runnable() {
                        public final void run() {
                            boolean exists = false;
                            if (SessionManager.this.context != null) {
                                try {
                                    exists = (new File(SessionManager.this.context.getExternalFilesDir((String) null), SessionManager.this.testFileName)).exists();
                                    if (!exists) {
                                        exists = (new File(SessionManager.this.context.getFilesDir(), SessionManager.this.testFileName)).exists();
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }

                            SessionManager.this.testFileExists = exists;
                        }
                    }, 0L);

                    try {
                        // Unregisters any earlier receiver first so the same listener is never
                        // registered twice.
                        if (this.connectivityReceiver != null) {
                            this.context.unregisterReceiver(this.connectivityReceiver);
                            this.connectivityReceiver = null;
                        }
                    } catch (Throwable e) {
                    }

                    try {
                        // Listens for connectivity change broadcasts. Registration failures are
                        // ignored and leave the receiver unregistered.
                        this.connectivityReceiver = new NetworkChangeReceiver(this);
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                        this.context.registerReceiver(this.connectivityReceiver, filter);
                    } catch (Throwable e) {
                    }

                    // Order matters here. initSession runs first because it may set
                    // sessionStartTime, which startPlayTracking then reads. The HeaderStore
                    // singleton is created under its class lock before it is loaded.
                    TaskExecutor.getInstance().postDelayed(new Runnable() {
                        public final void run() {
                            try {
                                PreloadManager.getInstance().init(appContext);
                                SessionManager.this.initSession(appContext, newAppId, 0);
                                SessionManager.startPlayTracking(SessionManager.this, ctx);
                                SessionManager.startLauncherTracking(SessionManager.this, appContext);
                                HeaderStore headerStore;
                                synchronized (HeaderStore.class) {
                                    if (HeaderStore.instance == null) {
                                        HeaderStore.instance = new HeaderStore(appContext);
                                    }
                                    headerStore = HeaderStore.instance;
                                }
                                headerStore.load();
                            } catch (Exception e) {
                            }

                        }
                    }, 0L);
                    // The result is discarded.
                    isMainProcess(this.context);
                    // Needs the application context to be an Application. Otherwise the
                    // ClassCastException reaches the outer catch and every later step of init is
                    // skipped.
                    Application application = (Application) this.context;
                    ActivityMonitor activityTracker = new ActivityMonitor();
                    application.registerActivityLifecycleCallbacks(activityTracker);

                    // Runs on the main handler 5000 ms after init. It refreshes the cached user
                    // agent only when none is stored or the OS release differs from the one saved
                    // with it.
                    final Runnable userAgentTask = new Runnable() {
                        public final void run() {
                            // Waits for any synchronized call currently running on the singleton
                            synchronized (SessionManager.getInstance()) {
                            }

                            try {
                                UploadDataController controller = UploadDataController.getInstance(SessionManager.getInstance().context);
                                // Stops without touching the user agent when data upload is not
                                // allowed or the controller check throws.
                                if (!controller.canUploadData()) {
                                    return;
                                }
                            } catch (Exception e) {
                                return;
                            }

                            DeviceInfo.userAgent = PrefsUtils.getStringPref(appContext, "anythink_sdk", "local_ua", "");
                            String localOs = PrefsUtils.getStringPref(appContext, "anythink_sdk", "local_os", "");
                            if (TextUtils.isEmpty(DeviceInfo.userAgent) || !Build.VERSION.RELEASE.equals(localOs)) {
                                // Off the main looper nothing is fetched. Since this task is
                                // posted to mainHandler, it normally takes the other branch.
                                if (Looper.myLooper() != Looper.getMainLooper()) {
                                    TextUtils.isEmpty(DeviceInfo.userAgent);
                                } else {
                                    try {
                                        // The new user agent and the current OS release are saved
                                        // together, so the next launch skips the WebView call
                                        // until the OS is upgraded.
                                        DeviceInfo.userAgent = WebSettings.getDefaultUserAgent(appContext);
                                        PrefsUtils.putStringPref(appContext, "anythink_sdk", "local_ua", DeviceInfo.userAgent);
                                        PrefsUtils.putStringPref(appContext, "anythink_sdk", "local_os", Build.VERSION.RELEASE);
                                    } catch (Throwable e) {
                                    }

                                    TextUtils.isEmpty(DeviceInfo.userAgent);
                                }
                            }
                        }
                    };
                    this.mainHandler.postDelayed(userAgentTask, 5000L);
                    TaskExecutor.getInstance().postDelayed(new TaskRunnable(this), 0L);
                    // Builds the device info initializer once, through the reflective getter, and
                    // runs it with the caller's context. It then clears the stored placement
                    // strategy update-check preferences.
                    TaskExecutor.getInstance().postDelayed(new Runnable() {
                        public final void run() {
                            SessionManager.this.getDeviceInfoInitializer();
                            DeviceInfoInitializer initializer = SessionManager.this.deviceInfoInitializer;
                            if (initializer != null) {
                                initializer.initDeviceInfo(ctx);
                            }

                            Context settingsContext = AdSettingStore.getInstance(appContext).context;
                            if (settingsContext != null) {
                                try {
                                    AppUtils.getPreferences(settingsContext, "anythink_placement_strategy_update_check").edit().clear().apply();
                                } catch (Exception e) {
                                } catch (Error e) {
                                }
                            }

                        }
                    }, 0L);
                    this.requestConfig(ctx.getApplicationContext(), newAppId, newAppKey);
                    // Queued after the config request task on the same executor.
                    TaskExecutor.getInstance().postDelayed(new PlacementTask(this, ctx, newAppId), 0L);
                } catch (Exception e) {
                }

            }
        }
    }

    /**
     * Returns local midnight of the given instant's date. For example, 15:30 on some day maps to
     * 00:00 of that same day.
     */
    public static long startOfDay(long time) {
        Date date = new Date(time);
        return (new Date(date.getYear(), date.getMonth(), date.getDate())).getTime();
    }

    // Only walks the running process list; the result is always false
    public static boolean isMainProcess(Context ctx) {
        try {
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = ((ActivityManager) ctx.getSystemService("activity")).getRunningAppProcesses().iterator();

            while (iterator.hasNext() && !iterator.next().processName.equals(ctx.getPackageName())) {
            }

            return false;
        } catch (Throwable e) {
            try {
                e.printStackTrace();
            } catch (Throwable e1) {
            }

            return false;
        }
    }

    /**
     * Only logs and never throws. An empty id logs one message and "0" logs another. A non-numeric
     * value such as "12a" logs that it is not compliant. Any other long, negatives included,
     * passes silently.
     */
    public static void checkAdSourceId(String adSourceId) {
        if (TextUtils.isEmpty(adSourceId)) {
            Log.e("anythink", "AdSourceId is empty");
        } else {
            try {
                if (Long.parseLong(adSourceId) == 0L) {
                    Log.e("anythink", "AdSourceId can't set 0");
                }
            } catch (Exception e) {
                StringBuilder error = new StringBuilder("AdSourceId '");
                error.append(adSourceId);
                error.append("' is not compliant");
                Log.e("anythink", error.toString());
            }

        }
    }

    /**
     * Queues the runnable on the main thread, even when called there.
     */
    public final void post(Runnable runnable) {
        this.mainHandler.post(runnable);
    }

    /**
     * Runs the runnable synchronously when already on the main thread, otherwise posts it.
     */
    public final void runOnMainThread(Runnable runnable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            this.mainHandler.post(runnable);
        }

    }

    // Creates the optional ExHandler implementation reflectively, only once
    public final synchronized DeviceInfoInitializer getDeviceInfoInitializer() {
        if (this.instanceCreated) {
            return this.deviceInfoInitializer;
        } else {
            try {
                Constructor<? extends DeviceInfoInitializer> constructor = ExHandler.class.asSubclass(DeviceInfoInitializer.class).getDeclaredConstructor();
                constructor.setAccessible(true);
                this.deviceInfoInitializer = constructor.newInstance();
            } catch (Exception e) {
            }

            this.instanceCreated = true;
            return this.deviceInfoInitializer;
        }
    }

    /**
     * Reuses the stored session while it is within its timeout, using sessionTimeout for mode 0
     * and altSessionTimeout otherwise. For example, a stored time of 1000000, now at 1020000 and a
     * timeout of 30000 give an elapsed time of 20000, so the session is reused. A stored time in
     * the future counts as 0, which forces a new session. Returns 0 on reuse and the creation time
     * otherwise.
     */
    public final synchronized long initSession(Context ctx, String sessionAppId, int mode) throws JSONException {
        AdConfig config = AdConfigManager.getInstance(ctx).loadConfig(sessionAppId);
        String storedPsid = PrefsUtils.getStringPref(ctx, "anythink_sdk", "SPU_PSID_KEY", "");
        String storedSessionJson = PrefsUtils.getStringPref(ctx, "anythink_sdk", "SPU_SESSIONID_KEY", "");
        long storedInitTime = PrefsUtils.getLongPref(ctx, "anythink_sdk", "SPU_INIT_TIME_KEY", 0L);
        long now = System.currentTimeMillis();
        if (now - (now - storedInitTime < 0L ? 0L : storedInitTime) <= (mode == 0 ? config.sessionTimeout : config.altSessionTimeout)) {
            this.sessionId = storedPsid;
            // When no placement map is stored, sessionJson keeps whatever it held before, possibly
            // null.
            if (!TextUtils.isEmpty(storedSessionJson)) {
                this.sessionJson = new JSONObject(storedSessionJson);
            }

            return 0L;
        } else {
            // The seed is the upId when one exists. Otherwise it is the Android id plus the
            // advertising id plus a random salt from 0 to 9999999. The app id, salt and current
            // time are appended after that.
            StringBuilder seed = new StringBuilder();
            String currentUpId = this.getUpId();
            String salt = "";
            if (TextUtils.isEmpty(currentUpId)) {
                String androidId = DeviceInfo.getAndroidId(ctx);
                seed.append(androidId);
                seed.append(DeviceInfo.getAdvertisingId());
                salt = String.valueOf((new Random()).nextInt(10000000));
            } else {
                seed.append(currentUpId);
            }

            seed.append(sessionAppId);
            seed.append(salt);
            seed.append(now);
            String seedText = seed.toString();
            this.sessionId = HashUtil.hash(seedText);
            this.sessionJson = new JSONObject();
            PrefsUtils.putStringPref(ctx, "anythink_sdk", "SPU_PSID_KEY", this.sessionId);
            // A new session clears the stored per-placement ids, so old placement sessions are not
            // restored.
            PrefsUtils.putStringPref(ctx, "anythink_sdk", "SPU_SESSIONID_KEY", "");
            PrefsUtils.putLongPref(ctx, "anythink_sdk", "SPU_INIT_TIME_KEY", now);
            // Reports session creation as event "1", with the salt (empty when an upId exists) and
            // the creation time.
            ReportSender.reportUnitEvent((String) null, "1", salt, String.valueOf(now));
            if (mode == 0) {
                this.sessionStartTime = now;
            }

            return now;
        }
    }

    public final boolean isTestOrDebug() {
        return this.testFileExists || this.debugEnabled;
    }

    public final String getAppId() {
        if (TextUtils.isEmpty(this.appId)) {
            this.appId = PrefsUtils.getStringPref(this.context, "anythink_sdk", "anythink_appid", "");
        }

        return this.appId;
    }

    public final String getAppKey() {
        if (TextUtils.isEmpty(this.appKey)) {
            this.appKey = PrefsUtils.getStringPref(this.context, "anythink_sdk", "anythink_appkey", "");
        }

        return this.appKey;
    }

    /**
     * Starts a mode 0 session lazily when none is held. Exceptions are swallowed, so the result
     * can still be null or empty.
     */
    public final String getSessionId() {
        try {
            if (TextUtils.isEmpty(this.sessionId)) {
                this.initSession(this.context, this.getAppId(), 0);
            }
        } catch (Exception e) {
        }

        return this.sessionId;
    }

    /**
     * Returns an empty string when no UP_ID is stored.
     */
    public final String getUpId() {
        if (TextUtils.isEmpty(this.upId)) {
            this.upId = PrefsUtils.getStringPref(this.context, "anythink_sdk", "UP_ID", "");
        }

        return this.upId;
    }

    public final String getExcBackup() {
        if (TextUtils.isEmpty(this.excBackup)) {
            this.excBackup = PrefsUtils.getStringPref(this.context, "exc_log", "exc_bk", "");
        }

        return this.excBackup;
    }

    /**
     * Updates the field and the stored copy together, so a later getExcBackup in a new process
     * sees the same value.
     */
    public final void setExcBackup(String value) {
        this.excBackup = value;
        PrefsUtils.putStringPref(this.context, "exc_log", "exc_bk", value);
    }

    public final String getExcSys() {
        if (TextUtils.isEmpty(this.excSys)) {
            this.excSys = PrefsUtils.getStringPref(this.context, "exc_log", "exc_sys", "");
        }

        return this.excSys;
    }

    /**
     * Returns true only for area code 2. A stored code of 0 is indistinguishable from unloaded, so
     * it is read again on every call.
     */
    public final boolean isOverseasArea() {
        if (this.areaCode == 0) {
            this.areaCode = PrefsUtils.getIntPref(this.context, "anythink_sdk", "anythink_area_code", 1);
        }

        return this.areaCode == 2;
    }

    /**
     * The area that reports go to their special-area (cn) address from: every area but overseas.
     */
    public final boolean isSpecialArea() {
        return !isOverseasArea();
    }

    public final int getAreaCode() {
        if (this.areaCode == 0) {
            this.areaCode = PrefsUtils.getIntPref(this.context, "anythink_sdk", "anythink_area_code", 1);
        }

        return this.areaCode;
    }

    /**
     * Read from the extras map. The result is empty when the key is absent.
     */
    public final String getChannel() {
        Object channel = this.extras.get("channel");
        return channel != null ? channel.toString() : "";
    }

    public final String getSubChannel() {
        Object subChannel = this.extras.get("sub_channel");
        return subChannel != null ? subChannel.toString() : "";
    }

    /**
     * Returns the id stored in sessionJson for the placement, creating and persisting one on first
     * use. Being synchronized keeps two threads from creating different ids for one placement.
     */
    public final synchronized String getPlacementSessionId(String placementId) {
        String placementSessionId;
        StringBuilder message;
        if (this.sessionJson == null) {
            this.sessionJson = new JSONObject();
        }

        placementSessionId = this.sessionJson.optString(placementId);
        if (TextUtils.isEmpty(placementSessionId)) {
            placementSessionId = this.createPlacementSession(placementId);
        } else {
            message = new StringBuilder("placementSessionId :");
            message.append(placementSessionId);
            message.toString();
        }

        return placementSessionId;
    }

    /**
     * Needs sessionJson to be non-null, as getPlacementSessionId ensures. The id is hashed from
     * the upId, or from the device identifiers plus a random salt, then the placement id, the salt
     * and the current time.
     */
    public final String createPlacementSession(String placementId) {
        StringBuilder seed = new StringBuilder();
        String currentUpId = this.getUpId();
        String empty = "";
        String salt;
        if (TextUtils.isEmpty(currentUpId)) {
            String androidId = DeviceInfo.getAndroidId(this.context);
            seed.append(androidId);
            seed.append(DeviceInfo.getAdvertisingId());
            StringBuilder saltBuilder = new StringBuilder();
            saltBuilder.append(empty);
            saltBuilder.append((new Random()).nextInt(10000000));
            salt = saltBuilder.toString();
        } else {
            seed.append(currentUpId);
            salt = empty;
        }

        seed.append(placementId);
        seed.append(salt);
        long now = System.currentTimeMillis();
        seed.append(now);
        String placementSessionId = HashUtil.hash(seed.toString());

        try {
            this.sessionJson.put(placementId, placementSessionId);
        } catch (Exception e) {
        }

        // Persists the whole map so that initSession can restore every placement id while the
        // session is reused.
        PrefsUtils.putStringPref(this.context, "anythink_sdk", "SPU_SESSIONID_KEY", this.sessionJson.toString());
        StringBuilder message = new StringBuilder("placementSessionId :");
        message.append(placementSessionId);
        message.toString();
        // With an upId the report carries a null salt. Otherwise it carries the random salt
        // string.
        if (!TextUtils.isEmpty(this.getUpId())) {
            salt = null;
        }

        ReportSender.reportUnitEvent(placementId, "2", salt, String.valueOf(now));
        return placementSessionId;
    }

    /**
     * Runs on the executor and sends an AppInfoRequest only when the config for this app id needs
     * a refresh. StrategyCallback receives the result.
     */
    public final void requestConfig(final Context ctx, final String configAppId, final String configAppKey) {
        TaskExecutor.getInstance().postDelayed(new Runnable() {
            public final void run() {
                if (AdConfigManager.getInstance(ctx).needsRefresh(configAppId)) {
                    AdConfigManager configManager = AdConfigManager.getInstance(ctx);
                    synchronized (configManager) {
                        // Only one config request runs at a time
                        if (!configManager.initialized) {
                            // Set before the request starts and not cleared here, so later
                            // refreshes through this path are skipped while it stays true.
                            configManager.initialized = true;
                            new AppInfoRequest(configManager.context, configAppId, configAppKey).load(0, new StrategyCallback(configManager, configAppId));
                        }
                    }
                }

            }
        }, 0L);
    }

    /**
     * Reads the last play record stored under the app id plus "playRecord". When this process
     * started a new session, the old record's span is reported as type 4 for launch mode 1 and
     * type 2 otherwise. Without a new session, tracking resumes from the record's start time.
     */
    public static void startPlayTracking(final SessionManager manager, Context ctx) {
        long startTime = manager.sessionStartTime;

        try {
            String record = PrefsUtils.getStringPref(getInstance().context, "anythink_sdk", getInstance().getAppId() + "playRecord", "");
            if (!TextUtils.isEmpty(record)) {
                JSONObject json = new JSONObject(record);
                long recordStart = json.optLong("start_time");
                long recordEnd = json.optLong("end_time");
                String psid = json.optString("psid");
                int launchMode = json.optInt("launch_mode");
                if (startTime != 0L) {
                    ReportSender.reportTimeSpan(launchMode == 1 ? 4 : 2, recordStart, recordEnd, psid);
                } else {
                    startTime = recordStart;
                }

                // The stored play record is consumed either way
                PrefsUtils.putStringPref(getInstance().context, "anythink_sdk", getInstance().getAppId() + "playRecord", "");
            }
        } catch (Exception e) {
            PrefsUtils.putStringPref(getInstance().context, "anythink_sdk", getInstance().getAppId() + "playRecord", "");
        }

        // Falls back to the stored session creation time, then to the current time, so the tracker
        // always gets a non-zero start.
        if (startTime == 0L) {
            startTime = PrefsUtils.getLongPref(ctx, "anythink_sdk", "SPU_INIT_TIME_KEY", 0L);
        }

        long trackerStart = startTime == 0L ? System.currentTimeMillis() : startTime;
        ((Application) ctx.getApplicationContext()).registerActivityLifecycleCallbacks(new PlaySessionTracker(trackerStart));
    }

    /**
     * Reports the stored launcher record when launch mode is 1, or when the time since its end,
     * measured against SystemClock.elapsedRealtime, is negative or at least sessionTimeout. For
     * example, with a timeout of 30000, an end of 100000 and elapsedRealtime of 125000 in mode 0,
     * nothing is reported and the tracker resumes with the stored start and launcher id.
     */
    public static void startLauncherTracking(final SessionManager manager, Context ctx) {
        long startTime = 0L;
        String launcherId = "";

        try {
            AdConfig config = AdConfigManager.getInstance(ctx).loadConfig(manager.appId);
            String launcherInfo = PrefsUtils.getStringPref(getInstance().context, "anythink_sdk", "APP_LAUNCHER_INFO", "");
            if (!TextUtils.isEmpty(launcherInfo)) {
                JSONObject json = new JSONObject(launcherInfo);
                long recordStart = json.optLong("start_time");
                String recordLauncherId = "";
                boolean reported = false;
                try {
                    long recordEnd = json.optLong("end_time");
                    String psid = json.optString("psid");
                    int launchMode = json.optInt("launch_mode");
                    String storedLauncherId = json.optString("launcher_id");
                    try {
                        // If the report or the clearing throws, reported stays false, so the
                        // record is resumed instead of dropped.
                        if (SystemClock.elapsedRealtime() - recordEnd >= config.sessionTimeout
                                || SystemClock.elapsedRealtime() - recordEnd < 0L || launchMode == 1) {
                            ReportSender.reportTimeCost(launchMode == 1 ? 4 : 2, recordStart, recordEnd, psid, storedLauncherId);
                            PrefsUtils.putStringPref(getInstance().context, "anythink_sdk", "APP_LAUNCHER_INFO", "");
                            reported = true;
                        }
                    } catch (Exception e) {
                    }

                    recordLauncherId = storedLauncherId;
                } catch (Exception e) {
                }

                // A reported record starts the tracker from scratch
                if (!reported) {
                    startTime = recordStart;
                    launcherId = recordLauncherId;
                }
            }
        } catch (Exception e) {
        }

        ((Application) ctx.getApplicationContext()).registerActivityLifecycleCallbacks(new LauncherSessionTracker(manager.context, startTime, launcherId));
    }
}

/*
 * Collects device, app and network facts for ad requests and caches most of them in public static
 * fields, so later reads skip the system lookups. init fills these caches in one pass and swallows
 * any failure. Most getters first ask UploadDataController whether data may be uploaded, and
 * return an empty string when it refuses or the check throws. A JSON string of per-network
 * versions is loaded from preferences in init and grown by addNetworkVersion. fetchAdvertisingId
 * resolves the advertising id on a worker thread and saves it to preferences, where
 * getAdvertisingId reads it, and initUniqueId combines these sources into a hashed id kept on
 * SessionManager.
 */
package ads.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;

import ads.loader.AdvertisingIdFetcher;
import ads.loader.SessionManager;
import ads.loader.UploadDataController;
import ads.model.DeviceInfoInitializer;

import ad.adx.cache.ReportSender;

import com.didiglobal.booster.instrument.ShadowExecutors;

import org.json.JSONObject;

public final class DeviceInfo {
    /**
     * Each getter treats an empty value in its cached field as not yet fetched and fills the field
     * on its first successful call.
     */
    public static String packageName = "";
    public static String advertisingId;
    /**
     * JSON object text mapping network id strings to version names, such as {"8":"1.0"};
     * getCacheJson parses it back.
     */
    public static String networkVersions;
    public static String installerPackageName;
    public static String density;
    public static String userAgent = "";
    public static String androidId;
    public static String osVersion = "";
    public static String sdkVersion = "";
    public static String appVersionName = "";
    /**
     * Zero means not yet read, so an app whose real version code is 0 is queried again on every
     * call.
     */
    public static int appVersionCode;
    public static String language = "";
    public static String vendingVersion = "";
    public static String timeZone = "";
    /**
     * First three characters of the SIM operator code; only init sets it.
     */
    public static String mobileCountryCode = "";
    /**
     * The rest of the SIM operator code after the country part.
     */
    public static String mobileNetworkCode = "";

    /**
     * Calls the getters only to warm their caches and discards their results. A getter refused by
     * the upload gate now leaves its field empty and fetches it on a later call. An exception
     * escaping any step silently skips every step after it.
     */
    public static void init(Context context) {
        try {
            getSdkVersion();
            getPackageName(context);
            getAppVersionName(context);
            getAppVersionCode(context);
            getOrientation(context);
            getModel();
            getBrand();
            getAndroidId(context);
            getAdvertisingId();
            getLanguage(context);
            getTimeZone();
            getVendingVersion(context);
            // Restores the saved network-version JSON; addNetworkVersion later changes only this
            // in-memory string.
            networkVersions = PrefsUtils.getStringPref(context, "anythink_sdk", "NETWORK_VERSION_NAME", "");
            if (SdkUtils.hasPermission("android.permission.READ_PHONE_STATE", context)) {
                String simOperator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
                boolean hasOperator = simOperator != null && simOperator.length() > 0;
                // The operator code is three country digits followed by the network code, so
                // "46001" gives country "460" and network "01". A code of three or fewer
                // characters leaves both fields empty.
                if (hasOperator && simOperator.length() > 3) {
                    mobileCountryCode = simOperator.substring(0, 3);
                    mobileNetworkCode = simOperator.substring(3, simOperator.length());
                }
            }
        } catch (Exception e) {
        }
    }

    /** Stores the version of a network under its id, unless one is already stored. */
    public static synchronized void addNetworkVersion(int networkId, String versionName) {
        // Existing JSON is parsed, extended and serialized again: with {"8":"1.0"}, adding id 12
        // with "2.0" gives {"8":"1.0","12":"2.0"}, while a second version for id 8 is ignored.
        if (!TextUtils.isEmpty(networkVersions)) {
            try {
                JSONObject object = new JSONObject(networkVersions);
                if (object.has(String.valueOf(networkId))) {
                    return;
                }
                object.put(String.valueOf(networkId), versionName);
                networkVersions = object.toString();
                return;
            } catch (Exception e) {
                return;
            }
        }
        // Empty or null state starts a fresh object holding just this one entry.
        try {
            JSONObject object = new JSONObject();
            object.put(String.valueOf(networkId), versionName);
            networkVersions = object.toString();
        } catch (Exception e) {
        }
    }

    public static String getModel() {
        synchronized (SessionManager.getInstance()) {
        }
        try {
            // This is the upload gate shared by most getters: when UploadDataController refuses,
            // or looking it up throws, the method reports an empty string instead of device data.
            if (!UploadDataController.getInstance(SessionManager.getInstance().context).canUploadData()) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        return Build.MODEL;
    }

    public static String getBrand() {
        synchronized (SessionManager.getInstance()) {
        }
        try {
            if (!UploadDataController.getInstance(SessionManager.getInstance().context).canUploadData()) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        return Build.BRAND;
    }

    public static String getAndroidId(Context context) {
        synchronized (SessionManager.getInstance()) {
        }
        try {
            if (!UploadDataController.getInstance(SessionManager.getInstance().context).canUploadData()) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        try {
            // Only an empty cache triggers the settings lookup. A null result is stored as empty,
            // so the next call retries it.
            if (TextUtils.isEmpty(androidId)) {
                androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                if (androidId == null) {
                    androidId = "";
                }
            }
        } catch (Exception e) {
            androidId = "";
        }
        return androidId;
    }

    public static String getLanguage(Context context) {
        synchronized (SessionManager.getInstance()) {
        }
        try {
            if (!UploadDataController.getInstance(SessionManager.getInstance().context).canUploadData()) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        // Cached after the first read, so a later locale change is not reflected here.
        if (TextUtils.isEmpty(language)) {
            language = context.getResources().getConfiguration().locale.getLanguage();
            return language;
        }
        return language;
    }

    public static int getOrientation(Context context) {
        synchronized (SessionManager.getInstance()) {
        }
        // 2 is Configuration.ORIENTATION_LANDSCAPE; every other value, including undefined,
        // reports 1.
        if (context.getResources().getConfiguration().orientation == 2) {
            return 2;
        }
        return 1;
    }

    public static String getTimeZone() {
        synchronized (SessionManager.getInstance()) {
        }
        try {
            if (!UploadDataController.getInstance(SessionManager.getInstance().context).canUploadData()) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        try {
            if (TextUtils.isEmpty(timeZone)) {
                // Takes the short, non-daylight name in English, such as "GMT+08:00"; it is
                // computed once and then cached.
                timeZone = TimeZone.getDefault().getDisplayName(false, 0, Locale.ENGLISH);
                return timeZone;
            }
        } catch (Throwable e) {
        }
        return timeZone;
    }

    public static String getAppVersionCode(Context context) {
        synchronized (SessionManager.getInstance()) {
        }
        // A failed lookup returns empty and leaves the cache at zero, so the next call tries
        // again.
        if (appVersionCode == 0) {
            try {
                appVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                return appVersionCode + "";
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return appVersionCode + "";
    }

    public static String getSdkVersion() {
        synchronized (SessionManager.getInstance()) {
        }
        try {
            if (!UploadDataController.getInstance(SessionManager.getInstance().context).canUploadData()) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        // The API level is kept as decimal text, such as "30".
        if (TextUtils.isEmpty(sdkVersion)) {
            sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        }
        return sdkVersion;
    }

    public static String getOsVersion() {
        synchronized (SessionManager.getInstance()) {
        }
        // Unlike most sibling getters, this one does not consult the upload gate.
        if (TextUtils.isEmpty(osVersion)) {
            osVersion = Build.VERSION.RELEASE;
        }
        return osVersion;
    }

    public static String getAppVersionName(Context context) {
        synchronized (SessionManager.getInstance()) {
        }
        try {
            // A null versionName is stored and returned as is. Because the empty check treats null
            // as missing, the next call looks it up again.
            if (!TextUtils.isEmpty(appVersionName)) {
                return appVersionName;
            }
            appVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return appVersionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getScreenSize(Context context) {
        synchronized (SessionManager.getInstance()) {
        }
        try {
            if (!UploadDataController.getInstance(SessionManager.getInstance().context).canUploadData()) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        // Width comes first, as in "1080*2340"; it is measured on every call with no caching.
        return context.getResources().getDisplayMetrics().widthPixels + "*" + context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getMobileCountryCode() {
        synchronized (SessionManager.getInstance()) {
        }
        try {
            if (!UploadDataController.getInstance(SessionManager.getInstance().context).canUploadData()) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        // Holds what init split from the SIM operator; it stays empty if init never ran or lacked
        // the phone-state permission.
        return mobileCountryCode;
    }

    public static String getMobileNetworkCode() {
        synchronized (SessionManager.getInstance()) {
        }
        try {
            if (!UploadDataController.getInstance(SessionManager.getInstance().context).canUploadData()) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        return mobileNetworkCode;
    }

    public static String getAdvertisingId() {
        try {
            if (!UploadDataController.getInstance(SessionManager.getInstance().context).canUploadData()) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        // Only reads the preference that fetchAdvertisingId fills; it never asks the system for
        // the id itself.
        if (TextUtils.isEmpty(advertisingId)) {
            advertisingId = PrefsUtils.getStringPref(SessionManager.getInstance().context, "anythink_sdk", "anythink_gaid", "");
        }
        return advertisingId;
    }

    public static String getUptime() {
        // Returns empty unless a DeviceInfoInitializer is registered on SessionManager.
        if (SessionManager.getInstance().getDeviceInfoInitializer() == null) {
            return "";
        }
        try {
            // Subtracting time since boot from the wall clock gives the moment of boot in seconds.
            // With 5,000,500 ms now and 2,000,000 ms since boot, it yields "3000.500000", rounded
            // half-up to six decimals.
            return new BigDecimal((System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000.0d).setScale(6, 4).toString();
        } catch (Throwable t) {
            t.printStackTrace();
            return "";
        }
    }

    public static String getPackageName(Context context) {
        synchronized (SessionManager.getInstance()) {
        }
        try {
            if (!TextUtils.isEmpty(packageName)) {
                return packageName;
            }
            // A failed lookup leaves the cache empty, so later calls retry.
            packageName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
            return packageName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getInstallerPackageName(Context context) {
        // Delegates, so both names share one cache.
        return getInstallerPackageName2(context);
    }

    public static String getInstallerPackageName2(Context context) {
        synchronized (SessionManager.getInstance()) {
        }
        try {
            if (!TextUtils.isEmpty(installerPackageName)) {
                return installerPackageName;
            }
            // A null installer result is returned but stays uncached, since the empty check treats
            // null as missing.
            installerPackageName = context.getPackageManager().getInstallerPackageName(getPackageName(context));
            return installerPackageName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDensity(Context context) {
        // Unlike fetchAdvertisingId, this method needs an initializer to be present.
        if (SessionManager.getInstance().getDeviceInfoInitializer() == null) {
            return "";
        }
        if (TextUtils.isEmpty(density)) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            // Stored as the float's text, such as "2.75", and measured only once.
            density = String.valueOf(displayMetrics.density);
        }
        return density;
    }

    /**
     * Returns a newly parsed object, so edits to it leave networkVersions unchanged. Empty or
     * unparseable state gives an empty object.
     */
    public static JSONObject getCacheJson() {
        if (!TextUtils.isEmpty(networkVersions)) {
            try {
                return new JSONObject(networkVersions);
            } catch (Exception e) {
            }
        }
        return new JSONObject();
    }

    public static String getNetworkType(Context context) {
        synchronized (SessionManager.getInstance()) {
        }
        try {
            if (!UploadDataController.getInstance(SessionManager.getInstance().context).canUploadData()) {
                return "";
            }
            // A null context gives "-1", the same code used below whenever the network cannot be
            // learned, while a refused upload gives an empty string.
            if (context == null) {
                return "-1";
            }
        } catch (Exception e) {
            return "";
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return "-1";
            }
            if (!SdkUtils.hasPermission("android.permission.ACCESS_NETWORK_STATE", context)) {
                return "-1";
            }
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return "-1";
            }
            // Wi-Fi reports "-2" without consulting telephony.
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return "-2";
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager == null) {
                return "-1";
            }
            int networkType = telephonyManager.getNetworkType();
            StringBuilder sb = new StringBuilder();
            int networkClass = -1;
            // Telephony types 1 to 15 fall into three codes, so type 13 yields "-4444444" and type
            // 3 yields "-3333333". Any other type, including 0, keeps the initial -1 and yields
            // "-1".
            switch (networkType) {
                case 1:
                    networkClass = -2222222;
                    break;
                case 2:
                    networkClass = -2222222;
                    break;
                case 3:
                    networkClass = -3333333;
                    break;
                case 4:
                    networkClass = -2222222;
                    break;
                case 5:
                    networkClass = -3333333;
                    break;
                case 6:
                    networkClass = -3333333;
                    break;
                case 7:
                    networkClass = -2222222;
                    break;
                case 8:
                    networkClass = -3333333;
                    break;
                case 9:
                    networkClass = -3333333;
                    break;
                case 10:
                    networkClass = -3333333;
                    break;
                case 11:
                    networkClass = -2222222;
                    break;
                case 12:
                    networkClass = -3333333;
                    break;
                case 13:
                    networkClass = -4444444;
                    break;
                case 14:
                    networkClass = -3333333;
                    break;
                case 15:
                    networkClass = -3333333;
                    break;
            }
            sb.append(networkClass);
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "-1";
        }
    }

    /**
     * Static synchronized, so concurrent callers build the string one at a time.
     */
    public static synchronized String getUserAgent() {
        synchronized (SessionManager.getInstance()) {
        }
        try {
            if (!UploadDataController.getInstance(SessionManager.getInstance().context).canUploadData()) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        if (!TextUtils.isEmpty(userAgent)) {
            return userAgent;
        }
        String release = Build.VERSION.RELEASE;
        String model = getModel();
        String buildId = Build.ID;
        // A missing release or model, or a missing build id below, yields an empty string rather
        // than a partial one.
        if (TextUtils.isEmpty(release) || TextUtils.isEmpty(model)) {
            return "";
        }
        if (!TextUtils.isEmpty(buildId)) {
            // With release "13", model "X1" and build id "AB12", the result begins "Mozilla/5.0
            // (Linux; Android 13; X1 Build/AB12)" and is followed by a fixed browser suffix.
            StringBuilder sb = new StringBuilder();
            sb.append("Mozilla/5.0 (Linux; Android ");
            sb.append(release);
            sb.append("; ");
            sb.append(model);
            sb.append(" Build/");
            sb.append(buildId);
            sb.append(") AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.133 Mobile Safari/535.19");
            return sb.toString();
        }
        return "";
    }

    public static String getVendingVersion(Context context) {
        if (TextUtils.isEmpty(vendingVersion)) {
            try {
                // If this package is missing, the lookup throws and empty is returned without
                // caching, so later calls try again.
                vendingVersion = context.getPackageManager().getPackageInfo("com.android.vending", 0).versionName;
                return vendingVersion;
            } catch (Exception e) {
                return "";
            }
        }
        return vendingVersion;
    }

    /** Looks up the advertising id on a worker thread and waits up to two seconds for it. */
    public static String fetchAdvertisingId(final Context context) {
        synchronized (SessionManager.getInstance()) {
        }
        // Returns empty at once when a DeviceInfoInitializer is set, so this lookup runs only when
        // no initializer is registered.
        if (SessionManager.getInstance().getDeviceInfoInitializer() != null) {
            return "";
        }
        // A new pool is created on every call and shut down after the wait; only one task is ever
        // submitted to it.
        final ExecutorService executor = ShadowExecutors.newOptimizedFixedThreadPool(2, "\u200bcom.anythink.core.common.i.d");
        // The worker writes adIdHolder before it sets done under the executor's monitor. The
        // waiter reads done under that same monitor, so the id from a finished worker is visible
        // to it.
        final String[] adIdHolder = new String[1];
        final boolean[] done = new boolean[1];
        executor.submit(new Runnable() {
            @Override
            public final void run() {
                try {
                    // AdvertisingIdClient is reached by reflection, so a missing class is just an
                    // exception. Any failure here falls back to AdvertisingIdFetcher.
                    Class<?> clientClass = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
                    Class<?> infoClass = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient$Info");
                    Object info = clientClass.getMethod("getAdvertisingIdInfo", Context.class).invoke(null, context);
                    Method getId = infoClass.getMethod("getId");
                    adIdHolder[0] = (String) getId.invoke(info);
                } catch (Exception e) {
                    try {
                        AdvertisingIdFetcher.AdIdInfo adIdInfo = new AdvertisingIdFetcher().fetchInfo(context);
                        adIdHolder[0] = adIdInfo.advertisingId;
                    } catch (Exception ignored) {
                    }
                }
                // Only a non-empty id containing something other than zeros and hyphens is cached
                // and saved to preferences. The raw value is still returned to the caller either
                // way.
                if (!TextUtils.isEmpty(adIdHolder[0]) && !Pattern.matches("^[0-]+$", adIdHolder[0])) {
                    DeviceInfo.advertisingId = adIdHolder[0];
                    PrefsUtils.putStringPref(SessionManager.getInstance().context, "anythink_sdk", "anythink_gaid",
                            DeviceInfo.advertisingId);
                }
                try {
                    synchronized (executor) {
                        // Setting the flag under the lock before notifyAll means a waiter that
                        // arrives late sees it and skips waiting, so no wake-up is lost.
                        done[0] = true;
                        executor.notifyAll();
                    }
                } catch (Throwable e) {
                }
            }
        });
        try {
            synchronized (executor) {
                // Waits at most 2000 ms, or not at all if the worker has already finished. On
                // timeout the result can still be null and becomes "". The
                // worker may finish later and still update advertisingId.
                long deadline = System.nanoTime() / 1000000L + 2000L;
                long remaining = 2000L;
                // The loop re-checks after spurious wake-ups and recomputes the time left from the
                // fixed deadline.
                while (!done[0] && remaining > 0) {
                    executor.wait(remaining);
                    remaining = deadline - System.nanoTime() / 1000000L;
                }
            }
            // shutdown does not interrupt a worker that is still running; it lets it finish and
            // then ends the pool.
            executor.shutdown();
            return adIdHolder[0] != null ? adIdHolder[0] : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * An existing upId ends the method at once. Otherwise the first non-empty source wins: the
     * initializer's id, then the advertising id, then the Android id, then a random UUID. The
     * advertising lookup only happens when no initializer is registered, because
     * fetchAdvertisingId returns empty in that case. Any candidate made only of zeros and hyphens
     * is replaced by the Android id. Static synchronization keeps two threads from choosing and
     * storing different ids.
     */
    public static synchronized void initUniqueId(Context context) {
        if (!TextUtils.isEmpty(SessionManager.getInstance().getUpId())) {
            return;
        }
        String uniqueId = "";
        DeviceInfoInitializer deviceInfoInitializer = SessionManager.getInstance().getDeviceInfoInitializer();
        if (deviceInfoInitializer != null) {
            uniqueId = deviceInfoInitializer.getUniqueId(context);
        }
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = fetchAdvertisingId(context);
        }
        if (TextUtils.isEmpty(uniqueId) || Pattern.matches("^[0-]+$", uniqueId)) {
            uniqueId = getAndroidId(context);
        }
        // The UUID fallback differs on every call that reaches it; it persists only through the
        // stored UP_ID.
        String idSource = TextUtils.isEmpty(uniqueId) ? UUID.randomUUID().toString() : uniqueId;
        SessionManager sessionManager = SessionManager.getInstance();
        String upId = HashUtil.hash(idSource);
        // The hashed id is written to preferences and to the session, so the early return above
        // skips later calls.
        PrefsUtils.putStringPref(sessionManager.context, "anythink_sdk", "UP_ID", upId);
        sessionManager.upId = upId;
        // After the id is stored, reports a unit event of type "3" with the current time in
        // milliseconds.
        ReportSender.reportUnitEvent("", "3", "", String.valueOf(System.currentTimeMillis()));
    }
}

/*
 * Caches the app's display label and first install time, both looked up from PackageManager
 * through the application held in ApplicationHolder. It also sets up an activity window to show
 * over the lock screen. Both lookups lock on the class object and catch lookup failures instead of
 * throwing. The lock-screen setup skips its window flags on devices whose brand or manufacturer
 * matches UiUtils.constantText.
 */
package app.config2;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.util.StringDecoder;

public class AppInfoUtils {
    public static final String DEFAULT_LABEL = StringDecoder.decode( "");
    public static final String cacheKey;
    public static String appName;
    public static String installTime;

    static {
        StringDecoder.decode( "");
        StringDecoder.decode( "");
        cacheKey = StringDecoder.decode( "");
        appName = StringDecoder.decode( "");
        installTime = "";
    }

    public static String getAppName() {
        // Any cached value other than DEFAULT_LABEL counts as already loaded and is returned
        // without a lookup.
        if (!TextUtils.equals(DEFAULT_LABEL, appName)) {
            return appName;
        }

        if (ApplicationHolder.getContext() == null) {
            return appName;
        }

        String appPackageName = ApplicationHolder.getContext().getPackageName();
        if (TextUtils.isEmpty(appPackageName)) {
            return appName;
        }

        try {
            synchronized (AppInfoUtils.class) {
                PackageManager pm = ApplicationHolder.getContext().getPackageManager();
                if (pm == null) {
                    return appName;
                }
                // The label loaded here becomes the cache for later calls. If no package info
                // comes back, the cache is set to null, and an exception leaves the previous value
                // in place.
                PackageInfo packageInfo = pm.getPackageInfo(appPackageName, 16384);
                if (packageInfo != null) {
                    appName = packageInfo.applicationInfo.loadLabel(pm).toString();
                } else {
                    appName = null;
                }
            }
        } catch (Throwable ignore) {
        }
        return appName;
    }

    public static void loadInstallTime() {
        try {
            // A non-empty value means an earlier call already stored a time. If the context or
            // package name is missing, the method returns with the field still empty, so a later
            // call tries again.
            if (!TextUtils.isEmpty(installTime)) {
                return;
            }

            if (ApplicationHolder.getContext() == null) {
                return;
            }

            String appPackageName = ApplicationHolder.getContext().getPackageName();
            if (TextUtils.isEmpty(appPackageName)) {
                return;
            }

            PackageManager pm = ApplicationHolder.getContext().getPackageManager();
            synchronized (AppInfoUtils.class) {
                PackageInfo packageInfo = pm.getPackageInfo(appPackageName, 16384);
                installTime = packageInfo.firstInstallTime + "";
            }
        } catch (Exception e) {
            // On any failure, including a null PackageManager, the current time in milliseconds is
            // stored instead. The field is then filled, so no further lookup happens.
            installTime = System.currentTimeMillis() + "";
        }
    }

    public static void setShowOnLockScreen(Activity activity, Window window) {
        // The device list has a single entry. A case-insensitive match on either brand or
        // manufacturer marks the device as one that skips the lock-screen flags.
        String[] manufactures = {UiUtils.constantText};

        boolean isAbnormalDevice = false;
        try {
            String brand = Build.BRAND;
            String manufacturer = Build.MANUFACTURER;
            for (int i = 0; i < manufactures.length; i++) {
                if (manufactures[i].equalsIgnoreCase(brand) || manufactures[i].equalsIgnoreCase(manufacturer)) {
                    isAbnormalDevice = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!isAbnormalDevice) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }

        // API 27 and later uses setShowWhenLocked. Older releases and matched devices take the
        // else path, which ORs a raw flag bit into the window attributes and resets system UI
        // visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 && !isAbnormalDevice) {
            activity.setShowWhenLocked(true);
        } else {

            if (window == null) {
                return;
            }
            WindowManager.LayoutParams winParams = window.getAttributes();
            winParams.flags |= 67108864;
            window.setAttributes(winParams);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }
}

/*
 * Returns a TTAdNative for a given app id and configures the TT SDK again only when the id differs
 * from the one used last. The configuration is a TTAdConfig.Builder whose direct-download network
 * types depend on AdSettings.defaultOptions and a stored preference. The builder is passed to a
 * CleanTaskHandler that runs on the main thread. The static appId remembers the last id so that
 * repeat calls skip setup.
 */
package ads.csj;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import ad.options.AdOptions;
import ad.settings.AdSettings;

import app.clean.handler.CleanTaskHandler;
import app.config2.ActivityHelper;
import app.config2.AppInfoUtils;
import app.config2.ApplicationHolder;
import app.config2.PrefsHolder;

import com.didiglobal.booster.instrument.ShadowSharedPreferences;

public class TtAdProvider {

    /**
     * Id last used for configuration. Both catch blocks overwrite it when setup throws.
     */
    public static String appId;

    /**
     * Initialises the SDK again only when the app id changes, then creates a TTAdNative.
     */
    public static TTAdNative createAdNative2(Context context, String appId) {
        try {
            // TextUtils.equals treats two nulls as equal, so a first call with a null id, while
            // this field is still null, skips configuration.
            if (!TextUtils.equals(TtAdProvider.appId, appId)) {
                // Recorded before setup runs, so a second call with the same id made while setup
                // is pending does not configure again.
                TtAdProvider.appId = appId;
                AdOptions defaultOptions = AdSettings.defaultOptions;
                TTAdConfig.Builder builder = new TTAdConfig.Builder().appId(appId).useTextureView(true)
                        .appName(AppInfoUtils.getAppName()).allowShowNotify(true).allowShowPageWhenScreenLock(true)
                        .debug(false).supportMultiProcess(false);
                if (defaultOptions != null && defaultOptions.showDialog) {
                    // the stored preference decides whether direct downloads are allowed
                    String key = AppInfoUtils.cacheKey;
                    // Opens the shared preferences with the application context on first use;
                    // later calls reuse PrefsHolder.globalPrefs.
                    if (PrefsHolder.globalPrefs == null) {
                        PrefsHolder.globalPrefs = ShadowSharedPreferences.getSharedPreferences(ApplicationHolder.getContext(), PrefsHolder.prefsName, 0);
                    }
                    if (PrefsHolder.globalPrefs.getBoolean(key, false)) {
                        builder.directDownloadNetworkType(4, 3, 5, 1);
                    } else {
                        // With no arguments, no network type is allowed for direct download.
                        builder.directDownloadNetworkType();
                    }
                } else {
                    // When the dialog option is off or no options exist, the same four network
                    // types are always allowed, with no preference lookup.
                    builder.directDownloadNetworkType(4, 3, 5, 1);
                }
                try {
                    ActivityHelper.runOnMainThread(new CleanTaskHandler(builder));
                } catch (Exception ignored) {
                    TtAdProvider.appId = "";
                }
            }
        } catch (Throwable ignored) {
            TtAdProvider.appId = "";
        }

        try {
            // Runs even when configuration was skipped or failed. Any exception here returns null,
            // so callers must handle null.
            return TTAdSdk.getAdManager().createAdNative(context);
        } catch (Exception ignored) {
            return null;
        }
    }
}

/*
 * Singleton PrefsProvider whose reader and editor are the same MMKV store, taken from cacheHolder.
 * CacheStoreInitializer supplies that store. The static block creates typed preference delegates
 * for a few keys through DeviceInfo.wrapValue. Callers change a value by passing instance and the
 * matching KProperty from delegates to a delegate's setValue.
 */
package app.core2;

import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import app.net2.OpenIdHelper;

import app.prefs.PrefsProvider;

import kotlin.jvm.internal.Intrinsics;
import ad.bidding.PreferenceDelegate;

import kotlin.Lazy;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import sdk.info.DeviceInfo;

@SuppressWarnings({"KDocUnresolvedReference", "unused"})
public final class CacheStore implements PrefsProvider {
    public static final CacheStore instance;
    public static final Lazy cacheHolder;
    public static final PreferenceDelegate appChannel;
    public static final PreferenceDelegate userClickProtocol;

    // Property references passed as the KProperty argument to the delegates. Index 2 is
    // userClickProtocol, which AgreeAction and ConfirmAction use.
    public static final KProperty[] delegates = {
            new MutablePropertyReference1Impl(CacheStore.class, "app_channel", "getApp_channel()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(CacheStore.class, "lastShowWallpaperTime", "getLastShowWallpaperTime()J", 0),
            new MutablePropertyReference1Impl(CacheStore.class, "userClickProtocol", "getUserClickProtocol()Z", 0),
    };

    @Override
    public SharedPreferences.Editor getEditor() {
        // MMKV implements both SharedPreferences and SharedPreferences.Editor, so one object
        // serves both getters.
        MMKV cache = (MMKV) cacheHolder.getValue();
        Intrinsics.checkNotNullExpressionValue(cache, /* name = */ "cache");
        return cache;
    }

    @Override
    public SharedPreferences getPreferences() {
        MMKV cache = (MMKV) cacheHolder.getValue();
        Intrinsics.checkNotNullExpressionValue(cache, /* name = */ "cache");
        return cache;
    }

    static {
        // Assigned first because each wrapValue call below receives instance.
        instance = new CacheStore();
        cacheHolder = OpenIdHelper.lazyOf(/* provider = */ CacheStoreInitializer.instance);
        appChannel = DeviceInfo.wrapValue(instance, "app_channel", "");
        DeviceInfo.wrapValue(instance, "lastShowWallpaperTime", 0L);
        // The stored key "key_user_click_protocol" differs from the property name
        // userClickProtocol. The default is false until consent is recorded.
        userClickProtocol = DeviceInfo.wrapValue(instance, "key_user_click_protocol", false);
    }
}

/*
 * Finds the framework's current ActivityThread object by reflection. It first reads the static
 * field sCurrentActivityThread, and falls back to calling the static method
 * currentActivityThread() only if the field read failed or gave null. Each failure is logged and
 * not rethrown, so callers get null when both attempts fail. The class also holds the Application
 * that ApplicationProvider supplies, which CacheStoreInitializer reads.
 */
package app.core2;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.net2.OpenIdHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

public final class ActivityThreadHelper {
    public static final ActivityThreadHelper instance = null;
    /**
     * Its value comes from ApplicationProvider.instance, and CacheStoreInitializer casts that
     * value to Application before initialising MMKV.
     */
    public static final Lazy applicationHolder = OpenIdHelper.lazyOf(/* provider = */ ApplicationProvider.instance);

    // 先读取静态字段 sCurrentActivityThread，取不到时再调用 currentActivityThread()
    public static final Object getActivityThread() {
        Object value = null;
        try {
            Field sCurrentActivityThreadField = Class.forName(/* className = */ "android.app.ActivityThread").getDeclaredField("sCurrentActivityThread");
            sCurrentActivityThreadField.setAccessible(/* flag = */ true);
            value = sCurrentActivityThreadField.get(/* obj = */ null);
        } catch (Throwable e) {
            Log.e(/* tag = */ "__debug_application", Intrinsics.stringPlus("getActivityThreadInActivityThreadStaticField failed, e = ", e.getMessage()));
        }
        // A non-null field value skips the method lookup entirely.
        if (value != null) return value;
        try {
            Method currentActivityThreadMethod = Class.forName(/* className = */ "android.app.ActivityThread").getMethod("currentActivityThread");
            currentActivityThreadMethod.setAccessible(/* flag = */ true);
            value = currentActivityThreadMethod.invoke(/* obj = */ null);
        } catch (Throwable e) {
            Log.e(/* tag = */ "__debug_application",
                    /* msg = */ Intrinsics.stringPlus("getActivityThreadInActivityThreadStaticMethod failed, e = ", e.getMessage()));
        }
        return value;
    }
}

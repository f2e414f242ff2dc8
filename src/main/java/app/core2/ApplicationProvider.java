/*
 * Supplies the process Application through reflection on ActivityThread. It first calls the static
 * currentApplication(). If that fails or returns something that is not an Application, it calls
 * getApplication() on the object from ActivityThreadHelper.getActivityThread(). It returns null if
 * neither path yields an Application.
 */
package app.core2;

import android.app.Application;
import android.util.Log;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ApplicationProvider extends Lambda implements Function0 {
    public static final ApplicationProvider instance = new ApplicationProvider();

    @Override
    public Object invoke() {
        Application application = null;
        try {
            Method currentApplication = Class.forName(/* className = */ "android.app.ActivityThread").getMethod("currentApplication");
            currentApplication.setAccessible(/* flag = */ true);
            Object value = currentApplication.invoke(/* obj = */ null);
            // A non-Application result leaves application null, so the second attempt still runs.
            if (value instanceof Application) application = (Application) value;
        } catch (Throwable e) {
            Log.e("__debug_application", Intrinsics.stringPlus("currentApplication failed, e = ", e.getMessage()));
        }
        if (application != null) return application;

        application = null;
        try {
            Method getApplicationMethod = Class.forName(/* className = */ "android.app.ActivityThread").getMethod("getApplication");
            // If getActivityThread returns null, invoking this instance method on a null target
            // throws, and the catch below leaves the result null.
            Object value = getApplicationMethod.invoke(/* obj = */ ActivityThreadHelper.getActivityThread());
            if (value instanceof Application) application = (Application) value;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // 如果再也获取不到就返回空
        return application;
    }

    public ApplicationProvider() {
        // Arity 0 matches the Function0 contract of this Kotlin Lambda.
        super(0);
    }
}

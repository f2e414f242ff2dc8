// Stand-in for Booster's com.didiglobal.booster.instrument.ActivityThreadCallback
// (booster-android-instrument-activity-thread), which the registry here does not serve. Written
// from the app's use: built with the packages to ignore, it looks up ActivityThread's handler mH
// (target) and the callback already set on it (existingCallback); the app then sets it as mH's
// callback. It hands each message to the earlier callback, else to mH itself, and swallows an
// exception only when every frame of it lies in the framework or in an ignored package.
package com.didiglobal.booster.instrument;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ActivityThreadCallback implements Handler.Callback {

    private static final String[] SYSTEM_PACKAGES = {
            "java.", "javax.", "android.", "androidx.", "com.android.", "dalvik.", "libcore.", "sun.", "jdk."
    };

    public final Handler target;
    public final Handler.Callback existingCallback;
    private final List<String> ignorePackages = new ArrayList<>();

    public ActivityThreadCallback(String[] ignorePackages) {
        if (ignorePackages != null) {
            for (String name : ignorePackages) {
                if (name != null && !name.trim().isEmpty()) {
                    this.ignorePackages.add(name.trim());
                }
            }
        }
        Object activityThread = Reflection.invokeStaticMethod(activityThreadClass(), "currentActivityThread");
        this.target = activityThread == null ? null : Reflection.<Handler>getFieldValue(activityThread, "mH");
        this.existingCallback = this.target == null ? null : Reflection.<Handler.Callback>getFieldValue(this.target, "mCallback");
    }

    private static Class<?> activityThreadClass() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            if (existingCallback != null && existingCallback.handleMessage(msg)) {
                return true;
            }
            if (target != null) {
                target.handleMessage(msg);
            }
        } catch (RuntimeException e) {
            if (!isFrameworkFault(e)) {
                throw e;
            }
            Log.w("booster", "Ignored framework fault in ActivityThread.mH: " + msg.what, e);
        }
        return true;
    }

    private boolean isFrameworkFault(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause() == t ? null : t.getCause()) {
            for (StackTraceElement frame : t.getStackTrace()) {
                String className = frame.getClassName();
                if (!startsWithAny(className, SYSTEM_PACKAGES) && !startsWithAny(className, ignorePackages)
                        && !className.startsWith(ActivityThreadCallback.class.getName())) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean startsWithAny(String className, String[] prefixes) {
        return startsWithAny(className, java.util.Arrays.asList(prefixes));
    }

    private static boolean startsWithAny(String className, List<String> prefixes) {
        for (String prefix : prefixes) {
            if (className.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}

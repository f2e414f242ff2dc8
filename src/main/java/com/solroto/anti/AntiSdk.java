package com.solroto.anti;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;

import java.io.File;

/**
 * Anti-fraud facade of the app: looks at the device for signs of an emulator, an attached debugger or a
 * rooted system and keeps the last result. init() runs once at start, check() again whenever the app
 * goes to the foreground or background, requestAntiSpam() answers a caller through its Handler.
 */
public final class AntiSdk {

    public static final int RISK_DEBUGGER = 1;
    public static final int RISK_EMULATOR = 2;
    public static final int RISK_ROOT = 4;

    private static Context appContext;
    private static volatile int lastResult;

    private AntiSdk() {
    }

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        lastResult = detect();
    }

    public static void check(Application application) {
        if (appContext == null) {
            init(application);
            return;
        }
        lastResult = detect();
    }

    public static void requestAntiSpam(Context context, AntiSpamCallback callback, Handler handler) {
        if (appContext == null) {
            init(context);
        } else {
            lastResult = detect();
        }
        deliverResult(callback, handler, lastResult);
    }

    public static void deliverResult(AntiSpamCallback callback, Handler handler, int result) {
        if (callback == null) {
            return;
        }
        if (handler == null) {
            callback.onResult(result);
            return;
        }
        handler.post(() -> callback.onResult(result));
    }

    private static int detect() {
        int result = 0;
        if (Debug.isDebuggerConnected()) {
            result |= RISK_DEBUGGER;
        }
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String hardware = String.valueOf(Build.HARDWARE);
        if (fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || hardware.contains("goldfish") || hardware.contains("ranchu")) {
            result |= RISK_EMULATOR;
        }
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su"}) {
            if (new File(path).exists()) {
                result |= RISK_ROOT;
                break;
            }
        }
        return result;
    }
}

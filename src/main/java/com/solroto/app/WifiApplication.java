/*
 * An Application subclass that lets the AsyncTask pool's idle core threads expire when the class
 * loads. In onCreate it registers a method-channel handler, turns off WebView contents debugging
 * and installs a callback into ActivityThread's handler through reflection. A static flag guards
 * the hook step, so it runs at most once while that flag stays true. Every failure in the static
 * block and in the hook step is caught and only logged.
 */
package com.solroto.app;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import ads.listener.BaseApplication;

import cn.solroto.wifi.WifiModule;

import com.solroto.app.ui.flash.FlashActivity;
import com.solroto.app.ui.main.MainActivity;
import com.solroto.clean.CleanModule;
import com.solroto.methodchannel.MethodCall;
import com.solroto.methodchannel.MethodChannel;
import com.tencent.smtt.sdk.WebView;

import com.didiglobal.booster.instrument.ActivityThreadCallback;
import com.didiglobal.booster.instrument.Reflection;

import com.didiglobal.booster.instrument.ActivityThreadHooker;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import app.util.StringDecoder;

public final class WifiApplication extends BaseApplication {

    /**
     * A fixed two-element list built with the Kotlin listOf helper.
     */
    public final List<Class<? extends ContextWrapper>> moduleClasses = CollectionsKt.listOf(new Class[]{
            WifiModule.class,
            CleanModule.class
    });

    public final String encodedText1 = StringDecoder.decode("");
    public final String encodedText2 = StringDecoder.decode("");
    public final Class<MainActivity> homeActivityClass = MainActivity.class;
    public final String encodedText3 = StringDecoder.decode("");

    static {
        // The cast assumes the executor is a ThreadPoolExecutor. If it is not, the
        // ClassCastException is caught below and logged, and the pool is left unchanged.
        try {
            ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).allowCoreThreadTimeOut(true);
            Log.i("booster", "Optimize AsyncTask executor success\uff01");
        } catch (Throwable throwable) {
            Log.e("booster", "Optimize AsyncTask executor error: allowCoreThreadTimeOut = true", throwable);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Opens the splash screen when the method channel asks for it.
        final class MethodHandler extends Lambda implements Function2 {

            MethodHandler() {
                // The arity of 2 matches Function2, whose invoke receives the call and a result
                // argument.
                super(2);
            }

            @Override
            public Object invoke(Object callArg, Object resultArg) {
                // Only the call's method name is checked, and resultArg is never read.
                MethodCall methodCall = (MethodCall) callArg;
                if (Objects.equals(methodCall.getMethod(), StringDecoder.decode(""))) {
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                    // application context rather than from an activity; without it Android throws
                    // an exception.
                    startActivity(new Intent(
                            WifiApplication.this,
                            FlashActivity.class
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                // A Kotlin function with nothing to return must still return Unit.INSTANCE.
                return Unit.INSTANCE;
            }
        }

        // The handler is registered once per onCreate, which runs once per process.
        new MethodChannel(StringDecoder.decode("")).addMethodCallHandler(new MethodHandler());

        // This runs on every launch, before the hook step, whatever the hook's outcome.
        WebView.setWebContentsDebuggingEnabled(false);

        // Replaces the callback of ActivityThread.mH once per process.
        if (!ActivityThreadHooker.hooked) {
            try {
                ActivityThreadCallback activityThreadHook = new ActivityThreadCallback("".split("\\s*,\\s*"));
                // A non-null existing callback means another hook got there first. It is only
                // warned about, and the field is still overwritten below.
                if (activityThreadHook.existingCallback != null) {
                    Log.w("booster", "ActivityThread.mH.mCallback has already been hooked by " + activityThreadHook.existingCallback);
                }
                // The boolean result of setFieldValue becomes the flag, so a failed write leaves
                // it false and a later onCreate would try again.
                ActivityThreadHooker.hooked = Reflection.setFieldValue(activityThreadHook.target, "mCallback", activityThreadHook);
                if (!ActivityThreadHooker.hooked) {
                    Log.i("booster", "Hook ActivityThread.mH.mCallback failed");
                }
            } catch (Throwable throwable) {
                // Any exception leaves the flag false, so no success line is logged.
                Log.w("booster", "Hook ActivityThread.mH.mCallback failed", throwable);
            }
            if (ActivityThreadHooker.hooked) {
                Log.i("booster", "Hook ActivityThread.mH.mCallback success!");
            }
        }
    }

}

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

import hook.ActivityThreadHook;
import hook.CleanManager;

import hooker.HookState;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import OooooO0.o000O_2;

import o0O00oO0.Oooo0_2;

import o0O0OO0.o0OoOo0_2;

import o0O0OO0O.OooOOOO_2;

import app.util.StringDecoder;

public final class WifiApplication extends BaseApplication {

    public final List<Class<? extends ContextWrapper>> moduleClasses = o000O_2.OooOOO(new Class[]{
            WifiModule.class,
            CleanModule.class
    });

    public final String encodedText1 = StringDecoder.decode("");
    public final String encodedText2 = StringDecoder.decode("");
    public final Class<MainActivity> homeActivityClass = MainActivity.class;
    public final String encodedText3 = StringDecoder.decode("");

    static {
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
        final class MethodHandler extends OooOOOO_2 implements o0OoOo0_2 {

            MethodHandler() {
                super(2);
            }

            @Override
            public Object invoke(Object callArg, Object resultArg) {
                MethodCall methodCall = (MethodCall) callArg;
                if (Objects.equals(methodCall.getMethod(), StringDecoder.decode(""))) {
                    startActivity(new Intent(
                            WifiApplication.this,
                            FlashActivity.class
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                return Oooo0_2.OooO00o;
            }
        }

        new MethodChannel(StringDecoder.decode("")).addMethodCallHandler(new MethodHandler());

        WebView.setWebContentsDebuggingEnabled(false);

        // Replaces the callback of ActivityThread.mH once per process.
        if (!HookState.initialized) {
            try {
                ActivityThreadHook activityThreadHook = new ActivityThreadHook("".split("\\s*,\\s*"));
                if (activityThreadHook.existingCallback != null) {
                    Log.w("booster", "ActivityThread.mH.mCallback has already been hooked by " + activityThreadHook.existingCallback);
                }
                HookState.initialized = CleanManager.replaceField(activityThreadHook.target, "mCallback", activityThreadHook);
                if (!HookState.initialized) {
                    Log.i("booster", "Hook ActivityThread.mH.mCallback failed");
                }
            } catch (Throwable throwable) {
                Log.w("booster", "Hook ActivityThread.mH.mCallback failed", throwable);
            }
            if (HookState.initialized) {
                Log.i("booster", "Hook ActivityThread.mH.mCallback success!");
            }
        }
    }

}

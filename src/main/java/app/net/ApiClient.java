package app.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Scheduler;

import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;


import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import app.net2.GsonConverterFactory;
import app.net2.OpenIdHelper;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

@SuppressLint({"StaticFieldLeak"})
public final class ApiClient {

    // Must be set before getContext, registrationKey or isRegistered$default run, or getContext
    // throws.
    public static Context appContext;

    // The MMKV store is opened on the first getMmkv call.
    public static final Lazy mmkvLazy = OpenIdHelper.lazyOf(MmkvHolder.INSTANCE);

    public static final ApiClient instance = new ApiClient();

    public static final MediaType jsonType = MediaType.Companion.get("application/json; charset=UTF-8");

    // Shared by every service from create: 10-second connect, read and write timeouts, and both
    // interceptors run on each request in the order added.
    public static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .followRedirects(true)
            .addInterceptor(UserAgentInterceptor.instance)
            .addInterceptor(EncryptedResponseInterceptor.INSTANCE)
            .build();

    public static String token = "";

    public static String appKey;

    public static String appName;

    // Default-argument bridge: when bit 0 of mask is set, isSandbox is replaced by false. A key
    // never written reads as false.
    public static boolean isRegistered$default(ApiClient instance, boolean isSandbox, int mask) {
        boolean sandbox = (mask & 1) != 0 ? false : isSandbox;
        return instance.getMmkv().decodeBool(instance.registrationKey(sandbox), false);
    }

    // Whether this app version has registered with the tracking backend (the non-sandbox key).
    public final boolean isRegistered() {
        return isRegistered$default(this, false, 1);
    }

    // Builds a proxy for the interface clazz against baseUrl, using the shared client, an Rx
    // adapter on the io scheduler and Gson conversion.
    public static final <T> T create(String baseUrl, Class<T> clazz) {
        Scheduler scheduler = Schedulers.io();
        Objects.requireNonNull(scheduler, "scheduler == null");
        // Retrofit's builder adds its built-in converters before Gson and its default call
        // adapters after the Rx adapter, and checks that baseUrl ends in "/".
        return new Retrofit.Builder()
                .client(Objects.requireNonNull(httpClient, "client == null"))
                .baseUrl(HttpUrl.get(baseUrl))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(scheduler))
                .addConverterFactory(new GsonConverterFactory(new Gson(), false))
                .build()
                .create(clazz);
    }

    public final MMKV getMmkv() {
        // The cast assumes mmkvLazy is a SyncLazyValue.
        return (MMKV) ((Lazy) mmkvLazy).getValue();
    }

    // The key includes versionName, so each app version keeps its own registration flag; e.g.
    // version 1.2 in sandbox gives "registered_1.2_true".
    public final String registrationKey(boolean isSandbox) {
        try {
            PackageInfo packageInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            // 使用包版本区分不同版本是否注册
            return "registered_" + packageInfo.versionName + "_" + isSandbox;
        } catch (Throwable error) {
            // Rethrows checked errors such as NameNotFoundException unchanged and unwrapped.
            throw sneakyRethrow(error);
        }
    }

    public final Context getContext() {
        Context context = appContext;
        if (context == null) {
            Intrinsics.throwUninitializedProperty("context");
            throw null;
        }
        return context;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

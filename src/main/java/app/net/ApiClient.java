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

import checks.NullChecks;

import scheduling.TaskScheduler;

import schedulers.SchedulerPool;

import lang.LazyValue;
import lang.SyncLazyValue;

import restapi.CallHandler;
import restapi.ConverterFactories;
import restapi.ExecutorCallAdapter;
import restapi.FallbackCallAdapterFactory;
import restapi.FallbackConverterFactory;
import restapi.Options;
import restapi.ServiceFactory;

import rxadapter.RxAdapter;

import app.net2.JsonConverterFactory;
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
    public static final LazyValue mmkvLazy = OpenIdHelper.lazyOf(MmkvHolder.INSTANCE);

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
            .addInterceptor(EncryptedResponseInterceptor.instance)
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

    // Builds a proxy for the interface clazz against baseUrl, using the shared client, an Rx
    // adapter on the io scheduler and Gson conversion.
    public static final <T> T create(String baseUrl, Class<T> clazz) {
        Options builtInPlatform = Options.DEFAULT;

        List converterFactories = new ArrayList();
        List adapterFactories = new ArrayList();
        TaskScheduler scheduler = SchedulerPool.io;
        Objects.requireNonNull(scheduler, "scheduler == null");

        adapterFactories.add(new RxAdapter(scheduler, false));
        Gson gson = new Gson();

        converterFactories.add(new JsonConverterFactory(gson, false));

        OkHttpClient client = httpClient;

        client = (OkHttpClient) Objects.requireNonNull(client, "client == null");
        HttpUrl parsedUrl = HttpUrl.get(baseUrl);
        HttpUrl url = (HttpUrl) Objects.requireNonNull(parsedUrl, "baseUrl == null");
        List pathSegments = url.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + url);
        }

        Executor callbackExecutor = builtInPlatform.callbackExecutor();

        List callAdapters = new ArrayList(adapterFactories);

        // Order matters: the Rx adapter comes first, so it is tried before these default adapters.
        List adapters = builtInPlatform.isAndroid
            ? Arrays.asList(FallbackCallAdapterFactory.DEFAULT, new ExecutorCallAdapter(callbackExecutor))
            : Collections.singletonList(new ExecutorCallAdapter(callbackExecutor));

        callAdapters.addAll((Collection) adapters);

        // Sized for the built-in converter, the Gson converter, and one fallback on Android.
        List allConverters = new ArrayList(converterFactories.size() + 1 + (builtInPlatform.isAndroid ? 1 : 0));

        // Built-in converters come first, so they are tried before Gson.
        allConverters.add(new ConverterFactories());

        allConverters.addAll(converterFactories);

        allConverters.addAll(
            builtInPlatform.isAndroid
                ? Collections.singletonList(FallbackConverterFactory.DEFAULT)
                : Collections.emptyList()
        );

        ServiceFactory requestFactory =
            new ServiceFactory(
                client,
                url,
                Collections.unmodifiableList(allConverters),
                Collections.unmodifiableList(callAdapters),
                callbackExecutor,
                false
            );

        if (!clazz.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        } else {
            // Breadth-first walk over clazz and all its superinterfaces; a generic one anywhere is
            // rejected.
            ArrayDeque queue = new ArrayDeque(1);
            queue.add(clazz);

            Class current;
            for(; !queue.isEmpty(); Collections.addAll(queue, current.getInterfaces())) {
                current = (Class)queue.removeFirst();
                if (current.getTypeParameters().length != 0) {
                    StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                    message.append(current.getName());
                    if (current != clazz) {
                        message.append(" which is an interface of ");
                        message.append(clazz.getName());
                    }

                    throw new IllegalArgumentException(message.toString());
                }
            }

            // When enabled, parses every non-static method up front (skipping default methods on
            // Android), so a bad declaration fails here rather than on first call.
            if (requestFactory.eagerlyValidateMethods) {
                Options platform = Options.DEFAULT;

                for(final Method method : clazz.getDeclaredMethods()) {
                    if ((!platform.isAndroid || !method.isDefault())
                        && !Modifier.isStatic(method.getModifiers())) {
                        requestFactory.loadServiceMethod(method);
                    }
                }
            }

            // Every call on the proxy goes through CallHandler.
            return (T)Proxy.newProxyInstance(
                clazz.getClassLoader(),
                new Class[]{clazz},
                new CallHandler(requestFactory, clazz)
            );
        }
    }

    public final MMKV getMmkv() {
        // The cast assumes mmkvLazy is a SyncLazyValue.
        return (MMKV) ((SyncLazyValue) mmkvLazy).getValue();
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
            NullChecks.throwUninitializedProperty("context");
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

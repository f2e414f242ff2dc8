package ads.listener;

import app.net.ApiClient;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import com.tencent.mmkv.MMKV;

import java.util.List;

import analytics.StatisticsManager;

import app.config2.AppForegroundTracker;
import app.core2.ForegroundTracker;
import app.net2.AppUtils;
import app.prilemex.AppLifecycleHandler;
import app.util2.AppContext;

import cn.solroto.config.ConfigManager;

import io.reactivex.plugins.RxJavaPlugins;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Base Application of the app (WifiApplication extends it): keeps the process Application, starts
 * the stores and the statistics/config managers, and creates the modules the subclass lists in its
 * moduleClasses field.
 */
public abstract class BaseApplication extends Application {

    public static final Companion Companion = new Companion();

    private static Application context;

    private static final CoroutineErrorHandler coroutineErrorHandler = new CoroutineErrorHandler();

    public static Application application() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // ApiClient's device id and registration key read this context.
        ApiClient.appContext = this;
        // ... and the clean part's utilities (prefs, installed apps, toasts) this one.
        AppContext.context = this;
        // The MMKV stores are opened by the managers below, so MMKV starts first.
        MMKV.initialize(this);
        RxJavaPlugins.setErrorHandler(StackTraceLogger.INSTANCE);
        StatisticsManager.INSTANCE.setContext(this);
        ConfigManager.INSTANCE.init(this, AppUtils.getChannelName());
        ConfigManager.INSTANCE.updateAppConfig(false, config -> Unit.INSTANCE);
        initModules();
        // The top activity (ActivityHelper) and the anti-fraud checks on foreground and background come from
        // this tracker.
        AppForegroundTracker.instance = new AppForegroundTracker();
        registerActivityLifecycleCallbacks(AppForegroundTracker.instance);
        AppForegroundTracker.instance.listeners.add(new AppLifecycleHandler(this));
        // The interaction ad is held back while this tracker sees the app in the background.
        ForegroundTracker.instance = new ForegroundTracker();
        registerActivityLifecycleCallbacks(ForegroundTracker.instance);
    }

    // Each module is a ContextWrapper over this Application, made through its (Context) constructor.
    @SuppressWarnings("unchecked")
    private void initModules() {
        try {
            List<Class<? extends ContextWrapper>> moduleClasses =
                    (List<Class<? extends ContextWrapper>>) getClass().getField("moduleClasses").get(this);
            for (Class<? extends ContextWrapper> moduleClass : moduleClasses) {
                moduleClass.getConstructor(Context.class).newInstance(this);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create the app's modules", e);
        }
    }

    public static final class Companion {

        public Application getContext() {
            return context;
        }

        public CoroutineErrorHandler getCoroutineErrorHandler() {
            return coroutineErrorHandler;
        }
    }

    /** Runs a block and logs what it throws instead of letting it end the process. */
    public static final class CoroutineErrorHandler {

        public void runSafely(Function0<?> block) {
            try {
                block.invoke();
            } catch (Throwable e) {
                Log.e("BaseApplication", "error caught by runSafely", e);
            }
        }
    }
}

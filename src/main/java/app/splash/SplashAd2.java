/*
 * Splash ad entry point that binds a placement id to a loader kept in a process-wide map, so every
 * SplashAd2 for the same placement shares one AdLoaderImpl. loadAd posts a LoadRunnable to the
 * task executor. showAd checks SDK setup and the container, takes a cached unit from the loader
 * while holding the loader's lock, marks it used and posts an AdShowRunnable. Callbacks reach the
 * caller through the listener field, which the notify runnables read at the time they run.
 */
package app.splash;

import ad.bidding.BaseAdHandler;
import ad.bidding.ExtraParamsManager;
import ad.bidding2.AdUnit;
import ads.loader.SessionManager;
import ads.loader2.AdLoadSession;
import ads.loader2.AdLoaderImpl;
import ads.loader2.AdShowRunnable;
import ads.model.AdReporter;
import ads.task.TaskExecutor;
import splash.ad.AdNetworkWrapper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public class SplashAd2 {
    public final String tag = SplashAd2.class.getSimpleName();

    /**
     * Held weakly so the splash ad does not keep the Activity alive; it stays null when the
     * constructor receives a non-Activity context.
     */
    public WeakReference<Activity> activityRef;
    public Context appContext;
    public String placementId;
    public SplashAdListener listener;

    /**
     * Always the AdLoaderImpl stored in the shared map for placementId when the constructor
     * finished.
     */
    public AdLoaderImpl cacheManager;

    public SplashAd2(Context context, String placementId, SplashAdListener splashAdListener) {
        appContext = context.getApplicationContext();
        this.placementId = placementId;
        listener = splashAdListener;
        if (context instanceof Activity) {
            activityRef = new WeakReference<>((Activity) context);
        }

        // reuse the loader registered for this placement, or register a new one
        BaseAdHandler manager = (BaseAdHandler) ((ConcurrentHashMap) ExtraParamsManager.getInstance().loaderMap).get(placementId);
        // A map entry of another BaseAdHandler type is replaced, so later SplashAd2 instances for
        // this placement use the new AdLoaderImpl.
        if (manager == null || !(manager instanceof AdLoaderImpl)) {
            manager = new AdLoaderImpl(context, placementId);
            ((ConcurrentHashMap) ExtraParamsManager.getInstance().loaderMap).put(placementId, manager);
        }

        cacheManager = (AdLoaderImpl) manager;
    }

    /**
     * border is passed on as LoadRunnable's skipTimeout, so true sends the request without a
     * timeout timer.
     */
    public final void loadAd(boolean border) {
        AdReporter.report(placementId, "splash", "load", "start", "");

        // A zero delay still runs the load on the task executor and not inside this call.
        TaskExecutor.getInstance().postDelayed(new LoadRunnable(this, border), 0L);
    }

    /**
     * 用于展示广告
     *
     * @param activity   与当前开屏广告关联的 Activity
     * @param container  用于展示当前开屏广告的容器 ViewGroup
     */
    public void showAd(Activity activity, ViewGroup container) {
        AdReporter.report(placementId, "splash", "show", "start", "");
        // The SDK counts as uninitialised if the session has no context or the app id or app key
        // is empty; the method then logs and returns before touching the cache.
        if (SessionManager.getInstance().context == null || TextUtils.isEmpty(SessionManager.getInstance().getAppId()) ||
                TextUtils.isEmpty(SessionManager.getInstance().getAppKey())) {
            Log.e(tag, "SDK init error!");
            return;
        }

        if (container == null) {
            Log.e(tag, "Splash Container is null.");
            return;
        }

        SplashAdListenerAdapter adapter = new SplashAdListenerAdapter(this);

        AdLoaderImpl manager = cacheManager;

        // Locking the shared loader keeps peeking, marking and slot consumption together, so two
        // concurrent showAd calls cannot take the same unit.
        synchronized (manager) {
            AdUnit aUnit = manager.peekCachedAd(activity, true);

            if (aUnit == null) {
                Log.e("anythink", "Splash No Cache.");
                return;
            }
            // A cached unit whose adapter is not an AdNetworkWrapper is left in the cache
            // untouched, and the method returns without logging.
            if (!(aUnit.adapter instanceof AdNetworkWrapper)) return;

            manager.markUsed(aUnit);
            manager.consumeSlot();
            // The unit's errorCode is raised by one each time it is taken for display.
            aUnit.setErrorCode(aUnit.errorCode + 1);

            // clear the session's pending unit if it is the one being shown
            AdLoadSession session = manager.session;
            if (session != null) {
                AdUnit pending = session.cachedAd;
                if ((pending == null || pending.errorCode > 0 ? null : pending) == aUnit) {
                    session.cachedAd = null;
                }
            }

            // The actual display runs later on the task executor with the adapter created above,
            // so showAd returns before the ad appears.
            TaskExecutor.getInstance().postDelayed(new AdShowRunnable(manager, aUnit, activity, null, adapter, container), 0L);
        }
    }
}

/*
 * Drives one interstitial placement: the constructor binds a shared AdCallbackAdapter,
 * loadInterstitial sends load requests through it, and show takes a cached ad from it and posts an
 * AdShowTask. Events sent to interstitialCallback are re-posted to the main thread and handed to
 * whatever listener is set at that moment. A video end also starts a background preload when
 * isReady allows it. The constructor needs an Activity, and show needs the session to hold a
 * context, an app id and an app key.
 */
package app.interstitial;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import ads.model.AdBaseAdapter;
import ads.model.AdInfoBase;
import ads.model.AdReporter;

import ads.config2.AdSettingResult;
import ads.config2.AdSettingStore;

import ad.bidding.AdError2;
import ad.bidding.BaseAdHandler;
import ad.bidding.ExtraParamsManager;

import ads.loader.SessionManager;

import ad.bidding2.AdUnit;

import ad.show.AdCallbackAdapter;
import ad.show.AdRenderContext;
import ad.show.AdShowTask;

import ads.task.TaskExecutor;

import app.interstitial.base.InterstitialAdBase;

/**
 * Wraps the AdCallbackAdapter shared per placement through ExtraParamsManager's pathData, so every
 * manager for the same placementId uses the same adapter state.
 */
public class InterstitialManager {

    /**
     * Each method posts its work with runOnMainThread and reads listener only inside the posted
     * Runnable, so the listener in place when the Runnable runs gets the event, and a null
     * listener silently drops it.
     */
    public InterstitialLoadListener interstitialCallback = new InterstitialLoadListener() {

        @Override
        public final void onAdLoaded(final AdInfoBase adInfo) {
            SessionManager.getInstance().runOnMainThread(new Runnable() {

                @Override
                public final void run() {
                    if (listener != null) {
                        listener.onAdLoaded(adInfo);
                    }
                }
            });
        }

        @Override
        public final void loadAd(final Context context, final AdInfoBase adInfo, final AdBaseAdapter adapter) {
            SessionManager.getInstance().runOnMainThread(new Runnable() {

                @Override
                public final void run() {
                    // loadAd and showAd reach the listener only when it also implements
                    // InterstitialLoadListener, so a plain InterstitialListener never sees them; a
                    // null context is replaced by appContext.
                    if (listener != null && listener instanceof InterstitialLoadListener) {
                        ((InterstitialLoadListener) listener).loadAd(context == null ? appContext : context, adInfo, adapter);
                    }
                }
            });
        }

        @Override
        public final void showAd(final AdInfoBase adInfo, final boolean isPreload) {
            SessionManager.getInstance().runOnMainThread(new Runnable() {

                @Override
                public final void run() {
                    if (listener != null && listener instanceof InterstitialLoadListener) {
                        ((InterstitialLoadListener) listener).showAd(adInfo, isPreload);
                    }
                }
            });
        }

        @Override
        public final void onAdLoadFailed(final AdError2 adError) {
            SessionManager.getInstance().runOnMainThread(new Runnable() {

                @Override
                public final void run() {
                    if (listener != null) {
                        listener.onAdLoadFailed(adError);
                    }
                }
            });
        }

        @Override
        public final void onAdShowFailed(final AdError2 adError) {
            // markDone runs on the calling thread before the notification is posted, so the
            // adapter's state changes even when no listener is set.
            if (adCache != null) {
                adCache.markDone();
            }
            SessionManager.getInstance().runOnMainThread(new Runnable() {

                @Override
                public final void run() {
                    if (listener != null) {
                        listener.onAdShowFailed(adError);
                    }
                }
            });
        }

        @Override
        public final void onAdClosed() {
            SessionManager.getInstance().runOnMainThread(new Runnable() {

                @Override
                public final void run() {
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }
            });
        }

        @Override
        public final void onAdShown(final AdInfoBase adInfo) {
            SessionManager.getInstance().runOnMainThread(new Runnable() {

                @Override
                public final void run() {
                    if (listener != null) {
                        listener.onAdShown(adInfo);
                    }
                }
            });
        }

        @Override
        public final void onAdClicked(final AdInfoBase adInfo) {
            SessionManager.getInstance().runOnMainThread(new Runnable() {

                @Override
                public final void run() {
                    if (listener != null) {
                        listener.onAdClicked(adInfo);
                    }
                }
            });
        }

        @Override
        public final void onAdRewarded(final AdInfoBase adInfo) {
            SessionManager.getInstance().runOnMainThread(new Runnable() {

                @Override
                public final void run() {
                    if (listener != null) {
                        listener.onAdRewarded(adInfo);
                    }
                }
            });
        }

        @Override
        public final void onAdVideoEnd(final AdInfoBase adInfo) {
            SessionManager.getInstance().runOnMainThread(new Runnable() {

                @Override
                public final void run() {
                    if (listener != null) {
                        listener.onAdVideoEnd(adInfo);
                    }
                }
            });
            // Reload in the background when the placement setting asks for it
            if (isReady()) {
                // Passing true makes this a preload, so loadInterstitial attaches no listener to
                // the request.
                loadInterstitial(getContextForUi(), true);
            }
        }
    };

    public Context appContext;
    /**
     * Adapter shared with every other InterstitialManager for this placementId; show synchronizes
     * on it.
     */
    public AdCallbackAdapter adCache;
    public InterstitialListener listener;
    /**
     * Held weakly so this manager does not keep the Activity alive; getContextForUi and show fall
     * back when it has been cleared.
     */
    public WeakReference<Activity> activityRef;
    public String placementId;

    /**
     * context must be non-null and an Activity, because the cast below throws ClassCastException
     * for an application context. An existing pathData entry of another handler type, such as an
     * EventAdapter stored under the same placementId, is overwritten with a new AdCallbackAdapter.
     */
    public InterstitialManager(Context context, String placementId) {
        appContext = context.getApplicationContext();
        activityRef = new WeakReference<Activity>((Activity) context);
        this.placementId = placementId;
        BaseAdHandler eventAdapter = (BaseAdHandler) ((ConcurrentHashMap) ExtraParamsManager.getInstance().pathData).get(placementId);
        if (eventAdapter == null || !(eventAdapter instanceof AdCallbackAdapter)) {
            eventAdapter = new AdCallbackAdapter(context, placementId);
            ((ConcurrentHashMap) ExtraParamsManager.getInstance().pathData).put(placementId, eventAdapter);
        }
        adCache = (AdCallbackAdapter) eventAdapter;
    }

    public final Context getContextForUi() {
        Activity activity = null;
        if (activityRef != null) {
            activity = activityRef.get();
        }
        if (activity != null) {
            return activity;
        }
        return appContext;
    }

    /**
     * Returns true when a new load is wanted: the placement's setting exists with enabled == 1 and
     * the adapter holds no ready ad. A missing setting, enabled 0, or an ad that is already ready
     * gives false.
     */
    public final boolean isReady() {
        AdSettingResult adSettingResult = AdSettingStore.getInstance(SessionManager.getInstance().context).getSetting(placementId);
        return adSettingResult != null && adSettingResult.enabled == 1 && !adCache.isReady();
    }

    /**
     * Only a non-preload request gets interstitialCallback as its listener, and request.enabled
     * carries the preload flag. The request is sent with the adapter's own context and
     * placementId, while the given context travels inside the request.
     */
    public final void loadInterstitial(final Context context, final boolean isPreload) {
        AdReporter.report(placementId, "inter", "load", "start", "");
        BaseAdHandler eventAdapter = adCache;
        InterstitialLoadListener loadNotifyListener = interstitialCallback;
        AdRenderContext request = new AdRenderContext();
        request.context = context;
        if (!isPreload) {
            request.listener = loadNotifyListener;
        }
        request.enabled = isPreload;
        eventAdapter.request(eventAdapter.context, "3", eventAdapter.placementId, request);
    }

    public void show(Activity currentActivity) {

        AdReporter.report(placementId, "inter", "show", "start", "");


        // Logs and returns without any listener callback when the session lacks a context, an app
        // id or an app key.
        if (SessionManager.getInstance().context == null || TextUtils.isEmpty(SessionManager.getInstance().getAppId()) || TextUtils.isEmpty(SessionManager.getInstance().getAppKey())) {
            Log.e("OooO00o", "Show error: SDK init error!");
            return;
        }

        final Activity activity = currentActivity != null ? currentActivity : (activityRef != null) ? activityRef.get() : null;

        // A null activity is only logged, and the cache lookup below still runs with it.
        if (activity == null) {
            Log.e("OooO00o", "Interstitial Show Activity is null.");
        }

        final AdCallbackAdapter eventAdapter = adCache;
        final InterstitialLoadListener loadNotifyListener = interstitialCallback;
        // Holding the shared adapter's monitor makes peek, markUsed and consumeSlot a single step,
        // so two show calls from managers for the same placement cannot take the same cached unit.
        synchronized (eventAdapter) {
            AdUnit adUnit = eventAdapter.peekCachedAd(activity, true);
            // No cached ad, or one whose adapter is not an InterstitialAdBase, ends the call
            // silently.
            if (adUnit == null || !(adUnit.adapter instanceof InterstitialAdBase)) {
                return;
            }
            eventAdapter.markUsed(adUnit);
            eventAdapter.consumeSlot();
            // Raises the unit's errorCode by one on each show; for example, 0 becomes 1.
            adUnit.setErrorCode(adUnit.errorCode + 1);
            // A zero delay still hands the show to TaskExecutor instead of running it here, with
            // interstitialCallback passed to the task as its listener.
            TaskExecutor.getInstance().postDelayed(new AdShowTask(eventAdapter, adUnit, activity, "", null, loadNotifyListener), 0);
        }
    }

}

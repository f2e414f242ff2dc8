/*
 * Loads rewarded video ads for one ad unit and passes every adapter event to a listener that can
 * be swapped at any time. The constructor takes or creates the adapter. loadAd wraps each request
 * in an AdContext whose listener is proxyListener unless it is a preload, and proxyListener posts
 * each event through SessionManager.runOnMainThread. Each posted runnable reads the listener field
 * only when it runs, so a listener set or cleared after the event was raised still decides
 * delivery. onAdReady may also start a silent reload, and onAdError marks the adapter done before
 * forwarding.
 */
package ad.reward;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import ads.model.AdBaseAdapter;
import ads.model.AdInfoBase;
import ads.model.AdReporter;

import ads.config2.AdSettingResult;
import ads.config2.AdSettingStore;

import ad.bidding.AdError2;
import ad.bidding.BaseAdHandler;
import ad.bidding.ExtraParamsManager;

import app.ads2.AdContext;
import app.ads2.RewardedVideoAdapter;

import ads.loader.SessionManager;

/**
 * Wraps one RewardedVideoAdapter per ad unit id, shared through ExtraParamsManager's map, and relays its
 * events to listener through SessionManager.runOnMainThread.
 */
public class RewardAdManager {

    public final String tag = RewardAdManager.class.getSimpleName();
    /**
     * Key for both ExtraParamsManager's adapter map and the AdSettingStore lookup in onAdReady.
     */
    public String adUnitId;
    /**
     * Fallback for getContext once the activity is collected, and for loadAd requests that arrive
     * with a null context.
     */
    public Context appContext;
    /**
     * Held weakly so this manager does not keep the activity alive.
     */
    public WeakReference<Activity> activityRef;
    /**
     * May be the same adapter object used by other managers built for this ad unit id, because the
     * constructor reuses the map entry.
     */
    public RewardedVideoAdapter adCore;
    /**
     * May be null, in which case events are dropped; only a listener that also implements
     * RewardAdRequester receives loadAd and playAd.
     */
    public RewardAdCallback listener;
    public RewardAdRequester proxyListener = new RewardAdRequester() {

        @Override
        public final void loadAd(final Context context, final AdInfoBase adInfo, final AdBaseAdapter adBaseAdapter) {
            SessionManager.getInstance().runOnMainThread(new Runnable() {
                @Override
                public final void run() {
                    RewardAdManager manager = RewardAdManager.this;
                    RewardAdCallback callback = manager.listener;
                    // A plain RewardAdCallback listener does not receive this request; it is
                    // dropped without error.
                    if (callback != null && (callback instanceof RewardAdRequester)) {
                        RewardAdRequester rewardAdRequester = (RewardAdRequester) callback;
                        // A null context falls back to the application context, not to the
                        // activity that getContext would return.
                        rewardAdRequester.loadAd(context == null ? manager.appContext : context, adInfo, adBaseAdapter);
                    }
                }
            });
        }

        @Override
        public final void playAd(final AdInfoBase adInfo, final boolean flag) {
            SessionManager.getInstance().runOnMainThread(new Runnable() {
                @Override
                public final void run() {
                    RewardAdCallback callback = RewardAdManager.this.listener;
                    if (callback != null && (callback instanceof RewardAdRequester)) {
                        ((RewardAdRequester) callback).playAd(adInfo, flag);
                    }
                }
            });
        }

        @Override
        public final void onAdReady(final AdInfoBase adInfo) {
            SessionManager.getInstance().runOnMainThread(new Runnable() {
                @Override
                public final void run() {
                    RewardAdCallback callback = RewardAdManager.this.listener;
                    if (callback != null) {
                        callback.onAdReady(adInfo);
                    }
                }
            });
            // The forward above is only posted, while this check runs at once on the calling
            // thread, so the reload can start before the listener has seen onAdReady.
            RewardAdManager manager = RewardAdManager.this;
            Objects.requireNonNull(manager);
            // The setting is looked up with SessionManager's context, not this manager's; a
            // missing setting or any state other than 1 skips the reload.
            AdSettingResult setting = AdSettingStore.getInstance(SessionManager.getInstance().context).getSetting(manager.adUnitId);
            // 配置开启且广告未就绪时，静默预加载
            if (setting != null && setting.state == 1 && !manager.adCore.isReady()) {
                // preload is true, so this request goes out without proxyListener attached;
                // getContext supplies the activity if it is still alive.
                RewardAdManager.this.loadAd(RewardAdManager.this.getContext(), true);
            }
        }

        @Override
        public final void onAdClose(final AdInfoBase adInfo) {
            SessionManager.getInstance().runOnMainThread(new Runnable() {
                @Override
                public final void run() {
                    RewardAdCallback callback = RewardAdManager.this.listener;
                    if (callback != null) {
                        callback.onAdClose(adInfo);
                    }
                }
            });
        }

        @Override
        public final void onAdError(final AdError2 adError) {
            // markDone runs synchronously on the caller's thread before the error is posted, so
            // the adapter is marked even when no listener is set.
            BaseAdHandler handler = RewardAdManager.this.adCore;
            if (handler != null) {
                handler.markDone();
            }
            SessionManager.getInstance().runOnMainThread(new Runnable() {
                @Override
                public final void run() {
                    RewardAdCallback callback = RewardAdManager.this.listener;
                    if (callback != null) {
                        callback.onAdError(adError);
                    }
                }
            });
        }

        @Override
        public final void onAdPlayError(final AdError2 adError, final AdInfoBase adInfo) {
            SessionManager.getInstance().runOnMainThread(new Runnable() {
                @Override
                public final void run() {
                    RewardAdCallback callback = RewardAdManager.this.listener;
                    if (callback != null) {
                        callback.onAdPlayError(adError, adInfo);
                    }
                }
            });
        }

        @Override
        public final void onAdShow(final AdInfoBase adInfo) {
            SessionManager.getInstance().runOnMainThread(new Runnable() {
                @Override
                public final void run() {
                    RewardAdCallback callback = RewardAdManager.this.listener;
                    if (callback != null) {
                        callback.onAdShow(adInfo);
                    }
                }
            });
        }

        @Override
        public final void onAdClick(final AdInfoBase adInfo) {
            SessionManager.getInstance().runOnMainThread(new Runnable() {
                @Override
                public final void run() {
                    RewardAdCallback callback = RewardAdManager.this.listener;
                    if (callback != null) {
                        callback.onAdClick(adInfo);
                    }
                }
            });
        }

        @Override
        public final void onAdPlayed(final AdInfoBase adInfo) {
            SessionManager.getInstance().runOnMainThread(new Runnable() {
                @Override
                public final void run() {
                    RewardAdCallback callback = RewardAdManager.this.listener;
                    if (callback != null) {
                        callback.onAdPlayed(adInfo);
                    }
                }
            });
        }

        @Override
        public final void onAdReward(final AdInfoBase adInfo) {
            SessionManager.getInstance().runOnMainThread(new Runnable() {
                @Override
                public final void run() {
                    RewardAdCallback callback = RewardAdManager.this.listener;
                    if (callback != null) {
                        callback.onAdReward(adInfo);
                    }
                }
            });
        }

        @Override
        public final void onRewardedVideoAdLoaded() {
            SessionManager.getInstance().runOnMainThread(new Runnable() {
                @Override
                public final void run() {
                    RewardAdCallback callback = RewardAdManager.this.listener;
                    if (callback != null) {
                        callback.onRewardedVideoAdLoaded();
                    }
                }
            });
        }
    };

    /**
     * context must be an Activity, because it is cast for activityRef and a ClassCastException
     * follows otherwise; only its application context is held strongly.
     */
    public RewardAdManager(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
        this.appContext = context.getApplicationContext();
        this.activityRef = new WeakReference<>((Activity) context);
        // An existing entry is reused only if it is a RewardedVideoAdapter; a missing entry or one
        // of another BaseAdHandler type is replaced by a new adapter stored under the same id.
        BaseAdHandler handler = (BaseAdHandler) ((ConcurrentHashMap) ExtraParamsManager.getInstance().pathData).get(adUnitId);
        if (handler == null || !(handler instanceof RewardedVideoAdapter)) {
            handler = new RewardedVideoAdapter(context, adUnitId);
            ((ConcurrentHashMap) ExtraParamsManager.getInstance().pathData).put(adUnitId, handler);
        }
        this.adCore = (RewardedVideoAdapter) handler;
    }

    /**
     * Returns the activity while it is still reachable, otherwise the application context.
     */
    public final Context getContext() {
        Activity activity;
        if (this.activityRef != null) {
            activity = this.activityRef.get();
        } else {
            activity = null;
        }
        return activity != null ? activity : this.appContext;
    }

    /**
     * Each call reports a load start, including silent preloads. preload sets AdContext.enabled
     * and, when true, leaves the AdContext without a listener. Example: loadAd(activity, false)
     * yields an AdContext with enabled false, listener proxyListener and context activity.
     */
    public final void loadAd(Context context, boolean preload) {
        AdReporter.report(this.adUnitId, "reward", "load", "start", "");
        BaseAdHandler handler = this.adCore;
        RewardAdRequester requester = this.proxyListener;
        Objects.requireNonNull(handler);
        AdContext request = new AdContext();
        request.enabled = preload;
        // 预加载时不回调监听
        if (!preload) {
            request.listener = requester;
        }
        request.context = context;
        // The adapter's own context and placementId fill the first and third arguments; the
        // caller's context reaches the adapter only inside the AdContext.
        handler.request(handler.context, "1", handler.placementId, request);
    }
}

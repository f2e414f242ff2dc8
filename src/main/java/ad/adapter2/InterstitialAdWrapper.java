/*
 * Adapts a mediation interstitial slot onto an InterstitialManager built for the position id.
 * loadAd installs a listener on the manager that turns its load, show, click and reward callbacks
 * into calls on the ad and media listeners stored in this wrapper. Every show variant hands an
 * activity to the manager. isValid checks the shared session, peeks at the manager's cache and
 * starts a reload when nothing is cached. The last loaded or rewarded AdInfoBase is kept in ad and
 * feeds the eCPM getters. The callbacks read the listener fields when they fire, so a listener set
 * after loadAd still receives later events.
 */
package ad.adapter2;

import analytics.StatisticsManager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.ADRewardListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.qq.e.mediation.interfaces.BaseInterstitialAd;

import ads.model.AdInfoBase;
import ads.model.AdStatusInfo;
import ads.model.AdBaseAdapter;
import ads.model.AdReporter;

import ad.bidding.BaseAdHandler;
import kotlin.jvm.internal.Intrinsics;
import ad.bidding.AdError2;

import ads.loader.AdInfo2;
import ads.loader.SessionManager;

import ad.bidding2.AdUnit;

import app.interstitial.InterstitialManager;
import app.interstitial.InterstitialLoadListener;

import ad.callback.InterstitialAdListener2;

import app.util.StringDecoder;

/**
 * Unified interstitial ad wrapper delegating to InterstitialManager.
 */
public final class InterstitialAdWrapper extends BaseInterstitialAd {

    /**
     * Used by the no-argument show() and showAsPopupWindow(); the variants that take an activity
     * ignore it.
     */
    public final Activity activity;

    /**
     * Created once in the constructor for posId. All loading, caching and showing for this wrapper
     * goes through this manager.
     */
    public final InterstitialManager adManager;

    /**
     * Set by setAdListener, which wraps any plain listener so this field can always take
     * onEcpmReceived. It is null until set, and every callback checks it first.
     */
    public InterstitialAdListener2 adListener;
    public UnifiedInterstitialMediaListener mediaListener;
    /**
     * Last AdInfoBase delivered by onAdLoaded or onAdRewarded. It is cast to AdInfo2 when read, so
     * it must hold that type.
     */
    public AdInfoBase ad;

    public InterstitialAdWrapper(Activity activity, String appId, String posId, String extra) {
        super(activity, appId, posId, extra);
        this.activity = activity;
        this.adManager = new InterstitialManager(activity, posId);
    }

    public final Activity getContext() {
        return activity;
    }

    @Override
    public void close() {
        // No-op
    }

    @Override
    public void destory() {
        // No-op
    }

    @Override
    public int getAdPatternType() {
        // Returns a fixed pattern type of 0 whatever ad is loaded.
        return 0;
    }

    @Override
    public int getECPM() {
        AdInfoBase info = ad;
        // Truncates the double price to int, so 12.9 becomes 12. It returns -1 while no ad has
        // been stored.
        return info == null ? -1 : (int) (((AdInfo2) info).adsourcePrice);
    }

    @Override
    public String getECPMLevel() {
        AdInfoBase info = ad;
        // Returns an empty string until an ad is stored; after that, the integer ecpmLevel as
        // decimal text, so 3 gives "3".
        return info == null ? "" : Integer.valueOf(((AdInfo2) info).ecpmLevel).toString();
    }

    @Override
    public int getVideoDuration() {
        return 0;
    }

    /**
     * Readiness is computed only when SessionManager has a context, an app id and an app key.
     * Otherwise it logs an error and returns false without reporting anything.
     */
    @Override
    public boolean isValid() {
        InterstitialManager manager = adManager;
        Context sdkContext = SessionManager.getInstance().context;
        AdStatusInfo status = null;
        boolean isReady = false;
        if (sdkContext != null && !TextUtils.isEmpty(SessionManager.getInstance().getAppId())
                && !TextUtils.isEmpty(SessionManager.getInstance().getAppKey())) {
            BaseAdHandler handler = manager.adCache;
            Context managerContext = manager.appContext;
            boolean loading = handler.isReady();
            // A non-null cached unit means an ad is available. Its adapter supplies the AdInfo2
            // stored in the status.
            AdUnit adUnit = handler.peekCachedAd(managerContext, false);
            AdInfo2 info = adUnit != null ? AdInfo2.fromTrackable(adUnit.adapter) : null;
            boolean hasAd = adUnit != null;
            status = new AdStatusInfo(loading, hasAd, info);
            // Nothing cached: start a new load when allowed
            if (!hasAd && manager.isReady() && !TextUtils.isEmpty(manager.adCache.placementId)) {
                // This reload passes true to loadInterstitial, while loadAd and loadFullScreenAD
                // pass false.
                manager.loadInterstitial(manager.getContextForUi(), true);
            }
        } else {
            Log.e("", "SDK init error!");
        }

        // status stays null on the session-failure path, so nothing is reported there and false is
        // returned.
        if (status != null) {
            isReady = status.isReady;
            // Each completed check reports the result for the placement, whether it is true or
            // false.
            AdReporter.report(manager.placementId, "inter", "isready", String.valueOf(isReady), "");
        }
        return isReady;
    }

    @Override
    public void loadAd() {
        // Replaces any listener installed by an earlier loadAd call. The anonymous class reads
        // adListener and mediaListener from this wrapper each time an event arrives.
        adManager.listener = new InterstitialLoadListener() {

            @Override
            public void onAdClicked(AdInfoBase info) {
                UnifiedInterstitialADListener listener = adListener;
                if (listener != null) {
                    listener.onADClicked();
                }
            }

            @Override
            public void onAdClosed() {
                UnifiedInterstitialADListener listener = adListener;
                if (listener != null) {
                    // The manager's close event reaches the ad listener as onADReceive.
                    listener.onADReceive();
                }
            }

            @Override
            public void onAdLoadFailed(AdError2 error) {
                // A null error throws here. Otherwise its message is forwarded with code -1.
                Intrinsics.checkNotNull(error, StringDecoder.decode(""));
                UnifiedInterstitialMediaListener mediaListener = InterstitialAdWrapper.this.mediaListener;
                if (mediaListener != null) {
                    mediaListener.onVideoError(new AdError(-1, (String) error.message));
                }
            }

            @Override
            public void onAdLoaded(AdInfoBase info) {
                // Storing the info here is what lets getECPM and getECPMLevel return real values
                // instead of -1 and "".
                ad = info;
                UnifiedInterstitialMediaListener mediaListener = InterstitialAdWrapper.this.mediaListener;
                if (mediaListener != null) {
                    mediaListener.onVideoStart();
                }
            }

            @Override
            public void onAdRewarded(AdInfoBase info) {
                ad = info;
                InterstitialAdListener2 adListener = InterstitialAdWrapper.this.adListener;
                if (adListener != null) {
                    // A null info gives index -1 and price 0.0. Otherwise both values come from
                    // the AdInfo2 fields.
                    adListener.onEcpmReceived(info == null ? -1 : ((AdInfo2) info).adsourceIndex, info == null ? 0.0 : ((AdInfo2) info).adsourcePrice);
                }
            }

            @Override
            public void onAdShowFailed(AdError2 error) {
                Intrinsics.checkNotNull(error, StringDecoder.decode(""));
                UnifiedInterstitialADListener adListener = InterstitialAdWrapper.this.adListener;
                if (adListener != null) {
                    // A show failure reaches the ad listener as onNoAD with code -1 and the error
                    // message.
                    adListener.onNoAD(new AdError(-1, (String) error.message));
                }
            }

            @Override
            public void onAdShown(AdInfoBase info) {
                UnifiedInterstitialMediaListener mediaListener = InterstitialAdWrapper.this.mediaListener;
                if (mediaListener != null) {
                    mediaListener.onVideoComplete();
                }
            }

            @Override
            public void onAdVideoEnd(AdInfoBase info) {
                UnifiedInterstitialADListener adListener = InterstitialAdWrapper.this.adListener;
                if (adListener != null) {
                    // The manager's video-end event is delivered to the ad listener as onADClosed.
                    adListener.onADClosed();
                }
            }

            @Override
            public void showAd(AdInfoBase info, boolean loggedIn) {
                // Only records an analytics event with the loggedIn flag as text. No listener of
                // this wrapper is notified.
                String tag = StringDecoder.decode("");
                String message = StringDecoder.decode("");
                String param = String.valueOf(loggedIn);
                StatisticsManager.INSTANCE.onEventWithParam(tag, message, param);
            }

            // Left empty, so this manager hook has no effect on the wrapper.
            @Override
            public void loadAd(Context context, AdInfoBase adInfo, AdBaseAdapter adapter) {
            }
        };
        // The load uses the manager's own UI context, not the activity field.
        Context context = adManager.getContextForUi();
        adManager.loadInterstitial(context, false);
    }

    @Override
    public void loadFullScreenAD() {
        // Loads the same way as loadAd but installs no listener. Events therefore go to whatever
        // listener an earlier loadAd set, or to none.
        Context context = adManager.getContextForUi();
        adManager.loadInterstitial(context, false);
    }

    @Override
    public void setAdListener(UnifiedInterstitialADListener listener) {
        // A listener that already implements InterstitialAdListener2 is kept as it is; any other
        // is wrapped in InterstitialListenerAdapter.
        if (listener instanceof InterstitialAdListener2) {
            adListener = (InterstitialAdListener2) listener;
        } else {
            adListener = new InterstitialListenerAdapter(listener);
        }
    }

    @Override
    public void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy) {
        // No-op
    }

    @Override
    public void setMaxVideoDuration(int duration) {
        // No-op
    }

    @Override
    public void setMinVideoDuration(int duration) {
        // No-op
    }

    @Override
    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
        // Read only by the load-failure, loaded and shown callbacks.
        mediaListener = listener;
    }

    @Override
    public void setRewardListener(ADRewardListener listener) {
        // No-op
    }

    @Override
    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        // No-op
    }

    @Override
    public void setVideoOption(VideoOption option) {
        // No-op
    }

    @Override
    public void setVideoPlayPolicy(int playPolicy) {
        // No-op
    }

    @Override
    public void show() {
        // All five show variants delegate to the manager. The forms without an argument use the
        // constructor's activity.
        adManager.show(activity);
    }

    @Override
    public void showAsPopupWindow() {
        adManager.show(activity);
    }

    @Override
    public void showFullScreenAD(Activity activity) {
        adManager.show(activity);
    }

    @Override
    public void show(Activity activity) {
        adManager.show(activity);
    }

    @Override
    public void showAsPopupWindow(Activity activity) {
        adManager.show(activity);
    }
}

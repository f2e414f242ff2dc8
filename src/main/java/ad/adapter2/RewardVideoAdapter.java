/*
 * Adapts a RewardAdManager to the BaseRewardAd mediation interface. loadAD installs a
 * RewardAdRequester on the manager that maps each reward callback to a numbered ADEvent, then
 * starts loading. showAD checks SDK initialisation, takes a cached ad from the manager's adCore
 * under its lock and posts an AdShowTask to run it. Three fields carry state between callbacks and
 * getters. expireTime is set when a video loads, while adData and shown are set only when an ad is
 * shown, so the eCPM getters report nothing until then.
 */
package ad.adapter2;

import analytics.StatisticsManager;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.mediation.interfaces.BaseRewardAd;

import ad.bidding.AdError2;
import ad.reward.RewardAdCallback;
import ad.reward.RewardAdManager;
import ad.reward.RewardAdRequester;
import ads.config.AdUtils;
import ads.loader.AdInfo2;
import ads.loader.SessionManager;
import ads.model.AdInfoBase;
import ads.model.AdBaseAdapter;
import ads.model.AdReporter;
import ads.task.TaskExecutor;
import app.ads2.AdShowTask;
import ad.bidding2.AdUnit;
import ad.cache.CachedAd;
import app.clean.handler.AdEventUtils;
import app.util.StringDecoder;
import app.ads2.RewardedVideoAdapter;

public final class RewardVideoAdapter extends BaseRewardAd {
    /**
     * Kept for showAD; when it is null, showAD falls back to the manager's context if that context
     * is an Activity.
     */
    public final Activity activity;
    public AdInfoBase adData;
    public ADListener adListener;
    public long expireTime;
    public final RewardAdManager loader;
    public boolean shown;

    public final Activity getContext() {
        return this.activity;
    }

    public RewardVideoAdapter(Activity activity, String appId, String posId, String placementId) {
        super(activity, appId, posId, placementId);
        String decode = StringDecoder.decode("");
        String decode2 = StringDecoder.decode("");
        String decode3 = StringDecoder.decode("");
        this.activity = activity;
        // The manager is built once from this activity and posId, and every load and show goes
        // through it.
        RewardAdManager adLoader = new RewardAdManager(activity, posId);
        this.loader = adLoader;
    }

    @Override // com.qq.e.mediation.interfaces.BaseRewardAd
    public void loadAD() {
        RewardAdManager loader = this.loader;
        // Replaced on each loadAD call. The init-failure branch of showAD also reports through
        // this listener.
        loader.listener = new RewardAdRequester() {
            @Override
            public void onAdClick(AdInfoBase adInfo) {
                ADListener listener = RewardVideoAdapter.this.adListener;
                if (listener != null) {
                    AdEventUtils.showEvent(6, listener);
                }
            }

            @Override
            public void playAd(AdInfoBase adInfo, boolean z) {
                // Only the flag is recorded, as a string parameter of a statistics event.
                StatisticsManager.INSTANCE.onEventWithParam(StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(z));
            }

            @Override
            public void onAdShow(AdInfoBase adInfo) {
                RewardVideoAdapter adapter = RewardVideoAdapter.this;
                // Stored before any event, so the parameters below and both eCPM getters see the
                // shown ad.
                adapter.adData = adInfo;
                ADListener listener = adapter.adListener;
                if (listener != null) {
                    AdEventUtils.showEvent(3, listener);
                }
                RewardVideoAdapter adapter1 = RewardVideoAdapter.this;
                ADListener listener1 = adapter1.adListener;
                if (listener1 != null) {
                    Object[] params = new Object[2];
                    AdInfoBase data = adapter1.adData;
                    // The parameters are the ad's adsourceIndex and adsourcePrice, each null when
                    // adData is null.
                    params[0] = data == null ? null : Integer.valueOf(((AdInfo2) data).adsourceIndex);
                    AdInfoBase data1 = RewardVideoAdapter.this.adData;
                    params[1] = data1 != null ? Double.valueOf(((AdInfo2) data1).adsourcePrice) : null;
                    listener1.onADEvent(new ADEvent(4, params));
                }
                // Set after both events, so hasShown still returns false while the listener
                // handles them.
                RewardVideoAdapter.this.shown = true;
            }

            @Override
            public void onAdClose(AdInfoBase adInfo) {
                ADListener listener = RewardVideoAdapter.this.adListener;
                if (listener != null) {
                    AdEventUtils.showEvent(8, listener);
                }
            }

            @Override
            public void onAdError(AdError2 error) {
                ADListener listener = RewardVideoAdapter.this.adListener;
                if (listener != null) {
                    // Load errors and play errors (below) share event 9, with a code of -1 and the
                    // error's message.
                    listener.onADEvent(new ADEvent(9, new Object[]{Integer.valueOf(-1), (String) error.message}));
                }
            }

            @Override
            public void onAdPlayError(AdError2 error, AdInfoBase adInfo) {
                ADListener listener = RewardVideoAdapter.this.adListener;
                if (listener != null) {
                    listener.onADEvent(new ADEvent(9, new Object[]{Integer.valueOf(-1), (String) error.message}));
                }
            }

            @Override
            public void onAdPlayed(AdInfoBase adInfo) {
                ADListener listener = RewardVideoAdapter.this.adListener;
                if (listener != null) {
                    AdEventUtils.showEvent(7, listener);
                }
            }

            @Override
            public void onAdReward(AdInfoBase adInfo) {
                ADListener listener = RewardVideoAdapter.this.adListener;
                if (listener != null) {
                    AdEventUtils.showEvent(5, listener);
                }
            }

            @Override
            public void onAdReady(AdInfoBase adInfo) {
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                // Events 1 and 2 are sent in that order, each only if a listener is set, before
                // the expiry time is recorded.
                ADListener listener = RewardVideoAdapter.this.adListener;
                if (listener != null) {
                    AdEventUtils.showEvent(1, listener);
                }
                ADListener listener1 = RewardVideoAdapter.this.adListener;
                if (listener1 != null) {
                    AdEventUtils.showEvent(2, listener1);
                }
                // A loaded ad stays valid for 30 minutes
                RewardVideoAdapter.this.expireTime = SystemClock.elapsedRealtime() + 1800000L;
            }

            @Override
            public void loadAd(Context context2, AdInfoBase adInfoBase, AdBaseAdapter adInfoStack) {
            }
        };
        // Loading uses the manager's own context rather than the adapter's activity.
        loader.loadAd(loader.getContext(), false);
    }

    @Override // com.qq.e.mediation.interfaces.BaseRewardAd
    public void setAdListener(ADListener listener) {
        this.adListener = listener;
    }

    @Override // com.qq.e.mediation.interfaces.BaseRewardAd
    public void showAD() {
        RewardAdManager loader = this.loader;
        Activity activity = this.activity;
        // The start report comes before the initialisation check, so it is recorded even when the
        // show then fails.
        AdReporter.report(loader.adUnitId, "reward", "show", "start", "");
        // Showing needs an initialised SDK with app credentials
        if (SessionManager.getInstance().context != null && !TextUtils.isEmpty(SessionManager.getInstance().getAppId())
                && !TextUtils.isEmpty(SessionManager.getInstance().getAppKey())) {
            if (activity == null) {
                Context context = loader.getContext();
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
            }
            // A null activity is only logged; the cache lookup below still runs with it.
            if (activity == null) {
                Log.e(loader.tag, "RewardedVideo Show Activity is null.");
            }
            RewardedVideoAdapter cacheManager = loader.adCore;
            RewardAdCallback callback = loader.proxyListener;
            // Peeking, marking the unit used, consuming a slot and incrementing errorCode happen
            // as one step under the adCore's lock. Other code synchronising on adCore therefore
            // never sees the unit partway through.
            synchronized (cacheManager) {
                AdUnit cachedAd = cacheManager.peekCachedAd(activity, true);
                if (cachedAd == null) {
                    // Without a cached unit, the proxy listener gets a play error with code 4001
                    // and an AdInfo2 built from null.
                    AdError2 error = AdUtils.createAdError("4001", "", "No Cache.");
                    if (callback != null) {
                        callback.onAdPlayError(error, AdInfo2.fromTrackable(null));
                    }
                } else if (cachedAd.adapter instanceof CachedAd) {
                    cacheManager.markUsed(cachedAd);
                    cacheManager.consumeSlot();
                    // errorCode rises by one on each show of this unit, for example from 0 to 1.
                    cachedAd.setErrorCode(cachedAd.errorCode + 1);
                    // The show itself runs as a task on the executor rather than inside the lock.
                    TaskExecutor.getInstance()
                            .postDelayed(new AdShowTask(cacheManager, cachedAd, "", activity, null, callback), 0L);
                }
            }
        } else {
            // The error goes to loader.listener. If loadAD has run, that is the requester above,
            // so it reaches onAdPlayError and becomes event 9 with code -1.
            AdError2 error = AdUtils.createAdError("9999", "", "sdk init error");
            RewardAdCallback listener = loader.listener;
            if (listener != null) {
                listener.onAdPlayError(error, AdInfo2.fromTrackable(null));
            }
            Log.e(loader.tag, "SDK init error!");
        }
    }

    @Override // com.qq.e.mediation.interfaces.BaseRewardAd
    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    @Override // com.qq.e.mediation.interfaces.BaseRewardAd
    public boolean hasShown() {
        // True only once onAdShow has fired; nothing here resets it.
        return this.shown;
    }

    @Override // com.qq.e.mediation.interfaces.BaseRewardAd
    public int getECPM() {
        AdInfoBase adInfoBase = this.adData;
        if (adInfoBase == null) {
            return -1;
        }
        // The price is truncated: 5.7 gives 5. The result stays -1 until an ad is shown.
        return (int) ((AdInfo2) adInfoBase).adsourcePrice;
    }

    @Override // com.qq.e.mediation.interfaces.BaseRewardAd
    public String getECPMLevel() {
        AdInfoBase adInfoBase = this.adData;
        // Without a shown ad, String.valueOf receives a null Integer and returns the text "null".
        Integer valueOf = adInfoBase == null ? null : Integer.valueOf(((AdInfo2) adInfoBase).ecpmLevel);
        return String.valueOf(valueOf);
    }

    @Override // com.qq.e.mediation.interfaces.BaseRewardAd
    public long getExpireTimestamp() {
        // Zero until a video has loaded. After that it is a time on the
        // SystemClock.elapsedRealtime clock, not wall-clock time.
        return this.expireTime;
    }

    @Override // com.qq.e.mediation.interfaces.BaseRewardAd
    public int getVideoDuration() {
        // Always 0; volume and server-side verification settings are ignored as well.
        return 0;
    }

    @Override // com.qq.e.mediation.interfaces.BaseRewardAd
    public void setVolumeOn(boolean z) {
    }
}

/*
 * Gates ad loading and readiness checks on a per-tracker daily cap and pacing interval kept by
 * OfferCapCache. loadAd reports a LoadError through the bridge callback and stops when either
 * limit applies; otherwise it passes the request to SdkConfig2.load. canShowAd applies the same
 * limits unless canCache is true, then asks CapChecker whether everything is ready. getAdConfig
 * looks up a tracker in the stored setting for an app id.
 */
package app.ads3;

import ad.bidding2.BidItemBase;
import ad.bidding2.ImpressionTracker;
import ad.loader.CapChecker;
import ad.loader.LoadTask;

import ads.config2.AdSettingResult;
import ads.config2.AdSettingStore;
import ads.core.SdkConfig2;
import ads.loader.SessionManager;

import android.content.Context;

import app.ad.AdLoadBridge;

import listener.AdLoadListener;

import error.LoadError;

import java.util.Objects;

/**
 * Thin ad-loader entry point that checks cap/pacing before delegating to AdCore.
 */
public final class AdLoader {
    public Context appContext;
    /**
     * Created lazily without synchronization, so the context passed on the first getInstance call
     * is the one kept.
     */
    public static AdLoader instance;

    public AdLoader(Context context) {
        // Keeps the application context so the singleton does not hold a reference to an Activity.
        this.appContext = context.getApplicationContext();
    }

    public static AdLoader getInstance(Context context) {
        if (instance == null) {
            instance = new AdLoader(context);
        }
        return instance;
    }

    public final ImpressionTracker getAdConfig(String appId, String unitId) {
        AdSettingResult ps = AdSettingStore.getInstance(appContext).getSetting(appId);
        // When no setting is stored for appId, the method returns null instead of a tracker.
        if (ps == null) {
            return null;
        }

        return ps.getTracker(unitId);
    }

    public final void loadAd(String pos, ImpressionTracker ads,
                             BidItemBase imp, LoadTask.Callback2 listener) {
        Objects.requireNonNull(SessionManager.getInstance());
        // Cap is checked before pacing, so an ad that is both capped and pacing reports code
        // 20003.
        if (OfferCapCache.getInstance(appContext).isCapReached(ads)) {
            LoadError error = new LoadError("20003",
                    "Ad is out of cap!");
            // listener must be an AdLoadBridge.Callback or the cast throws ClassCastException; if
            // its inner callback is null, the failure is dropped.
            AdLoadListener callback = ((AdLoadBridge.Callback) listener).callback;
            if (callback != null) {
                callback.onAdLoadFailed(error);
            }
            return;
        }
        if (OfferCapCache.getInstance(appContext).isInPacing(ads)) {
            LoadError error = new LoadError("20004",
                    "Ad is in pacing!");
            AdLoadListener callback = ((AdLoadBridge.Callback) listener).callback;
            if (callback != null) {
                callback.onAdLoadFailed(error);
            }
            return;
        }
        SdkConfig2.getInstance();
        SdkConfig2.load(pos, false, ads, imp, listener);
    }

    public final boolean canShowAd(ImpressionTracker ads,
                                   BidItemBase imp, boolean canCache) {
        if (appContext == null || ads == null) {
            return false;
        }
        Objects.requireNonNull(SessionManager.getInstance());
        // When canCache is true, cap and pacing are skipped and only readiness decides.
        if (canCache) {
            SdkConfig2.getInstance();
            return CapChecker.isAllReady(ads, imp);
        }
        if (!OfferCapCache.getInstance(appContext).isCapReached(ads)
                && !OfferCapCache.getInstance(appContext).isInPacing(ads)) {
            SdkConfig2.getInstance();
            if (CapChecker.isAllReady(ads, imp)) {
                return true;
            }
        }
        return false;
    }
}

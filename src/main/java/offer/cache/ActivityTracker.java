/*
 * A RequestListener for a single bid. onSuccess parses the response. If parsing gives no offer, or
 * on onFailure or onError, control goes to fail. Otherwise it copies the bid info onto the offer
 * and stores the raw JSON in preferences under the cache key. It then tells the listener that data
 * loaded and starts a preload whose outcome goes to an OfferLoadCallback.
 */
package offer.cache;

import ad.bidding.AdError2;

import ad.bidding2.BidItem;
import ad.bidding2.ExpiryInfo;

import ads.core.SdkConfig2;

import ads.util.PrefsUtils;

import app.ad.loader.LoadFailureCallback;

import app.net.JunkSizeUtils;

import app.request.RequestListener;

import error.LoadError;

import listener.AdLoadListener;

import sdk.info.DeviceInfo;

import org.json.JSONObject;

/**
 * Handles the Open API response for an offer OfferCacheManager did not have cached: a parsed offer
 * is cached under the OfferCacheKeys key and preloaded; anything else clears the loading flag and
 * is reported as "30001".
 */
public final class ActivityTracker implements RequestListener {
    public final OfferCacheManager manager;
    public final BidItem bidItem;
    /**
     * It is cast to LoadFailureCallback before use, so any other implementation throws
     * ClassCastException.
     */
    public final OfferCacheManager.LoadCallback callback;

    public ActivityTracker(OfferCacheManager manager, BidItem bidItem, OfferCacheManager.LoadCallback callback) {
        this.manager = manager;
        this.bidItem = bidItem;
        this.callback = callback;
    }

    @Override
    public void onStart(int type) {
    }

    @Override
    public void onSuccess(int type, Object msg) {
        ExpiryInfo offer = null;
        try {
            // A null msg throws inside the try and leaves offer null, which is then reported as
            // "No Ad Return."
            offer = JunkSizeUtils.parseOffer(bidItem, new JSONObject(msg.toString()));
        } catch (Throwable ignored) {
        }
        if (offer == null) {
            // A response that cannot be parsed is reported with its own text as the reason.
            fail(msg != null ? msg.toString() : "No Ad Return.");
            return;
        }
        DeviceInfo.copyAdInfo(bidItem, offer);
        // The raw response text is stored, not the parsed offer, under the same key that fail uses
        // for the loading flag.
        PrefsUtils.putStringPref(manager.context, "anythink_onlineapi_file", OfferCacheKeys.getInstance().buildKey(bidItem), msg.toString());
        if (callback != null) {
            AdLoadListener listener = ((LoadFailureCallback) callback).listener;
            if (listener != null) {
                listener.onAdDataLoaded();
            }
        }
        // The loading flag stays set here. The preload result goes to OfferLoadCallback, which
        // receives this manager, bid, callback and parsed offer.
        SdkConfig2.getInstance().preloadOffer(bidItem.title, false,
                offer, bidItem.next, new OfferLoadCallback(manager, bidItem, callback, offer));
    }

    @Override
    public void onFailure(int type) {
        // A failure here carries no message, so it is reported as "Cancel Request."
        fail("Cancel Request.");
    }

    @Override
    public void onError(int type, String e, AdError2 adError) {
        fail(e);
    }

    private void fail(String reason) {
        // The key comes from buildKey(bidItem), the same key the response is stored under on
        // success.
        manager.loadingFlags.put(OfferCacheKeys.getInstance().buildKey(bidItem), false);
        if (callback != null) {
            ((LoadFailureCallback) callback).notifyLoadFailed(null, new LoadError("30001", reason));
        }
    }
}

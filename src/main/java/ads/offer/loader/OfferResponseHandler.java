/*
 * Handles the network result of a bid request that OfferLoader.loadOffer starts on a cache miss. A
 * parseable response is saved to shared preferences under the landing URL, so the next loadOffer
 * finds it in cache. The handler then fires event 10, reports onOfferLoaded and continues into
 * OfferLoader.requestOffer. Errors, cancellation and unparseable data clear the shared loading
 * flag and report failure code 30001.
 */
package ads.offer.loader;

import ads.config.AdUtils;

import ads.core.OfferTracker;

import event.ErrorInfo;
import error.LoadError;

import app.ad.loader.AdLoadCallbackAdapter;

import app.request.RequestListener;

import ad.bidding.AdError2;

import ad.bidding2.BannerAd;
import ad.bidding2.BidItem;


import ads.util.PrefsUtils;

import sdk.info.DeviceInfo;

import org.json.JSONObject;

public final class OfferResponseHandler implements RequestListener {
    public final OfferLoader offerLoader;
    public final BidItem bidItem;
    public final OfferLoader.OfferCallback callback;

    public OfferResponseHandler(OfferLoader offerLoader, BidItem bidItem, OfferLoader.OfferCallback callback) {
        this.offerLoader = offerLoader;
        this.bidItem = bidItem;
        this.callback = callback;
    }

    @Override
    public void onStart(int flags) {
    }

    @Override
    public void onError(int flags, String reason, AdError2 errorCode) {
        // Clears the flag so the same offer can be requested again; the error reason is passed
        // through as the message.
        offerLoader.loadingStates.put(bidItem.title + bidItem.landingUrl, false);
        if (callback != null) {
            ((AdLoadCallbackAdapter) callback).onOfferLoadFailed(null, new LoadError("30001", reason));
        }
    }

    @Override
    public void onSuccess(int flags, Object data) {
        BannerAd bannerAd = null;
        try {
            // Any parse failure, including null data throwing at toString, leaves bannerAd null
            // and takes the failure branch.
            JSONObject jsonObject = new JSONObject(data.toString());
            bannerAd = AdUtils.parseAdResponse(bidItem.landingUrl, jsonObject);
        } catch (Exception ignored) {
        }

        if (bannerAd != null) {
            DeviceInfo.copyAdInfo(bidItem, bannerAd);
            // Event 10 fires on every successful network load, without the once-only win-notice
            // flag used for type 4.
            OfferTracker.dispatchEvent(10, bannerAd, new ErrorInfo(bidItem.iconUrl, ""));

            // Stores the raw response text under the landing URL, the key that loadCachedOffer
            // reads.
            PrefsUtils.putStringPref(offerLoader.context, "anythinkadx_file", bidItem.landingUrl, data.toString());

            if (callback != null) {
                ((AdLoadCallbackAdapter) callback).onOfferLoaded();
            }
            offerLoader.requestOffer(bannerAd, bidItem, callback);
        } else {
            // Reports the raw response text as the message, or "No Ad Return." when data is null.
            offerLoader.loadingStates.put(bidItem.title + bidItem.landingUrl, false);
            if (callback != null) {
                ((AdLoadCallbackAdapter) callback).onOfferLoadFailed(null, new LoadError("30001", data != null ? data.toString() : "No Ad Return."));
            }
        }
    }

    @Override
    public void onFailure(int flags) {
        // Clears the flag and reports failure 30001 with the message "Cancel Request." to the
        // callback.
        offerLoader.loadingStates.put(bidItem.title + bidItem.landingUrl, false);
        if (callback != null) {
            ((AdLoadCallbackAdapter) callback).onOfferLoadFailed(null, new LoadError("30001", "Cancel Request."));
        }
    }
}

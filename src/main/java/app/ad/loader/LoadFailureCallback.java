/*
 * Receives failures from OfferCacheManager for one loader, sends tracking event 34 when an ad is
 * supplied, and passes the error to an optional listener, the same failure path
 * AdLoadCallbackAdapter uses for OfferLoader.
 */
package app.ad.loader;

import ads.core.OfferTracker;

import event.ErrorInfo;
import error.LoadError;

import ad.bidding2.ExpiryInfo;

import listener.AdLoadListener;

import offer.cache.OfferCacheManager;

public final class LoadFailureCallback implements OfferCacheManager.LoadCallback {

    public final BaseAdLoader loader;
    public final AdLoadListener listener;

    public LoadFailureCallback(BaseAdLoader loader, AdLoadListener callback) {
        this.loader = loader;
        this.listener = callback;
    }

    /**
     * The event uses the loader's request iconUrl, so loader.request must be non-null when an ad
     * is supplied.
     */
    public final void notifyLoadFailed(ExpiryInfo ad, LoadError error) {
        if (ad != null) {
            OfferTracker.dispatchEvent(34, ad,
                    new ErrorInfo(loader.request.iconUrl, ""));
        }
        if (listener != null) {
            listener.onAdLoadFailed(error);
        }
    }
}

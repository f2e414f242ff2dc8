/*
 * Finishes a load served from a cached offer; both outcomes reset the item's loading flag so
 * requestOffer accepts the same item again.
 */
package offer.cache;

import ad.bidding2.BidItem;
import ad.bidding2.ExpiryInfo;

import ad.loader.LoadTask;

import event.ErrorInfo;
import error.LoadError;

import app.ad.loader.LoadFailureCallback;
import app.ad.loader.BaseAdLoader;

import ads.core.OfferTracker;

import listener.AdLoadListener;

public final class OfferLoadCallback implements LoadTask.Callback2 {

    public final BidItem offer;

    public final ExpiryInfo adData;

    public final OfferCacheManager.LoadCallback listener;

    public final OfferCacheManager manager;

    public OfferLoadCallback(OfferCacheManager manager, BidItem demo, OfferCacheManager.LoadCallback listener, ExpiryInfo adData) {
        this.manager = manager;
        this.offer = demo;
        this.listener = listener;
        this.adData = adData;
    }

    @Override
    public final void onSuccess() {
        // The flag is reset first, so it is cleared even when no listener was given.
        manager.loadingFlags.put(OfferCacheKeys.getInstance().buildKey(offer), false);
        if (listener != null) {
            LoadFailureCallback callback = (LoadFailureCallback) listener;
            BaseAdLoader loader = callback.loader;
            // The loader keeps the cached offer before the event is dispatched and before the
            // cache listener is told the ad is ready.
            loader.cachedAd = adData;
            OfferTracker.dispatchEvent(33, adData, new ErrorInfo(loader.request.iconUrl, ""));
            AdLoadListener cacheListener = callback.listener;
            if (cacheListener != null) {
                cacheListener.onAdCacheLoaded();
            }
        }
    }

    @Override
    public final void onFailure(LoadError error) {
        manager.loadingFlags.put(OfferCacheKeys.getInstance().buildKey(offer), false);
        // On failure the cached offer is passed along with the error.
        if (listener != null) {
            ((LoadFailureCallback) listener).notifyLoadFailed(adData, error);
        }
    }

}

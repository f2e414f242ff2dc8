/*
 * Adapts OfferLoader callbacks for one BaseAdLoader and forwards them to an optional
 * AdLoadListener. When an offer is cached it first stores the ad, the checker and a new
 * OfferClickHandler on the loader, then sends tracking event 33 and notifies the listener. A
 * failure sends event 34 only when an ad is supplied.
 */
package app.ad.loader;

import ads.core.OfferClickHandler;
import ads.core.OfferTracker;
import ads.offer.loader.OfferLoader;

import event.ErrorInfo;
import error.LoadError;

import ad.bidding2.BannerAd;

import com.anythink.expressad.reward.b.a;

import listener.AdLoadListener;

public final class AdLoadCallbackAdapter implements OfferLoader.OfferCallback {

    public final BaseAdLoader loader;
    public final AdLoadListener listener;

    public AdLoadCallbackAdapter(BaseAdLoader loader, AdLoadListener callback) {
        this.loader = loader;
        this.listener = callback;
    }

    @Override
    public final void onOfferLoaded() {
        if (listener != null) {
            listener.onAdDataLoaded();
        }
    }

    @Override
    public final void onOfferLoadFailed(BannerAd ad, LoadError error) {
        // Without an ad there is nothing to attach the tracking event to, but the listener is
        // still told of the failure.
        if (ad != null) {
            OfferTracker.dispatchEvent(34, ad,
                    new ErrorInfo(loader.request.iconUrl, ""));
        }
        if (listener != null) {
            listener.onAdLoadFailed(error);
        }
    }

    @Override
    public final void onOfferCached(BannerAd ad, a checker) {
        // These fields are set before the listener hears of the cache, so isReady called from
        // onAdCacheLoaded already sees the ad and checker.
        loader.cachedAd = ad;
        loader.rewardChecker = checker;
        loader.loaderHolder = new OfferClickHandler(loader.context, loader.request, ad);
        OfferTracker.dispatchEvent(33, ad,
                new ErrorInfo(loader.request.iconUrl, ""));
        if (listener != null) {
            listener.onAdCacheLoaded();
        }
    }
}

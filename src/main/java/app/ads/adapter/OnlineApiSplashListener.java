/*
 * Relays click, close, show and deeplink callbacks to the splash adapter's mImpressionListener,
 * which each method reads afresh on every call and skips when null. The listener must be an
 * AdCache, because every method casts it to one before calling its notify method.
 */
package app.ads.adapter;

import ads.core.AdCache;

import com.anythink.network.onlineapi.OnlineApiATSplashAdapter;

import splash.ad.ImpressionListener;

import app.offer.MyOfferAdListener;

public final class OnlineApiSplashListener implements MyOfferAdListener {
    public final OnlineApiATSplashAdapter adapter;

    public OnlineApiSplashListener(OnlineApiATSplashAdapter onlineApiATSplashAdapter) {
        this.adapter = onlineApiATSplashAdapter;
    }

    @Override
    public final void onAdClick() {
        ImpressionListener impressionListener = adapter.mImpressionListener;
        if (impressionListener != null) {
            ((AdCache) impressionListener).notifyAdClicked();
        }
    }

    @Override
    public final void onAdClosed() {
        ImpressionListener impressionListener = adapter.mImpressionListener;
        if (impressionListener != null) {
            ((AdCache) impressionListener).notifyAdClosed();
        }
    }

    @Override
    public final void onAdShow() {
        ImpressionListener impressionListener = adapter.mImpressionListener;
        if (impressionListener != null) {
            ((AdCache) impressionListener).notifyAdImpression();
        }
    }

    /**
     * The deeplink outcome flag becomes the argument of notifyAdReady, so here a deeplink callback
     * is what reports readiness.
     */
    @Override
    public final void onDeeplinkCallback(boolean z) {
        ImpressionListener impressionListener = adapter.mImpressionListener;
        if (impressionListener != null) {
            ((AdCache) impressionListener).notifyAdReady(z);
        }
    }
}

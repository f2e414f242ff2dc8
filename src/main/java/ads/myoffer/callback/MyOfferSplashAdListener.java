/*
 * Forwards the show, click and close events of an own-offer splash ad to the adapter's impression
 * listener. The listener is cast to AdCache and called as notifyAdImpression, notifyAdClicked and
 * notifyAdClosed. Deep-link results are ignored.
 */
package ads.myoffer.callback;

import ads.core.AdCache;

import com.anythink.network.myoffer.MyOfferATSplashAdapter;

import app.offer.MyOfferAdListener;

public final class MyOfferSplashAdListener implements MyOfferAdListener {
    public final MyOfferATSplashAdapter adapter;

    public MyOfferSplashAdListener(MyOfferATSplashAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onDeeplinkCallback(boolean successful) {}

    @Override
    public final void onAdShow() {
        // Each event checks for a null listener first. Events that arrive before a listener is
        // set, or after it is cleared, are therefore lost.
        if (adapter.mImpressionListener != null) {
            ((AdCache) adapter.mImpressionListener).notifyAdImpression();
        }
    }

    @Override
    public final void onAdClick() {
        if (adapter.mImpressionListener != null) {
            ((AdCache) adapter.mImpressionListener).notifyAdClicked();
        }
    }

    @Override
    public final void onAdClosed() {
        if (adapter.mImpressionListener != null) {
            ((AdCache) adapter.mImpressionListener).notifyAdClosed();
        }
    }
}

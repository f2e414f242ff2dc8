/*
 * Forwards offer ad callbacks for show, click, close and the deeplink result to the splash
 * adapter's impression listener, casting that listener to AdCache. The listener field is read
 * fresh on every callback, so changes after construction take effect, and a null listener makes
 * each call a no-op.
 */
package ad.adx;

import ads.core.AdCache;

import com.anythink.network.adx.AdxATSplashAdapter;

import splash.ad.ImpressionListener;

import app.offer.MyOfferAdListener;

public final class AdxSplashListener implements MyOfferAdListener {

    public final AdxATSplashAdapter adapter;

    public AdxSplashListener(AdxATSplashAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdShow() {
        // The cast requires mImpressionListener to be an AdCache instance, otherwise a
        // ClassCastException is thrown.
        final ImpressionListener listener = adapter.mImpressionListener;
        if (null != listener) {
            ((AdCache) listener).notifyAdImpression();
        }
    }

    @Override
    public final void onAdClick() {
        final ImpressionListener listener = adapter.mImpressionListener;
        if (null != listener) {
            ((AdCache) listener).notifyAdClicked();
        }
    }

    @Override
    public final void onAdClosed() {
        final ImpressionListener listener = adapter.mImpressionListener;
        if (null != listener) {
            ((AdCache) listener).notifyAdClosed();
        }
    }

    @Override
    public final void onDeeplinkCallback(boolean isSuccess) {
        final ImpressionListener listener = adapter.mImpressionListener;
        // The deeplink success flag is reported through notifyAdReady as is.
        if (null != listener) {
            ((AdCache) listener).notifyAdReady(isSuccess);
        }
    }

}

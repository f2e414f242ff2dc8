/*
 * Forwards offer ad callbacks for show, click, close and the deeplink result to the event listener
 * held by the wrapped banner adapter, casting that listener to AdEventHandler. Each callback reads
 * the adapter's listener field at the moment it fires, so a listener set or cleared after
 * construction is honored, and a null listener silently drops the event.
 */
package ad.adx;

import app.ads.AdEventHandler;

import ad.event.AdEventListener;

import com.anythink.network.adx.AdxATBannerAdapter;

import app.offer.MyOfferAdListener;

public final class AdxBannerListener implements MyOfferAdListener {

    public final AdxATBannerAdapter adapter;

    public AdxBannerListener(AdxATBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdShow() {
        // The cast requires the adapter's listener to be an AdEventHandler; any other
        // AdEventListener type throws ClassCastException here.
        final AdEventListener listener = adapter.listener;
        if (null != listener) {
            ((AdEventHandler) listener).onImpression();
        }
    }

    @Override
    public final void onAdClick() {
        final AdEventListener listener = adapter.listener;
        if (null != listener) {
            ((AdEventHandler) listener).onClick();
        }
    }

    @Override
    public final void onAdClosed() {
        final AdEventListener listener = adapter.listener;
        if (null != listener) {
            ((AdEventHandler) listener).onClose();
        }
    }

    @Override
    public final void onDeeplinkCallback(boolean isSuccess) {
        final AdEventListener listener = adapter.listener;
        // The deeplink outcome flag is passed to onStateChanged unchanged.
        if (null != listener) {
            ((AdEventHandler) listener).onStateChanged(isSuccess);
        }
    }

}

/*
 * Relays click, close, show and deeplink callbacks to the event listener in the banner adapter's
 * OooO00o field. Each method reads that field afresh on every call, so a listener set or cleared
 * after construction is honoured, and drops the event when the field is null.
 */
package app.ads.adapter;

import app.ads.AdEventHandler;

import ad.event.AdEventListener;

import com.anythink.network.onlineapi.OnlineApiATBannerAdapter;

import app.offer.MyOfferAdListener;

public final class OnlineApiBannerListener implements MyOfferAdListener {
    public final OnlineApiATBannerAdapter adapter;

    public OnlineApiBannerListener(OnlineApiATBannerAdapter onlineApiATBannerAdapter) {
        this.adapter = onlineApiATBannerAdapter;
    }

    @Override
    public final void onAdClick() {
        // The stored listener must be an AdEventHandler, or the cast throws ClassCastException.
        AdEventListener adEventListener = adapter.OooO00o;
        if (adEventListener != null) {
            ((AdEventHandler) adEventListener).onClick();
        }
    }

    @Override
    public final void onAdClosed() {
        AdEventListener adEventListener = adapter.OooO00o;
        if (adEventListener != null) {
            ((AdEventHandler) adEventListener).onClose();
        }
    }

    @Override
    public final void onAdShow() {
        AdEventListener adEventListener = adapter.OooO00o;
        if (adEventListener != null) {
            ((AdEventHandler) adEventListener).onImpression();
        }
    }

    /**
     * The deeplink result flag is passed through unchanged as the new state value.
     */
    @Override
    public final void onDeeplinkCallback(boolean z) {
        AdEventListener adEventListener = adapter.OooO00o;
        if (adEventListener != null) {
            ((AdEventHandler) adEventListener).onStateChanged(z);
        }
    }
}

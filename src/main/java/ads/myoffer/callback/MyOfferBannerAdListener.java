/*
 * Forwards the show, click and close events of an own-offer banner to the adapter's OooO00o field.
 * The field is cast to AdEventHandler and called as impression, click and close. Deep-link results
 * are ignored, and each event is dropped while that field is null.
 */
package ads.myoffer.callback;

import app.ads.AdEventHandler;

import com.anythink.network.myoffer.MyOfferATBannerAdapter;

import app.offer.MyOfferAdListener;

public final class MyOfferBannerAdListener implements MyOfferAdListener {
    public final MyOfferATBannerAdapter adapter;

    public MyOfferBannerAdListener(MyOfferATBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onDeeplinkCallback(boolean successful) {}

    @Override
    public final void onAdShow() {
        if (adapter.OooO00o != null) {
            ((AdEventHandler) adapter.OooO00o).onImpression();
        }
    }

    @Override
    public final void onAdClick() {
        if (adapter.OooO00o != null) {
            ((AdEventHandler) adapter.OooO00o).onClick();
        }
    }

    @Override
    public final void onAdClosed() {
        if (adapter.OooO00o != null) {
            ((AdEventHandler) adapter.OooO00o).onClose();
        }
    }
}

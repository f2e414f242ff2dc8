/*
 * Receives offer-loading events: load start, loaded offers and refreshed offers.
 */
package app.callback;

import java.util.List;

import ad.bidding2.AdOffer;

public interface OfferCallback {
    void onLoadStart();
    void onOffersLoaded(List<AdOffer> offers);
    void onOffersRefreshed(List<AdOffer> offers);
}

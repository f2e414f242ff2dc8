// Stand-in for the AnyThink (TopOn) SDK class com.anythink.basead.ui.SinglePictureSplashAdView, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.basead.ui;

import android.content.Context;

import ad.bidding2.BidItem;
import ad.bidding2.AdRequestInfo;

/** Single-picture own-offer splash. Tells the offer listener shown, clicked and closed. */
public class SinglePictureSplashAdView extends BaseSplashAdView {
    public SinglePictureSplashAdView(Context context, BidItem request, AdRequestInfo cachedAd, final app.offer.MyOfferAdListener listener) {
        super(context);
        if (listener != null) {
            setCallbacks(listener::onAdShow, listener::onAdClick, listener::onAdClosed);
        }
    }
}

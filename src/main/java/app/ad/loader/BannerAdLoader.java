/*
 * Banner loader that builds a BannerAdView from the cached ad once isReady passes.
 */
package app.ad.loader;

import android.content.Context;
import android.view.View;

import com.anythink.basead.ui.BannerAdView;

import ad.bidding2.BidItem;

import app.offer.MyOfferAdListener;

public final class BannerAdLoader extends BaseAdLoader {

    public MyOfferAdListener adListener;

    public BannerAdLoader(Context context, int source, BidItem request) {
        super(context, source, request);
    }

    /**
     * Returns null when not ready; isReady may itself fetch a cached offer into cachedAd first.
     */
    public final View createView() {
        return isReady() ? new BannerAdView(context, request, cachedAd, adListener) : null;
    }
}

/*
 * Carries the splash listener, view and countdown setting that SplashAdRunnable reads, and always
 * passes false as the base flag.
 */
package app.ad;

import android.content.Context;

import com.anythink.basead.ui.BaseSplashAdView;

import ad.bidding2.BidItem;

import app.offer.MyOfferAdListener;

import app.ads3.AdLoader;

public final class SplashAdLoader extends AdOffer {

    public MyOfferAdListener listener;

    public BaseSplashAdView splashView;

    public boolean countDownDisabled;

    public SplashAdLoader(Context context, BidItem bidItem, String placementId) {
        super(context, bidItem, placementId, false);
    }

    @Override
    public boolean canLoad() {
        // Returns true only when the config is valid and AdLoader allows the placement; any
        // exception is printed and treated as false.
        try {
            if (isConfigValid()) {
                return AdLoader.getInstance(context).canShowAd(placementId, bidItem.next, flag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}

/*
 * Splash loader holding the listener, countdown flag and view that SplashViewCreator reads and
 * fills in.
 */
package app.ad.loader;

import android.content.Context;

import com.anythink.basead.ui.BaseSplashAdView;

import ad.bidding2.BidItem;

import app.offer.MyOfferAdListener;

public final class SplashAdLoader extends BaseAdLoader {

    public MyOfferAdListener listener;
    public boolean dontCountDown;
    /**
     * Stays null until SplashViewCreator runs.
     */
    public BaseSplashAdView splashView;

    public SplashAdLoader(Context context, int source, BidItem request) {
        super(context, source, request);
    }
}

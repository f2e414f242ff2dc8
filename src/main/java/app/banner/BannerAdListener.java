/*
 * Callbacks that BannerView and its tasks send to the registered listener; each call is skipped
 * while no listener is set.
 */
package app.banner;

import ad.bidding.AdError2;
import ads.model.AdInfoBase;

public interface BannerAdListener {
    void onLoadStart();

    void onAdShown(AdInfoBase networkInfo);

    void onAdLoadFailed(AdError2 adError);

    void onAdClicked(AdInfoBase networkInfo);

    void onAdLoaded(AdInfoBase networkInfo);

    void onAdShowFailed(AdError2 adError);

    void onAdClosed(AdInfoBase networkInfo);

}

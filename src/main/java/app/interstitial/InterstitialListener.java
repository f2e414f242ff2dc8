/*
 * Callbacks for an interstitial ad's lifecycle: success events carry the ad's info, failures carry
 * an AdError2, and closing carries nothing.
 */
package app.interstitial;

import ad.bidding.AdError2;
import ads.model.AdInfoBase;

public interface InterstitialListener {

    void onAdLoaded(AdInfoBase ad);

    void onAdLoadFailed(AdError2 error);

    void onAdShowFailed(AdError2 error);

    void onAdClosed();

    void onAdShown(AdInfoBase ad);

    void onAdClicked(AdInfoBase ad);

    void onAdRewarded(AdInfoBase ad);

    void onAdVideoEnd(AdInfoBase ad);
}

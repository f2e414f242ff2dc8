/*
 * Callback contract for a splash ad's load lifecycle: data loaded, failure, timeout, loaded, shown
 * and changes of the loading state.
 */
package app.splash;

import ad.bidding.AdError2;
import ads.model.AdInfoBase;

public interface SplashAdListener {
    void onAdDataLoaded(AdInfoBase info, LoadedAd loadedAd);

    void onAdLoadFailed(AdError2 error);

    void onAdLoadTimeout();

    void onAdLoaded(AdInfoBase info);

    void onAdShown(AdInfoBase info);

    void onLoadStateChanged(boolean loading);
}

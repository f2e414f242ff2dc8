/*
 * Callback contract RewardAdManager uses to relay rewarded-video events to its listener, each
 * posted through SessionManager.runOnMainThread; onAdError and onRewardedVideoAdLoaded carry no ad
 * info.
 */
package ad.reward;

import ad.bidding.AdError2;
import ads.model.AdInfoBase;

public interface RewardAdCallback {

    void onAdShow(AdInfoBase adInfo);

    void onAdClick(AdInfoBase adInfo);

    void onAdClose(AdInfoBase adInfo);

    void onAdReady(AdInfoBase adInfo);

    void onAdError(AdError2 adError);

    void onAdPlayError(AdError2 adError, AdInfoBase adInfo);

    void onAdPlayed(AdInfoBase adInfo);

    void onAdReward(AdInfoBase adInfo);

    void onRewardedVideoAdLoaded();
}

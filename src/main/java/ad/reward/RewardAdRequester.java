/*
 * Adds loadAd and playAd requests to the callback contract; RewardAdManager forwards these only to
 * listeners implementing this interface.
 */
package ad.reward;

import android.content.Context;

import ads.model.AdBaseAdapter;
import ads.model.AdInfoBase;

public interface RewardAdRequester extends RewardAdCallback {
    void loadAd(Context context, AdInfoBase adInfo, AdBaseAdapter adBaseAdapter);

    void playAd(AdInfoBase adInfo, boolean flag);
}

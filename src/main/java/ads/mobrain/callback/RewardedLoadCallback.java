/*
 * Relays the load result of a rewarded video to the adapter. Caching sets the adapter flag OooO0o
 * and then reports success. A failure forwards the error code as a string and the raw error text,
 * without the "Gromore: " prefix used by the other load callbacks.
 */
package ads.mobrain.callback;

import com.anythink.network.mobrain.MobrainATRewardedVideoAdapter;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;

import ads.model.AdLoadCallback;

public final class RewardedLoadCallback implements GMRewardedAdLoadCallback {
    public final MobrainATRewardedVideoAdapter adapter;

    public RewardedLoadCallback(MobrainATRewardedVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onRewardVideoAdLoad() {
    }

    @Override
    public final void onRewardVideoCached() {
        // The flag is set before notifying, so code reacting to the success already sees it true.
        adapter.OooO0o = true;
        AdLoadCallback adLoadListener = adapter.mLoadListener;
        if (adLoadListener != null) {
            adLoadListener.onNetworkAdsLoaded();
        }
    }

    @Override
    public final void onRewardVideoLoadFail(AdError ttAdError) {
        if (adapter.mLoadListener != null) {
            adapter.mLoadListener.onAdStatusChange(String.valueOf(ttAdError.code), ttAdError.toString());
        }
    }
}

/*
 * Relays the load result of an interstitial ad to the adapter's load listener. Unlike the
 * full-video callback, success fires on the load event itself rather than on caching.
 */
package ads.mobrain.callback;

import com.anythink.network.mobrain.MobrainATInterstitialAdapter;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;

import ads.model.AdLoadCallback;

public final class InterstitialLoadCallback implements GMInterstitialAdLoadCallback {
    public final MobrainATInterstitialAdapter adapter;

    public InterstitialLoadCallback(MobrainATInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onInterstitialLoad() {
        AdLoadCallback adLoadListener = adapter.mLoadListener;
        if (adLoadListener != null) {
            adLoadListener.onNetworkAdsLoaded();
        }
    }

    @Override
    public final void onInterstitialLoadFail(AdError ttAdError) {
        // The listener is checked on each event, so a failure arriving while none is set is
        // dropped. The code is passed as a string and the text is given a "Gromore: " prefix.
        if (adapter.mLoadListener != null) {
            adapter.mLoadListener.onAdStatusChange(String.valueOf(ttAdError.code), "Gromore: " + ttAdError.toString());
        }
    }
}

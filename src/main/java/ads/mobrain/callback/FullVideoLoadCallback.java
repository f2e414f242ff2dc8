/*
 * Relays the load result of a full-screen video ad to the adapter's load listener, which is read
 * fresh on each event. Success is reported only once the video is cached. A failure passes the SDK
 * error code as a string and a "Gromore: "-prefixed error text.
 */
package ads.mobrain.callback;

import com.anythink.network.mobrain.MobrainATInterstitialAdapter;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;

import ads.model.AdLoadCallback;

public final class FullVideoLoadCallback implements GMFullVideoAdLoadCallback {
    public final MobrainATInterstitialAdapter adapter;

    public FullVideoLoadCallback(MobrainATInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Does nothing, because success is signalled from onFullVideoCached instead.
     */
    @Override
    public final void onFullVideoAdLoad() {
    }

    @Override
    public final void onFullVideoLoadFail(AdError ttAdError) {
        if (adapter.mLoadListener != null) {
            adapter.mLoadListener.onAdStatusChange(String.valueOf(ttAdError.code), "Gromore: " + ttAdError.toString());
        }
    }

    @Override
    public final void onFullVideoCached() {
        AdLoadCallback adLoadListener = adapter.mLoadListener;
        if (adLoadListener != null) {
            adLoadListener.onNetworkAdsLoaded();
        }
    }
}

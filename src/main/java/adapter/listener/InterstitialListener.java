/*
 * Forwards interstitial callbacks to the adapter: ready and failed go to mLoadListener, and
 * present, click and dismiss become impression, click and close on OooO00o cast to
 * TrackingAdListener. Every forward is skipped when its target is null, so events that arrive
 * before a listener is set are dropped.
 */
package adapter.listener;

import com.anythink.network.baidu.BaiduATInterstitialAdapter;
import com.baidu.mobads.sdk.api.InterstitialAd;
import com.baidu.mobads.sdk.api.InterstitialAdListener;

import ad.show.TrackingAdListener;

public final class InterstitialListener implements InterstitialAdListener {
    public final BaiduATInterstitialAdapter adapter;

    public InterstitialListener(BaiduATInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdReady() {
        if (adapter.mLoadListener != null) {
            adapter.mLoadListener.onAdReady();
        }
    }

    @Override
    public void onAdFailed(String reason) {
        if (adapter.mLoadListener != null) {
            // Only a reason string arrives, so the code argument is the empty string.
            adapter.mLoadListener.onAdStatusChange("", reason);
        }
    }

    @Override
    public void onAdPresent() {
        // 展示
        if (adapter.OooO00o != null) {
            ((TrackingAdListener) adapter.OooO00o).onImpression();
        }
    }

    @Override
    public void onAdClick(InterstitialAd interstitialAd) {
        // 点击
        if (adapter.OooO00o != null) {
            ((TrackingAdListener) adapter.OooO00o).onClick();
        }
    }

    @Override
    public void onAdDismissed() {
        // 关闭
        if (adapter.OooO00o != null) {
            ((TrackingAdListener) adapter.OooO00o).onClose();
        }
    }
}

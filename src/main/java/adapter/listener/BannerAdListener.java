/*
 * Relays banner callbacks from the ad SDK to the adapter: ready and failed go to mLoadListener,
 * while show, click and close become impression, click and close on OooO00o cast to
 * AdEventHandler. Each forward is skipped when its target is null, and onAdSwitch does nothing.
 */
package adapter.listener;

import app.ads.AdEventHandler;

import com.anythink.network.baidu.BaiduATBannerAdapter;
import com.baidu.mobads.sdk.api.AdView;
import com.baidu.mobads.sdk.api.AdViewListener;

import org.json.JSONObject;

public final class BannerAdListener implements AdViewListener {
    public final BaiduATBannerAdapter adapter;

    public BannerAdListener(BaiduATBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdSwitch() {
        // 广告状态切换
    }

    @Override
    public void onAdShow(JSONObject jsonObject) {
        // 广告展示
        if (adapter.OooO00o != null) {
            ((AdEventHandler) adapter.OooO00o).onImpression();
        }
    }

    @Override
    public void onAdReady(AdView adView) {
        if (adapter.mLoadListener != null) {
            adapter.mLoadListener.onAdReady();
        }
    }

    @Override
    public void onAdFailed(String reason) {
        // Removing the view undoes what AddBannerViewTask attached, so a failed banner leaves no
        // empty slot in the container.
        if (adapter.OooO0O0 != null) {
            adapter.OooO0O0.removeView(adapter.OooO0Oo);
        }
        if (adapter.mLoadListener != null) {
            // The callback gives only a reason, so the code argument is the empty string.
            adapter.mLoadListener.onAdStatusChange("", reason);
        }
    }

    @Override
    public void onAdClick(JSONObject jsonObject) {
        // 广告点击
        if (adapter.OooO00o != null) {
            ((AdEventHandler) adapter.OooO00o).onClick();
        }
    }

    @Override
    public void onAdClose(JSONObject jsonObject) {
        // 广告被关闭
        if (adapter.OooO00o != null) {
            ((AdEventHandler) adapter.OooO00o).onClose();
        }
    }
}

/*
 * Bridges splash-ad callbacks to the adapter and keeps two flags on it: OooO0o0 records that ad
 * data has loaded, and OooO0Oo is true from loading until the ad is presented. Load results go to
 * mLoadListener and display events to mImpressionListener cast to AdCache. onAdFailed uses OooO0o0
 * to tell a load failure from a later one, reporting the first as a load error and the second as a
 * close.
 */
package adapter.listener;

import ads.core.AdCache;

import android.util.Log;

import com.anythink.network.baidu.BaiduATSplashAdapter;
import com.baidu.mobads.sdk.api.SplashInteractionListener;

public final class SplashListener implements SplashInteractionListener {
    public final BaiduATSplashAdapter adapter;

    public SplashListener(BaiduATSplashAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdCacheSuccess() {
    }

    @Override
    public void onAdCacheFailed() {
    }

    @Override
    public void onADLoaded() {
        // 广告数据拉取成功
        adapter.OooO0Oo = true;
        // Setting OooO0o0 before onAdReady means any failure from here on is routed as a close
        // instead of a load error.
        adapter.OooO0o0 = true;
        if (adapter.mLoadListener != null) {
            adapter.mLoadListener.onAdReady();
        }
    }

    @Override
    public void onAdPresent() {
        // 开屏广告成功展现
        adapter.OooO0Oo = false;
        if (adapter.mImpressionListener != null) {
            ((AdCache) adapter.mImpressionListener).notifyAdImpression();
        }
    }

    @Override
    public void onAdFailed(String reason) {
        // 广告加载或展现失败
        if (!adapter.OooO0o0) {
            if (adapter.mLoadListener != null) {
                adapter.mLoadListener.onAdStatusChange("", reason);
            }
        } else {
            // OooO00o serves as the log tag.
            Log.e(adapter.OooO00o, "onAdFailed: " + reason);
            if (adapter.mImpressionListener != null) {
                ((AdCache) adapter.mImpressionListener).notifyAdClosed();
            }
        }
    }

    @Override
    public void onAdClick() {
        // 开屏广告被点击
        if (adapter.mImpressionListener != null) {
            ((AdCache) adapter.mImpressionListener).notifyAdClicked();
        }
    }

    @Override
    public void onLpClosed() {
        // 落地页被关闭
    }

    @Override
    public void onAdDismissed() {
        if (adapter.mImpressionListener != null) {
            ((AdCache) adapter.mImpressionListener).notifyAdClosed();
        }
    }
}

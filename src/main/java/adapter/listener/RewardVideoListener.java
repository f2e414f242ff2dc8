/*
 * Maps rewarded-video SDK callbacks onto the adapter: load progress goes to mLoadListener and
 * playback events go to OooO00o cast to AdTracker. Loading is reported in two steps, onAdLoaded as
 * data loaded and onVideoDownloadSuccess as ready. Download failures and skips report nothing.
 */
package adapter.listener;

import com.anythink.network.baidu.BaiduATRewardedVideoAdapter;
import com.baidu.mobads.sdk.api.RewardVideoAd;

import app.ads2.AdTracker;

public final class RewardVideoListener implements RewardVideoAd.RewardVideoAdListener {
    public final BaiduATRewardedVideoAdapter adapter;

    public RewardVideoListener(BaiduATRewardedVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdShow() {
        if (adapter.OooO00o != null) {
            ((AdTracker) adapter.OooO00o).onImpression();
        }
    }

    @Override
    public void onVideoDownloadSuccess() {
        // 广告缓存成功
        if (adapter.mLoadListener != null) {
            // Ready is signalled here, after the video has cached, not in onAdLoaded.
            adapter.mLoadListener.onAdReady();
        }
    }

    @Override
    public void onVideoDownloadFailed() {
        // 广告缓存失败
    }

    @Override
    public void playCompletion() {
        // 视频播放完成
        if (adapter.OooO00o != null) {
            ((AdTracker) adapter.OooO00o).onPlayEnd();
        }
    }

    @Override
    public void onAdSkip(float v) {
        // 视频跳过
    }

    @Override
    public void onAdFailed(String s) {
        // 广告加载失败
        if (adapter.mLoadListener != null) {
            // Only a message arrives, so the code argument is the empty string.
            adapter.mLoadListener.onAdStatusChange("", s);
        }
    }

    /**
     * The float argument is ignored, so a close is reported the same way whatever its value.
     */
    @Override
    public void onAdClose(float v) {
        // 广告关闭
        if (adapter.OooO00o != null) {
            ((AdTracker) adapter.OooO00o).onClosed();
        }
    }

    @Override
    public void onAdClick() {
        // 广告点击
        if (adapter.OooO00o != null) {
            ((AdTracker) adapter.OooO00o).onClick();
        }
    }

    @Override
    public void onAdLoaded() {
        if (adapter.mLoadListener != null) {
            adapter.mLoadListener.onAdDataLoaded();
        }
    }

    @Override
    public void onRewardVerify(boolean b) {
        // The reward is reported only on a passed verification; a false result is ignored.
        if (adapter.OooO00o != null && b) {
            ((AdTracker) adapter.OooO00o).onReward();
        }
    }
}

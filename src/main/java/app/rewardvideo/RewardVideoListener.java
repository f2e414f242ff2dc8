/*
 * Translates RewardVideoAd callbacks into numbered events on the adapter and records when the ad
 * was shown and when it expires. A reward event is posted either when playback completes or when
 * the ad closes with a value of at least 1. The rewardSent flag is never reset, so a second
 * trigger is ignored. Each failure kind posts its own fixed code, and the load, skip and
 * reward-verify callbacks post nothing.
 */
package app.rewardvideo;

import android.os.SystemClock;
import android.util.Log;

import com.baidu.mobads.sdk.api.RewardVideoAd;

import app.util.StringDecoder;

public class RewardVideoListener implements RewardVideoAd.RewardVideoAdListener {

    public final RewardVideoAdapter adapter;
    public boolean rewardSent;

    public RewardVideoListener(RewardVideoAdapter adapter) {
        this.adapter = adapter;
    }

    // The reward event is delivered at most once per ad.
    public final void reportRewardOnce() {
        Log.d("", StringDecoder.decode(""));
        if (rewardSent) {
            return;
        }
        rewardSent = true;
        RewardVideoAdapter.dispatchEvent(adapter, 5, new Object[]{""});
    }

    public final void reportError(int code) {
        Log.d("", StringDecoder.decode(""));
        RewardVideoAdapter.dispatchEvent(adapter, 9, new Object[]{code});
    }

    @Override
    public void onAdShow() {
        Log.d("", StringDecoder.decode(""));
        adapter.shown = true;
        RewardVideoAdapter.dispatchEvent(adapter, 3, null);
        RewardVideoAdapter.dispatchEvent(adapter, 4, null);
    }

    @Override
    public void onAdFailed(String arg0) {
        Log.d("", StringDecoder.decode("") + arg0);
        reportError(5004);
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void playCompletion() {
        Log.d("", StringDecoder.decode(""));
        RewardVideoAdapter.dispatchEvent(adapter, 7, null);
        reportRewardOnce();
    }

    @Override
    public void onAdClose(float arg0) {
        Log.d("", StringDecoder.decode("") + arg0);
        // With no listener set, the close is ignored entirely, reward included; the other
        // callbacks still post events, which AdEventRunnable then drops.
        if (adapter.listener == null) {
            return;
        }
        // Only a value of at least 1 posts the reward before the close event; for example, 0.6
        // posts only the close. After playCompletion, the flag already blocks a second reward.
        if (arg0 >= 1) {
            reportRewardOnce();
        }
        RewardVideoAdapter.dispatchEvent(adapter, 8, null);
    }

    @Override
    public void onAdSkip(float arg0) {

    }

    @Override
    public void onAdClick() {
        Log.d("", StringDecoder.decode(""));
        RewardVideoAdapter.dispatchEvent(adapter, 6, new Object[]{""});
    }

    @Override
    public void onVideoDownloadSuccess() {
        Log.d("", StringDecoder.decode(""));
        RewardVideoAdapter.dispatchEvent(adapter, 1, null);
        RewardVideoAdapter.dispatchEvent(adapter, 2, null);
        // 30 * 60 * 1000 is 1,800,000 ms, so the ad is marked to expire 30 minutes after the
        // download, measured on the elapsedRealtime clock.
        adapter.expireTime = SystemClock.elapsedRealtime() + 30 * 60 * 1000;
    }

    @Override
    public void onVideoDownloadFailed() {
        Log.d("", StringDecoder.decode(""));
        reportError(5002);
    }

    @Override
    public void onRewardVerify(boolean arg0) {

    }
}

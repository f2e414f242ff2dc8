/*
 * Stand-in for the Pangle/CSJ ad SDK's com.bytedance.sdk.openadsdk.TTRewardVideoAd, written from the app's calls, because the SDK
 * is not served. Shows a plain placeholder ad (a solid box with the word AD, clickable); no network.
 */
package com.bytedance.sdk.openadsdk;

import stubs.ads.PlaceholderAd;

import android.app.Activity;

/**
 * Show: a full-screen placeholder over the activity, shown; AD click: bar click; X: video complete,
 * reward verified (the slot's reward), then close.
 */
public class TTRewardVideoAd {
  private final AdSlot adSlot;
  private RewardAdInteractionListener listener;

  TTRewardVideoAd(AdSlot adSlot) {
    this.adSlot = adSlot;
  }

  public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
    this.listener = listener;
  }

  public void setShowDownLoadBar(boolean show) {
  }

  public void showRewardVideoAd(Activity activity) {
    final RewardAdInteractionListener l = listener;
    if (activity == null || l == null) {
      return;
    }
    PlaceholderAd.showFullScreen(PlaceholderAd.RED, activity, l::onAdVideoBarClick, () -> {
      l.onVideoComplete();
      l.onRewardVerify(true, adSlot.rewardAmount, adSlot.rewardName, 0, "");
      l.onAdClose();
    });
    PlaceholderAd.post(l::onAdShow);
  }

  public interface RewardAdInteractionListener {
    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    void onVideoComplete();

    void onVideoError();

    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode,
        String errorMsg);

    void onSkippedVideo();
  }
}

/*
 * Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsRewardVideoAd, written from the app's calls, because the SDK is
 * not served. Loads answer at once on the main Looper with a plain placeholder ad (a solid box with the
 * word AD, clickable); no network.
 */
package com.kwad.sdk.api;

import stubs.ads.PlaceholderAd;

import android.app.Activity;

/**
 * Show: a full-screen placeholder over the activity, video start; AD click: clicked; X: video end,
 * reward verified, then page dismissed.
 */
public class KsRewardVideoAd {
  private RewardAdInteractionListener listener;

  KsRewardVideoAd() {
  }

  public int getECPM() {
    return 0;
  }

  public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
    this.listener = listener;
  }

  public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
    final RewardAdInteractionListener l = listener;
    if (activity == null || l == null) {
      return;
    }
    PlaceholderAd.showFullScreen(PlaceholderAd.ORANGE, activity, l::onAdClicked, () -> {
      l.onVideoPlayEnd();
      l.onRewardVerify();
      l.onPageDismiss();
    });
    PlaceholderAd.post(l::onVideoPlayStart);
  }

  public interface RewardAdInteractionListener {
    void onAdClicked();

    void onPageDismiss();

    void onVideoPlayError(int code, int extra);

    void onVideoPlayEnd();

    void onVideoSkipToEnd(long playDuration);

    void onVideoPlayStart();

    void onRewardVerify();

    void onRewardStepVerify(int taskType, int currentTaskStatus);
  }
}

/*
 * Stand-in for the Pangle/CSJ ad SDK's com.bytedance.sdk.openadsdk.TTFullScreenVideoAd, written from the app's calls, because the SDK
 * is not served. Shows a plain placeholder ad (a solid box with the word AD, clickable); no network.
 */
package com.bytedance.sdk.openadsdk;

import stubs.ads.PlaceholderAd;

import android.app.Activity;

/** Show: a full-screen placeholder over the activity, shown; AD click: bar click; X: video complete, then close. */
public class TTFullScreenVideoAd {
  private FullScreenVideoAdInteractionListener listener;

  TTFullScreenVideoAd() {
  }

  public int getFullVideoAdType() {
    return 0;
  }

  public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
    this.listener = listener;
  }

  public void showFullScreenVideoAd(Activity activity) {
    final FullScreenVideoAdInteractionListener l = listener;
    if (activity == null || l == null) {
      return;
    }
    PlaceholderAd.showFullScreen(PlaceholderAd.RED, activity, l::onAdVideoBarClick, () -> {
      l.onVideoComplete();
      l.onAdClose();
    });
    PlaceholderAd.post(l::onAdShow);
  }

  public interface FullScreenVideoAdInteractionListener {
    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    void onVideoComplete();

    void onSkippedVideo();
  }
}

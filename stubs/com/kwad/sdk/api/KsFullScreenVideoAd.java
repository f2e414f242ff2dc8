/*
 * Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsFullScreenVideoAd, written from the app's calls, because the SDK is
 * not served. Loads answer at once on the main Looper with a plain placeholder ad (a solid box with the
 * word AD, clickable); no network.
 */
package com.kwad.sdk.api;

import stubs.ads.PlaceholderAd;

import android.app.Activity;

/**
 * Show: a full-screen placeholder over the activity, video start; AD click: clicked; X: video end, then
 * page dismissed. Usable until shown.
 */
public class KsFullScreenVideoAd {
  private FullScreenVideoAdInteractionListener listener;
  private boolean shown;

  KsFullScreenVideoAd() {
  }

  public int getECPM() {
    return 0;
  }

  public boolean isAdEnable() {
    return !shown;
  }

  public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
    this.listener = listener;
  }

  public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
    final FullScreenVideoAdInteractionListener l = listener;
    if (activity == null || l == null || shown) {
      return;
    }
    shown = true;
    PlaceholderAd.showFullScreen(PlaceholderAd.ORANGE, activity, l::onAdClicked, () -> {
      l.onVideoPlayEnd();
      l.onPageDismiss();
    });
    PlaceholderAd.post(l::onVideoPlayStart);
  }

  public interface FullScreenVideoAdInteractionListener {
    void onAdClicked();

    void onPageDismiss();

    void onVideoPlayError(int code, int extra);

    void onVideoPlayEnd();

    void onVideoPlayStart();

    void onSkippedVideo();
  }
}

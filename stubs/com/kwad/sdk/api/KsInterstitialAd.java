/*
 * Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsInterstitialAd, written from the app's calls, because the SDK is
 * not served. Loads answer at once on the main Looper with a plain placeholder ad (a solid box with the
 * word AD, clickable); no network.
 */
package com.kwad.sdk.api;

import stubs.ads.PlaceholderAd;

import android.app.Activity;

/**
 * Show: a full-screen placeholder over the activity, shown and video start; AD click: clicked; X: video
 * end, then closed.
 */
public class KsInterstitialAd {
  private AdInteractionListener listener;

  KsInterstitialAd() {
  }

  public int getECPM() {
    return 0;
  }

  public void setAdInteractionListener(AdInteractionListener listener) {
    this.listener = listener;
  }

  public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
    final AdInteractionListener l = listener;
    if (activity == null || l == null) {
      return;
    }
    PlaceholderAd.showFullScreen(PlaceholderAd.ORANGE, activity, l::onAdClicked, () -> {
      l.onVideoPlayEnd();
      l.onAdClosed();
    });
    PlaceholderAd.post(() -> {
      l.onAdShow();
      l.onVideoPlayStart();
    });
  }

  public interface AdInteractionListener {
    void onAdClicked();

    void onAdShow();

    void onAdClosed();

    void onPageDismiss();

    void onVideoPlayError(int code, int extra);

    void onVideoPlayEnd();

    void onVideoPlayStart();

    void onSkippedAd();
  }
}

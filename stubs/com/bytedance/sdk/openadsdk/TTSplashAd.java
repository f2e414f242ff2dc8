/*
 * Stand-in for the Pangle/CSJ ad SDK's com.bytedance.sdk.openadsdk.TTSplashAd, written from the app's calls, because the SDK
 * is not served. Shows a plain placeholder ad (a solid box with the word AD, clickable); no network.
 */
package com.bytedance.sdk.openadsdk;

import stubs.ads.PlaceholderAd;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The splash view is the placeholder box: shown when attached to a window, clicked on AD (landing-page
 * type, after which the app dismisses). Unless the app keeps its own countdown (setNotAllowSdkCountdown),
 * the box gets a Skip button (skip) and times over after SHOW_MILLIS.
 */
public class TTSplashAd {
  private static final int INTERACTION_TYPE = 3;
  private static final long SHOW_MILLIS = 5000L;

  private final FrameLayout view;
  private AdInteractionListener listener;
  private boolean sdkCountdown = true;
  private boolean finished;

  TTSplashAd(Context context) {
    view = PlaceholderAd.box(PlaceholderAd.RED, context, this::clicked);
    PlaceholderAd.onShown(view, this::shown);
  }

  public View getSplashView() {
    return view;
  }

  public void setNotAllowSdkCountdown() {
    sdkCountdown = false;
  }

  public void setSplashInteractionListener(AdInteractionListener listener) {
    this.listener = listener;
  }

  private void clicked() {
    if (listener != null) {
      listener.onAdClicked(view, INTERACTION_TYPE);
    }
  }

  private void shown() {
    if (listener != null) {
      listener.onAdShow(view, INTERACTION_TYPE);
    }
    if (sdkCountdown) {
      PlaceholderAd.corner(view, "Skip", () -> finish(true));
      PlaceholderAd.postDelayed(() -> finish(false), SHOW_MILLIS);
    }
  }

  private void finish(boolean skipped) {
    if (finished) {
      return;
    }
    finished = true;
    if (listener != null) {
      if (skipped) {
        listener.onAdSkip();
      } else {
        listener.onAdTimeOver();
      }
    }
  }

  public interface AdInteractionListener {
    void onAdClicked(View view, int type);

    void onAdShow(View view, int type);

    void onAdSkip();

    void onAdTimeOver();
  }
}

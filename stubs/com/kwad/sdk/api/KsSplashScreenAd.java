/*
 * Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsSplashScreenAd, written from the app's calls, because the SDK is
 * not served. getView gives the plain placeholder (a solid box with the word AD, clickable, a Skip corner): shown when
 * attached, clicked on click, skipped on Skip. No network.
 */
package com.kwad.sdk.api;

import stubs.ads.PlaceholderAd;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class KsSplashScreenAd {
  KsSplashScreenAd() {
  }

  public View getView(Context context, final SplashScreenAdInteractionListener listener) {
    FrameLayout box = PlaceholderAd.box(PlaceholderAd.ORANGE, context, listener::onAdClicked);
    PlaceholderAd.corner(box, "Skip", listener::onSkippedAd);
    PlaceholderAd.onShown(box, listener::onAdShowStart);
    return box;
  }

  public int getECPM() {
    return -1;
  }

  public interface SplashScreenAdInteractionListener {
    void onAdClicked();

    void onAdShowError(int code, String msg);

    void onAdShowEnd();

    void onAdShowStart();

    void onSkippedAd();
  }
}

/*
 * Stand-in for the GDT ad SDK's com.qq.e.ads.splash.SplashAD, written from the app's calls, because the SDK is not
 * served. fetchAdOnly answers loaded on the main Looper; showAd puts the plain placeholder (a box with the word AD,
 * clickable, X to skip) in the container: present and exposure when shown, clicked on click, dismissed on X. No network.
 */
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import stubs.ads.PlaceholderAd;

public class SplashAD {
  private final Context context;
  private final SplashADListener listener;
  private boolean loaded;
  private boolean dismissed;

  public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
    this.context = context;
    this.listener = listener;
  }

  public void fetchAdOnly() {
    PlaceholderAd.post(() -> {
      loaded = true;
      listener.onADLoaded(SystemClock.elapsedRealtime() + 1800000L);
    });
  }

  public void showAd(ViewGroup container) {
    if (!loaded || container == null) {
      return;
    }
    FrameLayout box = PlaceholderAd.box(PlaceholderAd.BLUE, context, listener::onADClicked);
    PlaceholderAd.corner(box, "X", () -> {
      if (!dismissed) {
        dismissed = true;
        listener.onADDismissed();
      }
    });
    PlaceholderAd.onShown(box, () -> {
      listener.onADPresent();
      listener.onADExposure();
    });
    container.removeAllViews();
    container.addView(box, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
  }

  public int getECPM() {
    return -1;
  }

  public String getECPMLevel() {
    return null;
  }
}

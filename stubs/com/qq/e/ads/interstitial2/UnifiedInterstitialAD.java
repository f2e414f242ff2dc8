/*
 * Stand-in for the GDT ad SDK's com.qq.e.ads.interstitial2.UnifiedInterstitialAD, written from the app's calls, because the SDK is
 * not served. Loads answer at once on the main Looper with a plain placeholder ad; no network.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import stubs.ads.PlaceholderAd;

/**
 * Load: received, then render success. Show: a full-screen placeholder over the activity, opened and
 * exposure; AD click: clicked; X (or close()): closed.
 */
public class UnifiedInterstitialAD {
  private final Activity activity;
  private final UnifiedInterstitialADListener listener;
  private boolean loaded;
  private boolean shown;
  private Runnable closer;

  public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
    this.activity = activity;
    this.listener = listener;
  }

  public void loadAD() {
    PlaceholderAd.post(() -> {
      loaded = true;
      shown = false;
      listener.onADReceive();
      listener.onRenderSuccess();
    });
  }

  public boolean isValid() {
    return loaded && !shown;
  }

  public void show() {
    show(activity);
  }

  public void show(Activity activity) {
    if (!loaded || shown || activity == null) {
      return;
    }
    shown = true;
    closer = PlaceholderAd.showFullScreen(PlaceholderAd.BLUE, activity, listener::onADClicked, listener::onADClosed);
    PlaceholderAd.post(() -> {
      listener.onADOpened();
      listener.onADExposure();
    });
  }

  public void showAsPopupWindow() {
    show(activity);
  }

  public void showAsPopupWindow(Activity activity) {
    show(activity);
  }

  public void close() {
    if (closer != null) {
      closer.run();
    }
  }

  public void destroy() {
    close();
  }

  public int getAdPatternType() {
    return 0;
  }

  public int getECPM() {
    return 0;
  }

  public String getECPMLevel() {
    return "";
  }

  public int getVideoDuration() {
    return 0;
  }

  public void setVideoOption(VideoOption option) {
  }

  public void setMaxVideoDuration(int duration) {
  }

  public void setMinVideoDuration(int duration) {
  }

  public void setVideoPlayPolicy(int policy) {
  }
}

/*
 * Stand-in for the GDT ad SDK's com.qq.e.ads.banner2.UnifiedBannerADListener, written from the app's calls, because the SDK is
 * not served.
 */
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
  void onNoAD(AdError error);

  void onADReceive();

  void onADExposure();

  void onADClosed();

  void onADClicked();

  void onADLeftApplication();

  void onADOpenOverlay();

  void onADCloseOverlay();
}

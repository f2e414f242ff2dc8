/*
 * Stand-in for the GDT ad SDK's com.qq.e.ads.splash.SplashADListener, written from the app's calls, because the SDK is
 * not served.
 */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
  void onADLoaded(long expireTimestamp);

  void onADPresent();

  void onADExposure();

  void onADClicked();

  void onADTick(long millisUntilFinished);

  void onADDismissed();

  void onNoAD(AdError error);
}

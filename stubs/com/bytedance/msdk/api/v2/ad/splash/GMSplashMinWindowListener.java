/*
 * Stand-in for the GroMore (ByteDance mediation) SDK's com.bytedance.msdk.api.v2.ad.splash.GMSplashMinWindowListener, written from the app's calls,
 * because the SDK is not served.
 */
package com.bytedance.msdk.api.v2.ad.splash;

public interface GMSplashMinWindowListener {
  void onMinWindowStart();

  void onMinWindowPlayFinish();
}

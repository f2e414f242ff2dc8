/*
 * Stand-in for the GDT ad SDK's com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener, written from the app's calls, because the SDK is
 * not served.
 */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialMediaListener {
  void onVideoStart();

  void onVideoComplete();

  void onVideoError(AdError error);
}

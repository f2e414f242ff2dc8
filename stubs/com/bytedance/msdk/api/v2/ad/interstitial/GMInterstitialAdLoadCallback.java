/*
 * Stand-in for the GroMore (ByteDance mediation) SDK's com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback, written from the app's calls,
 * because the SDK is not served.
 */
package com.bytedance.msdk.api.v2.ad.interstitial;

import com.bytedance.msdk.api.AdError;

public interface GMInterstitialAdLoadCallback {
  void onInterstitialLoad();

  void onInterstitialLoadFail(AdError error);
}

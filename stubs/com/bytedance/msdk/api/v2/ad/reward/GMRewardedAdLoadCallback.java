/*
 * Stand-in for the GroMore (ByteDance mediation) SDK's com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback, written from the app's calls,
 * because the SDK is not served.
 */
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.AdError;

public interface GMRewardedAdLoadCallback {
  void onRewardVideoAdLoad();

  void onRewardVideoCached();

  void onRewardVideoLoadFail(AdError error);
}

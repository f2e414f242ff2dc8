/*
 * Stand-in for the GroMore (ByteDance mediation) SDK's com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback, written from the app's calls,
 * because the SDK is not served.
 */
package com.bytedance.msdk.api.v2.ad.fullvideo;

import com.bytedance.msdk.api.AdError;

public interface GMFullVideoAdLoadCallback {
  void onFullVideoAdLoad();

  void onFullVideoCached();

  void onFullVideoLoadFail(AdError error);
}

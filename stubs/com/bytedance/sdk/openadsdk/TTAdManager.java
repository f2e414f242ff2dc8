/*
 * Stand-in for the Pangle/CSJ ad SDK's com.bytedance.sdk.openadsdk.TTAdManager, written from the app's calls, because the SDK
 * is not served. Loads answer at once on the main Looper with a plain placeholder ad; no network.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
  TTAdManager() {
  }

  public TTAdNative createAdNative(Context context) {
    return new TTAdNative(context);
  }
}

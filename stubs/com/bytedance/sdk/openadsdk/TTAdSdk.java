/*
 * Stand-in for the Pangle/CSJ ad SDK's com.bytedance.sdk.openadsdk.TTAdSdk, written from the app's calls, because the SDK
 * is not served. Loads answer at once on the main Looper with a plain placeholder ad; no network.
 */
package com.bytedance.sdk.openadsdk;

import stubs.ads.PlaceholderAd;

import android.content.Context;

public final class TTAdSdk {
  private static final TTAdManager MANAGER = new TTAdManager();

  private TTAdSdk() {
  }

  public static TTAdManager getAdManager() {
    return MANAGER;
  }

  /** Nothing to set up: answers success on the main Looper. */
  public static void init(Context context, TTAdConfig config, final InitCallback callback) {
    if (callback != null) {
      PlaceholderAd.post(callback::success);
    }
  }

  public interface InitCallback {
    void success();

    void fail(int code, String msg);
  }
}

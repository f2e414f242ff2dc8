/*
 * Stand-in for the GroMore (ByteDance mediation) SDK's com.bytedance.msdk.api.v2.GMDislikeCallback, written from the app's calls,
 * because the SDK is not served.
 */
package com.bytedance.msdk.api.v2;

public interface GMDislikeCallback {
  void onShow();

  void onSelected(int position, String value);

  void onCancel();

  void onRefuse();
}

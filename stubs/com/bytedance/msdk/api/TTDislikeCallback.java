/*
 * Stand-in for the GroMore (ByteDance mediation) SDK's com.bytedance.msdk.api.TTDislikeCallback, written from the app's calls,
 * because the SDK is not served.
 */
package com.bytedance.msdk.api;

public interface TTDislikeCallback {
  void onShow();

  void onSelected(int position, String value);

  void onCancel();

  void onRefuse();
}

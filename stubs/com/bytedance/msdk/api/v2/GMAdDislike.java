/*
 * Stand-in for the GroMore (ByteDance mediation) SDK's com.bytedance.msdk.api.v2.GMAdDislike, written from the app's calls,
 * because the SDK is not served.
 */
package com.bytedance.msdk.api.v2;

/** The stand-in's dislike "dialog" answers at once: shown, then the first (and only) reason is chosen. */
public class GMAdDislike {
  private GMDislikeCallback callback;

  public void setDislikeCallback(GMDislikeCallback callback) {
    this.callback = callback;
  }

  public void showDislikeDialog() {
    if (callback != null) {
      callback.onShow();
      callback.onSelected(0, "Not interested");
    }
  }
}

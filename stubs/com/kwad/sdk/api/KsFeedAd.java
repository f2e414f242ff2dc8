/*
 * Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsFeedAd, written from the app's calls, because the SDK is
 * not served. Loads answer at once on the main Looper with a plain placeholder ad (a solid box with the
 * word AD, clickable); no network.
 */
package com.kwad.sdk.api;

import stubs.ads.PlaceholderAd;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** The feed view is the placeholder box: shown when attached to a window, clicked on AD, dislike on X. */
public class KsFeedAd {
  private AdInteractionListener listener;
  private FrameLayout view;

  KsFeedAd() {
  }

  public int getECPM() {
    return 0;
  }

  public void setAdInteractionListener(AdInteractionListener listener) {
    this.listener = listener;
  }

  public View getFeedView(Context context) {
    if (view == null) {
      view = PlaceholderAd.box(PlaceholderAd.ORANGE, context, () -> {
        if (listener != null) {
          listener.onAdClicked();
        }
      });
      PlaceholderAd.corner(view, "X", () -> {
        if (listener != null) {
          listener.onDislikeClicked();
        }
      });
      PlaceholderAd.onShown(view, () -> {
        if (listener != null) {
          listener.onAdShow();
        }
      });
    }
    return view;
  }

  public interface AdInteractionListener {
    void onAdClicked();

    void onAdShow();

    void onDislikeClicked();

    void onDownloadTipsDialogShow();

    void onDownloadTipsDialogDismiss();
  }
}

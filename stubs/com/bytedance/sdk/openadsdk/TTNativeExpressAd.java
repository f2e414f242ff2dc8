/*
 * Stand-in for the Pangle/CSJ ad SDK's com.bytedance.sdk.openadsdk.TTNativeExpressAd, written from the app's calls, because the SDK
 * is not served. Shows a plain placeholder ad (a solid box with the word AD, clickable); no network.
 */
package com.bytedance.sdk.openadsdk;

import stubs.ads.PlaceholderAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The express view is the placeholder box: render success on render(), shown when attached to a window,
 * clicked on AD. Its X opens the dislike dialog the app set, or else answers the dislike callback at once
 * with the first reason.
 */
public class TTNativeExpressAd {
  private static final int INTERACTION_TYPE = 3;

  private final FrameLayout view;
  private final DislikeInfo dislikeInfo = new DislikeInfo();
  private ExpressAdInteractionListener listener;
  private TTAdDislike.DislikeInteractionCallback dislikeCallback;
  private TTDislikeDialogAbstract dislikeDialog;

  TTNativeExpressAd(Context context) {
    view = PlaceholderAd.box(PlaceholderAd.RED, context, this::clicked);
    PlaceholderAd.corner(view, "X", this::dislike);
    PlaceholderAd.onShown(view, this::shown);
  }

  public View getExpressAdView() {
    return view;
  }

  public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
    this.listener = listener;
  }

  public void render() {
    PlaceholderAd.post(() -> {
      if (listener != null) {
        listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
      }
    });
  }

  public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    this.dislikeCallback = callback;
  }

  public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
    this.dislikeDialog = dialog;
  }

  public DislikeInfo getDislikeInfo() {
    return dislikeInfo;
  }

  private void clicked() {
    if (listener != null) {
      listener.onAdClicked(view, INTERACTION_TYPE);
    }
  }

  private void shown() {
    if (listener != null) {
      listener.onAdShow(view, INTERACTION_TYPE);
    }
  }

  private void dislike() {
    if (dislikeDialog != null) {
      dislikeDialog.show();
    } else if (dislikeCallback != null) {
      dislikeCallback.onShow();
      dislikeCallback.onSelected(0, dislikeInfo.getFilterWords().get(0).getName(), false);
    }
  }

  public interface ExpressAdInteractionListener {
    void onAdClicked(View view, int type);

    void onAdShow(View view, int type);

    void onRenderFail(View view, String msg, int code);

    void onRenderSuccess(View view, float width, float height);
  }
}

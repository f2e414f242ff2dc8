/*
 * Stand-in for the Pangle/CSJ ad SDK's com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract, written from the app's calls, because the SDK
 * is not served.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/** A dialog the app lays out itself: onCreate sets the content from getLayoutId() and getLayoutParams(). */
public abstract class TTDislikeDialogAbstract extends Dialog {
  public TTDislikeDialogAbstract(Context context) {
    super(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutInflater.from(getContext()).inflate(getLayoutId(), null), getLayoutParams());
  }

  public abstract int getLayoutId();

  public abstract int[] getTTDislikeListViewIds();

  public abstract ViewGroup.LayoutParams getLayoutParams();
}

/*
 * Stand-in for the Pangle/CSJ ad SDK's com.bytedance.sdk.openadsdk.dislike.TTDislikeListView, written from the app's calls, because the SDK
 * is not served.
 */
package com.bytedance.sdk.openadsdk.dislike;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A plain ListView, so that layouts can name it. */
public class TTDislikeListView extends ListView {
  public TTDislikeListView(Context context) {
    super(context);
  }

  public TTDislikeListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TTDislikeListView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}

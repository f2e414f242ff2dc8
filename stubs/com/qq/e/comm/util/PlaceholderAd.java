/*
 * Stand-in helper for the GDT ad SDK (com.qq.e) stand-ins; not a class of that SDK. The SDK is not served,
 * so its stand-ins (written from the app's calls) show this plain placeholder ad: a solid box with the word
 * AD on it, clickable, and answer on the main Looper. No network.
 */
package com.qq.e.comm.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class PlaceholderAd {
  private PlaceholderAd() {
  }

  public static void post(Runnable r) {
    new Handler(Looper.getMainLooper()).post(r);
  }

  /** Fills box with the placeholder: AD in the middle (onClick), X in a corner when onClose is given. */
  public static <T extends FrameLayout> T fill(T box, final Runnable onClick, final Runnable onClose) {
    box.setBackgroundColor(Color.rgb(30, 100, 200));
    box.setMinimumHeight(150);
    View.OnClickListener click = v -> onClick.run();
    TextView ad = new TextView(box.getContext());
    ad.setText("AD");
    ad.setTextColor(Color.WHITE);
    ad.setTextSize(24);
    ad.setGravity(Gravity.CENTER);
    ad.setOnClickListener(click);
    box.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    box.setOnClickListener(click);
    if (onClose != null) {
      TextView x = new TextView(box.getContext());
      x.setText("X");
      x.setTextColor(Color.WHITE);
      x.setPadding(24, 12, 24, 12);
      x.setOnClickListener(v -> onClose.run());
      box.addView(x, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }
    return box;
  }

  /** Runs r once, the first time view is attached to a window (the ad is shown). */
  public static void onShown(View view, final Runnable r) {
    view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      boolean done;

      @Override
      public void onViewAttachedToWindow(View v) {
        if (!done) {
          done = true;
          r.run();
        }
      }

      @Override
      public void onViewDetachedFromWindow(View v) {
      }
    });
  }

  /**
   * Lays a full-screen box over the activity; X removes it and then runs onClose (once). Returns that
   * closing step, for a close called by the app.
   */
  public static Runnable showFullScreen(Activity activity, Runnable onClick, final Runnable onClose) {
    final FrameLayout box = new FrameLayout(activity);
    Runnable close = () -> {
      if (box.getParent() instanceof ViewGroup) {
        ((ViewGroup) box.getParent()).removeView(box);
        onClose.run();
      }
    };
    fill(box, onClick, close);
    activity.addContentView(box, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    return close;
  }
}

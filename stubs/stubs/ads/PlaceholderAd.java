/*
 * Helper of the ad SDK stand-ins (GDT com.qq.e, Pangle/CSJ com.bytedance.sdk.openadsdk, Kuaishou com.kwad.sdk); not a class of
 * those SDKs. They are not served, so their stand-ins (written from the app's calls) show this plain placeholder
 * ad: a solid box with the word AD on it, clickable, in a colour for each network, and answer on the main Looper.
 * No network.
 */
package stubs.ads;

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
  /** The GDT stand-ins' boxes. */
  public static final int BLUE = Color.rgb(30, 100, 200);
  /** The Pangle stand-ins' boxes. */
  public static final int RED = Color.rgb(220, 60, 50);
  /** The Kuaishou stand-ins' boxes. */
  public static final int ORANGE = Color.rgb(240, 130, 20);

  private PlaceholderAd() {
  }

  public static void post(Runnable r) {
    new Handler(Looper.getMainLooper()).post(r);
  }

  public static void postDelayed(Runnable r, long delayMillis) {
    new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis);
  }

  /** A box with AD in the middle (onClick). */
  public static FrameLayout box(int color, android.content.Context context, final Runnable onClick) {
    return fill(new FrameLayout(context), color, onClick);
  }

  /** Fills box with the placeholder: AD in the middle (onClick). */
  public static <T extends FrameLayout> T fill(T box, int color, final Runnable onClick) {
    android.content.Context context = box.getContext();
    box.setBackgroundColor(color);
    box.setMinimumHeight(150);
    View.OnClickListener click = v -> onClick.run();
    TextView ad = new TextView(context);
    ad.setText("AD");
    ad.setTextColor(Color.WHITE);
    ad.setTextSize(24);
    ad.setGravity(Gravity.CENTER);
    ad.setOnClickListener(click);
    box.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    box.setOnClickListener(click);
    return box;
  }

  /** Adds a corner button (X, Skip) to the box. */
  public static void corner(FrameLayout box, String text, final Runnable onClick) {
    TextView x = new TextView(box.getContext());
    x.setText(text);
    x.setTextColor(Color.WHITE);
    x.setPadding(24, 12, 24, 12);
    x.setOnClickListener(v -> onClick.run());
    box.addView(x, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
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
   * Lays a full-screen box over the activity; X removes it and then runs onClose (once). Returns that closing
   * step, for a close called by the app.
   */
  public static Runnable showFullScreen(int color, Activity activity, Runnable onClick, final Runnable onClose) {
    final FrameLayout box = box(color, activity, onClick);
    Runnable close = () -> {
      if (box.getParent() instanceof ViewGroup) {
        ((ViewGroup) box.getParent()).removeView(box);
        onClose.run();
      }
    };
    corner(box, "X", close);
    activity.addContentView(box, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    return close;
  }
}

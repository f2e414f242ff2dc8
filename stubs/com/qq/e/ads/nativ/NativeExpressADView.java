/*
 * Stand-in for the GDT ad SDK's com.qq.e.ads.nativ.NativeExpressADView, written from the app's calls, because the SDK is
 * not served. Loads answer at once on the main Looper with a plain placeholder ad; no network.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import stubs.ads.PlaceholderAd;

/** The placeholder box: exposure when attached, click on AD, closed on X. */
public class NativeExpressADView extends FrameLayout {
  private final NativeExpressAD.NativeExpressADListener listener;

  NativeExpressADView(Context context, final NativeExpressAD.NativeExpressADListener listener) {
    super(context);
    this.listener = listener;
    PlaceholderAd.corner(PlaceholderAd.fill(this, PlaceholderAd.BLUE, () -> listener.onADClicked(this)), "X", () -> listener.onADClosed(this));
    PlaceholderAd.onShown(this, () -> listener.onADExposure(this));
  }

  public void render() {
    PlaceholderAd.post(() -> listener.onRenderSuccess(this));
  }
}

/*
 * Stand-in for the GDT ad SDK's com.qq.e.ads.banner2.UnifiedBannerView, written from the app's calls, because the SDK is
 * not served. Loads answer at once on the main Looper with a plain placeholder ad; no network.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import stubs.ads.PlaceholderAd;

/** The banner is the placeholder box: received on load, exposure when attached, click on AD, closed on X. */
public class UnifiedBannerView extends FrameLayout {
  private final UnifiedBannerADListener listener;

  public UnifiedBannerView(Activity activity, String posId, final UnifiedBannerADListener listener) {
    super(activity);
    this.listener = listener;
    PlaceholderAd.corner(PlaceholderAd.fill(this, PlaceholderAd.BLUE, listener::onADClicked), "X", listener::onADClosed);
    PlaceholderAd.onShown(this, listener::onADExposure);
  }

  public void loadAD() {
    PlaceholderAd.post(listener::onADReceive);
  }

  public void setDownloadConfirmListener(DownloadConfirmListener downloadConfirmListener) {
  }
}

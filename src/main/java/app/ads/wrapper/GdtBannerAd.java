/*
 * Adapts a UnifiedBannerView to the mediation BaseNativeExpressAd contract. The instance registers
 * itself as the banner's listener, and both loadAD overloads only start a banner load. SDK
 * callbacks are turned into ADEvent objects or AdEventUtils calls on the ADListener set most
 * recently. setAdListener should run before loading, because any callback that arrives while
 * adListener is null is dropped. The video, ECPM-level and overlay hooks do nothing.
 */
package app.ads.wrapper;

import app.clean.handler.AdEventUtils;
import app.util.StringDecoder;

import android.app.Activity;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;
import com.qq.e.mediation.interfaces.BaseNativeExpressAd;

import kotlin.jvm.internal.Intrinsics;

public final class GdtBannerAd extends BaseNativeExpressAd implements UnifiedBannerADListener {
  public final Activity context;

  public final UnifiedBannerView bannerView;

  public ADListener adListener;

  public GdtBannerAd(final Activity context, final ADSize adSize, final String appId,
      final String placementId, final String clickButton) {
    super(context, adSize, appId, placementId, clickButton);
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    this.context = context;
    // Passing this routes the banner's callbacks back into the onAD methods of this class. The
    // view is created once and reused for every load.
    bannerView = new UnifiedBannerView(context, placementId, this);
  }

  @Override
  public void loadAD(int count) {
    // The count argument is not passed on; each call triggers exactly one bannerView.loadAD().
    bannerView.loadAD();
  }

  @Override
  public void onADExposure() {
    if (adListener != null) {
      AdEventUtils.showEvent(5, adListener);
    }
  }

  @Override
  public void onADClosed() {
    if (adListener != null) {
      AdEventUtils.showEvent(7, adListener);
    }
  }

  @Override
  public void onADLeftApplication() {

  }

  @Override
  public void onADOpenOverlay() {

  }

  @Override
  public void onADCloseOverlay() {

  }

  @Override
  public void setAdListener(ADListener adListener) {
    this.adListener = adListener;
  }

  @Override
  public void setVideoOption(VideoOption option) {

  }

  @Override
  public void setMaxVideoDuration(int duration) {

  }

  @Override
  public void setMinVideoDuration(int duration) {

  }

  @Override
  public void setVideoPlayPolicy(int policy) {

  }

  @Override
  public void loadAD(int count, LoadAdParams loadAdParams) {
    bannerView.loadAD();
  }

  @Override
  public int getECPM() {
    // Always -1, so callers get no price from this adapter.
    return -1;
  }

  @Override
  public void setECPMLevel(String ecpmLevel) {

  }

  @Override
  public void onADReceive() {
    if (adListener != null) {
      // The event payload is a one-element array holding the loaded banner view, so the receiver
      // can take the view from the event.
      adListener.onADEvent(new ADEvent(2, new UnifiedBannerView[] {bannerView}));
    }
  }

  @Override
  public void onADClicked() {
    if (adListener != null) {
      AdEventUtils.showEvent(6, adListener);
    }
  }

  @Override
  public void onNoAD(AdError adError) {
    Intrinsics.checkNotNullParameter(adError, StringDecoder.decode(""));
    if (adListener != null) {
      // The error code and message are sent as a two-element Object array, in that order.
      adListener.onADEvent(
          new ADEvent(1, new Object[] {adError.getErrorCode(), adError.getErrorMsg()}));
    }
  }

  public final Activity getContext() {
    return this.context;
  }
}

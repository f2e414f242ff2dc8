/*
 * Adapts the SDK's NativeExpressAD loader to BaseNativeExpressAd. The constructor builds the
 * loader with an anonymous listener. On each load, that listener calls render on every loaded view
 * and then reports the result to the current adListener. Clicks, exposures, closes and render
 * failures are reported the same way, as ADEvent objects or AdEventUtils codes. Loading and the
 * video settings delegate to the loader, while getECPM returns the ecpm field. Callbacks that
 * arrive before setAdListener has been called are dropped.
 */
package app.ads.wrapper;

import app.clean.handler.AdEventUtils;
import app.util.StringDecoder;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;
import com.qq.e.mediation.interfaces.BaseNativeExpressAd;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GdtNativeExpressAd extends BaseNativeExpressAd {
  public final Context context;

  public NativeExpressAD nativeExpressAd;

  public ADListener adListener;

  /**
   * Starts at -1 and is returned by getECPM; nothing in this class assigns it afterwards.
   */
  public int ecpm = -1;

  public GdtNativeExpressAd(final Context context, final ADSize adSize, final String appId,
      final String placementId, final String clickButton) {
    super(context, adSize, appId, placementId, clickButton);

    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    this.context = context;
    // Built once here; both loadAD overloads and all four video setters act on this same loader.
    nativeExpressAd =
        new NativeExpressAD(context, adSize, placementId, new NativeExpressAD.NativeExpressADListener() {
          @Override
          public void onNoAD(AdError adError) {
            Intrinsics.checkNotNullParameter(adError, StringDecoder.decode(""));
            ADListener adListener = GdtNativeExpressAd.this.adListener;
            if (adListener != null) {
              adListener.onADEvent(new ADEvent(1,
                  new Object[] {adError.getErrorCode(), adError.getErrorMsg()}));
            }
          }

          @Override
          public void onADLoaded(List<NativeExpressADView> nativeExpressADViews) {
            ADListener adListener;
            // A null list and an empty list are treated alike, as a failed load reported with the
            // payload {-1} instead of an SDK error code and message.
            if (nativeExpressADViews != null && !nativeExpressADViews.isEmpty()) {
              for (NativeExpressADView adView : nativeExpressADViews) {
                // render() is called on each view before the listener is told about the load.
                adView.render();
              }
              adListener = GdtNativeExpressAd.this.adListener;
              if (adListener != null) {
                // The whole list is passed as the only element of a List array, so the receiver
                // gets every view from a single event.
                adListener.onADEvent(new ADEvent(2, new List[] {nativeExpressADViews}));
              }
            } else {
              adListener = GdtNativeExpressAd.this.adListener;
              if (adListener != null) {
                // Uses event type 1, the same type as onNoAD, but the payload is a single -1
                // rather than a code and message pair.
                adListener.onADEvent(new ADEvent(1, new Integer[] {(int)-1}));
              }
            }
          }

          @Override
          public void onADClicked(NativeExpressADView nativeExpressADView) {
            ADListener adListener = GdtNativeExpressAd.this.adListener;
            if (adListener != null) {
              AdEventUtils.showEvent(6, adListener);
            }
          }

          @Override
          public void onADExposure(NativeExpressADView nativeExpressADView) {
            ADListener adListener = GdtNativeExpressAd.this.adListener;
            if (adListener != null) {
              AdEventUtils.showEvent(5, adListener);
            }
          }

          @Override
          public void onADClosed(NativeExpressADView nativeExpressADView) {
            ADListener adListener = GdtNativeExpressAd.this.adListener;
            if (adListener != null) {
              AdEventUtils.showEvent(7, adListener);
            }
          }

          @Override
          public void onADLeftApplication(NativeExpressADView nativeExpressADView) {}

          @Override
          public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

          }

          @Override
          public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {}

          @Override
          public void onRenderSuccess(NativeExpressADView nativeExpressADView) {}

          @Override
          public void onRenderFail(NativeExpressADView nativeExpressADView) {
            ADListener adListener = GdtNativeExpressAd.this.adListener;
            if (adListener != null) {
              // A render failure of any one view is reported with the same type and {-1} payload
              // as an empty load. The receiver therefore cannot tell the two cases apart from the
              // event alone.
              adListener.onADEvent(new ADEvent(1, new Integer[] {-1}));
            }
          }
        });
  }

  @Override
  public void loadAD(final int count) {
    // Here count is passed straight to the SDK loader, unlike in the banner adapter, which ignores
    // it.
    nativeExpressAd.loadAD(count);
  }

  @Override
  public void setAdListener(final ADListener adListener) {
    this.adListener = adListener;
  }

  @Override
  public void setVideoOption(VideoOption option) {
    nativeExpressAd.setVideoOption(option);
  }

  @Override
  public void setMaxVideoDuration(int duration) {
    nativeExpressAd.setMaxVideoDuration(duration);
  }

  @Override
  public void setMinVideoDuration(int duration) {
    nativeExpressAd.setMinVideoDuration(duration);
  }

  @Override
  public void setVideoPlayPolicy(int policy) {
    nativeExpressAd.setVideoPlayPolicy(policy);
  }

  @Override
  public void loadAD(int count, LoadAdParams loadAdParams) {
    nativeExpressAd.loadAD(count, loadAdParams);
  }

  @Override
  public int getECPM() {
    return ecpm;
  }

  @Override
  public void setECPMLevel(String ecpmLevel) {

  }

  public final Context getContext() {
    return this.context;
  }
}

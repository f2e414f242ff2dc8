/*
 * Wraps a UnifiedInterstitialAD behind the mediation BaseInterstitialAd API. The SDK ad is built
 * once in the constructor with an anonymous listener. That listener forwards each callback to
 * whatever adListener holds when the callback fires, so setAdListener works before or after
 * loading, and a later call replaces the receiver. Loading, showing, closing and the ECPM and
 * video getters and setters all delegate straight to the same SDK object. The full-screen, reward,
 * download-policy and server-verification hooks are empty.
 */
package app.ads.wrapper;

import android.app.Activity;

import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.ADRewardListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.qq.e.mediation.interfaces.BaseInterstitialAd;

import kotlin.jvm.internal.Intrinsics;
import app.util.StringDecoder;

public final class GdtInterstitialAd extends BaseInterstitialAd {
  public final Activity context;

  /**
   * Created in the constructor and never reassigned, so every delegating method acts on the same
   * SDK instance.
   */
  public UnifiedInterstitialAD interstitialAd;

  public UnifiedInterstitialADListener adListener;

  public UnifiedInterstitialMediaListener mediaListener;

  public GdtInterstitialAd(final Activity context, final String appId, final String posId,
      final String clickButton) {
    super(context, appId, posId, clickButton);
    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    this.context = context;
    // The anonymous listener reads GdtInterstitialAd.this.adListener on every callback instead of
    // capturing it once, so a listener set after construction still receives events.
    interstitialAd =
        new UnifiedInterstitialAD(context, posId, new UnifiedInterstitialADListener() {
          @Override
          public void onADOpened() {
            // The field is copied to a local first, so the null check and the call see the same
            // reference even if setAdListener runs in between.
            UnifiedInterstitialADListener listener = GdtInterstitialAd.this.adListener;
            if (listener != null) {
              listener.onADOpened();
            }
          }

          @Override
          public void onADExposure() {
            UnifiedInterstitialADListener listener = GdtInterstitialAd.this.adListener;
            if (listener != null) {
              listener.onADExposure();
            }
          }

          @Override
          public void onADLeftApplication() {
            UnifiedInterstitialADListener listener = GdtInterstitialAd.this.adListener;
            if (listener != null) {
              listener.onADLeftApplication();
            }
          }

          @Override
          public void onADClicked() {
            UnifiedInterstitialADListener listener = GdtInterstitialAd.this.adListener;
            if (listener != null) {
              listener.onADClicked();
            }
          }

          @Override
          public void onADClosed() {
            UnifiedInterstitialADListener listener = GdtInterstitialAd.this.adListener;
            if (listener != null) {
              listener.onADClosed();
            }
          }

          @Override
          public void onADReceive() {
            UnifiedInterstitialADListener listener = GdtInterstitialAd.this.adListener;
            if (listener != null) {
              listener.onADReceive();
            }
          }

          @Override
          public void onVideoCached() {
            UnifiedInterstitialADListener listener = GdtInterstitialAd.this.adListener;
            if (listener != null) {
              listener.onVideoCached();
            }
          }

          @Override
          public void onNoAD(AdError error) {
            // Throws a NullPointerException if the SDK passes a null error, before anything is
            // forwarded.
            Intrinsics.checkNotNullParameter(error, StringDecoder.decode(""));
            UnifiedInterstitialADListener listener = GdtInterstitialAd.this.adListener;
            if (listener != null) {
              listener.onNoAD(error);
            }
          }

          // Render success and failure are not forwarded, so a registered listener never sees
          // them.
          @Override
          public void onRenderSuccess() {

          }

          @Override
          public void onRenderFail() {

          }
        });
  }

  @Override
  public void loadFullScreenAD() {

  }

  @Override
  public void showFullScreenAD(Activity activity) {

  }

  @Override
  public void close() {
    interstitialAd.close();
  }

  @Override
  public void destory() {
    // Maps the base class's destory name onto the SDK's destroy call.
    interstitialAd.destroy();
  }

  @Override
  public int getAdPatternType() {
    return interstitialAd.getAdPatternType();
  }

  @Override
  public int getECPM() {
    return interstitialAd.getECPM();
  }

  @Override
  public String getECPMLevel() {
    return interstitialAd.getECPMLevel();
  }

  @Override
  public int getVideoDuration() {
    return interstitialAd.getVideoDuration();
  }

  @Override
  public boolean isValid() {
    return interstitialAd.isValid();
  }

  @Override
  public void loadAd() {
    // Starts an SDK load. The result comes back through the anonymous listener from the
    // constructor, as onADReceive on success or onNoAD on failure.
    interstitialAd.loadAD();
  }

  @Override
  public void setAdListener(UnifiedInterstitialADListener adListener) {
    this.adListener = adListener;
  }

  @Override
  public void setDownAPPConfirmPolicy(DownAPPConfirmPolicy downAPPConfirmPolicy) {

  }

  @Override
  public void setMaxVideoDuration(int duration) {
    interstitialAd.setMaxVideoDuration(duration);
  }

  @Override
  public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
    this.mediaListener = mediaListener;
  }

  @Override
  public void setMinVideoDuration(int duration) {
    interstitialAd.setMinVideoDuration(duration);
  }

  @Override
  public void setRewardListener(ADRewardListener adRewardListener) {

  }

  @Override
  public void setServerSideVerificationOptions(
      ServerSideVerificationOptions serverSideVerificationOptions) {

  }

  @Override
  public void setVideoOption(VideoOption option) {
    interstitialAd.setVideoOption(option);
  }

  @Override
  public void setVideoPlayPolicy(int policy) {
    interstitialAd.setVideoPlayPolicy(policy);
  }

  @Override
  public void show() {
    interstitialAd.show();
  }

  @Override
  public void showAsPopupWindow() {
    interstitialAd.showAsPopupWindow();
  }

  @Override
  public void show(Activity activity) {
    interstitialAd.show(activity);
  }

  @Override
  public void showAsPopupWindow(Activity activity) {
    interstitialAd.showAsPopupWindow(activity);
  }

  public final Activity getContext() {
    return this.context;
  }
}

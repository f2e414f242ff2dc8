/*
 * Wraps a RewardVideoAD for the mediation BaseRewardAd API. The constructor creates the SDK ad
 * with an anonymous listener. That listener maps each lifecycle callback, from load through
 * caching, show, exposure, reward, click and completion to close, onto AdEventUtils codes 1
 * through 8 for the current adListener. Errors become an ADEvent of type 9 that carries the error
 * code and message. setAdListener should come before loadAD, since callbacks with no listener set
 * are dropped. showAD and the getters then act on the same SDK object.
 */
package app.ads.wrapper;

import app.clean.handler.AdEventUtils;
import app.util.StringDecoder;

import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.util.AdError;
import com.qq.e.mediation.interfaces.BaseRewardAd;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class GdtRewardAd extends BaseRewardAd {
  /**
   * Final and built once in the constructor, so loading, showing and every getter refer to the
   * same SDK ad.
   */
  public final RewardVideoAD rewardVideoAd;

  public ADListener adListener;

  public GdtRewardAd(final Context context, final String appId, final String placementId,
      final String clickButton) {
    super(context, appId, placementId, clickButton);

    StringDecoder.decode("");
    StringDecoder.decode("");
    StringDecoder.decode("");
    // Each callback re-reads GdtRewardAd.this.adListener, so the listener can be swapped after
    // construction and the next callback reaches the new one.
    rewardVideoAd = new RewardVideoAD(context, placementId, new RewardVideoADListener() {
      @Override
      public void onADLoad() {
        ADListener adListener = GdtRewardAd.this.adListener;
        if (adListener != null) {
          AdEventUtils.showEvent(1, adListener);
        }
      }

      @Override
      public void onVideoCached() {
        ADListener adListener = GdtRewardAd.this.adListener;
        if (adListener != null) {
          AdEventUtils.showEvent(2, adListener);
        }
      }

      @Override
      public void onADShow() {
        ADListener adListener = GdtRewardAd.this.adListener;
        if (adListener != null) {
          AdEventUtils.showEvent(3, adListener);
        }
      }

      @Override
      public void onADExpose() {
        ADListener adListener = GdtRewardAd.this.adListener;
        if (adListener != null) {
          AdEventUtils.showEvent(4, adListener);
        }
      }

      @Override
      public void onReward(Map<String, Object> map) {
        ADListener adListener = GdtRewardAd.this.adListener;
        if (adListener != null) {
          AdEventUtils.showEvent(5, adListener);
        }
      }

      @Override
      public void onADClick() {
        ADListener adListener = GdtRewardAd.this.adListener;
        if (adListener != null) {
          AdEventUtils.showEvent(6, adListener);
        }
      }

      @Override
      public void onVideoComplete() {
        ADListener adListener = GdtRewardAd.this.adListener;
        if (adListener != null) {
          AdEventUtils.showEvent(7, adListener);
        }
      }

      @Override
      public void onADClose() {
        ADListener adListener = GdtRewardAd.this.adListener;
        if (adListener != null) {
          AdEventUtils.showEvent(8, adListener);
        }
      }

      @Override
      public void onError(AdError adError) {
        // Throws a NullPointerException if the SDK passes a null error, before the listener is
        // reached.
        Intrinsics.checkNotNullParameter(adError, StringDecoder.decode(""));
        ADListener adListener = GdtRewardAd.this.adListener;
        if (adListener != null) {
          // Uses type 9, one past the last AdEventUtils code used above, with the error code and
          // message as a two-element array.
          adListener.onADEvent(new ADEvent(9,
              new Object[] {adError.getErrorCode(), adError.getErrorMsg()}));
        }
      }
    });
  }

  @Override
  public void showAD() {
    rewardVideoAd.showAD();
  }

  @Override
  public boolean hasShown() {
    return rewardVideoAd.hasShown();
  }

  @Override
  public long getExpireTimestamp() {
    return rewardVideoAd.getExpireTimestamp();
  }

  @Override
  public int getECPM() {
    return rewardVideoAd.getECPM();
  }

  @Override
  public String getECPMLevel() {
    String ecpmLevel = rewardVideoAd.getECPMLevel();
    // Throws a NullPointerException when the SDK returns null, so callers of getECPMLevel never
    // receive null.
    Intrinsics.checkNotNull(ecpmLevel, StringDecoder.decode(""));
    return ecpmLevel;
  }

  @Override
  public int getVideoDuration() {
    return rewardVideoAd.getVideoDuration();
  }

  @Override
  public void loadAD() {
    rewardVideoAd.loadAD();
  }

  @Override
  public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    rewardVideoAd.setServerSideVerificationOptions(options);
  }

  @Override
  public void setVolumeOn(boolean isOn) {

  }

  @Override
  public void setAdListener(ADListener adListener) {
    this.adListener = adListener;
  }

}

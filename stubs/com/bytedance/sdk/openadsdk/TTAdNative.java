/*
 * Stand-in for the Pangle/CSJ ad SDK's com.bytedance.sdk.openadsdk.TTAdNative, written from the app's calls, because the SDK
 * is not served. Loads answer at once on the main Looper with a plain placeholder ad; no network.
 */
package com.bytedance.sdk.openadsdk;

import stubs.ads.PlaceholderAd;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Every load answers with placeholder ads on the main Looper: loaded, then cached for videos. */
public class TTAdNative {
  private final Context context;

  TTAdNative(Context context) {
    this.context = context;
  }

  public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
    PlaceholderAd.post(() -> listener.onSplashAdLoad(new TTSplashAd(context)));
  }

  public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
    PlaceholderAd.post(() -> {
      listener.onRewardVideoAdLoad(new TTRewardVideoAd(adSlot));
      listener.onRewardVideoCached();
    });
  }

  public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
    PlaceholderAd.post(() -> {
      listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
      listener.onFullScreenVideoCached();
    });
  }

  public void loadNativeExpressAd(final AdSlot adSlot, final NativeExpressAdListener listener) {
    PlaceholderAd.post(() -> {
      List<TTNativeExpressAd> ads = new ArrayList<>();
      for (int i = 0; i < Math.max(1, adSlot.adCount); i++) {
        ads.add(new TTNativeExpressAd(context));
      }
      listener.onNativeExpressAdLoad(ads);
    });
  }

  public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
    loadNativeExpressAd(adSlot, listener);
  }

  public interface SplashAdListener {
    void onError(int code, String message);

    void onTimeout();

    void onSplashAdLoad(TTSplashAd ad);
  }

  public interface RewardVideoAdListener {
    void onError(int code, String message);

    void onRewardVideoAdLoad(TTRewardVideoAd ad);

    void onRewardVideoCached();

    void onRewardVideoCached(TTRewardVideoAd ad);
  }

  public interface FullScreenVideoAdListener {
    void onError(int code, String message);

    void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

    void onFullScreenVideoCached();

    void onFullScreenVideoCached(TTFullScreenVideoAd ad);
  }

  public interface NativeExpressAdListener {
    void onError(int code, String message);

    void onNativeExpressAdLoad(List<? extends TTNativeExpressAd> ads);
  }
}

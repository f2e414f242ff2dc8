/*
 * Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsLoadManager, written from the app's calls, because the SDK is
 * not served. Loads answer at once on the main Looper with a plain placeholder ad (a solid box with the
 * word AD, clickable); no network.
 */
package com.kwad.sdk.api;

import stubs.ads.PlaceholderAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Every load answers on the main Looper: request result, then the loaded placeholder ads. */
public class KsLoadManager {
  KsLoadManager() {
  }

  public void loadConfigFeedAd(final KsScene scene, final FeedAdListener listener) {
    PlaceholderAd.post(() -> {
      List<KsFeedAd> ads = new ArrayList<>();
      for (int i = 0; i < Math.max(1, scene.adNum); i++) {
        ads.add(new KsFeedAd());
      }
      listener.onFeedAdLoad(ads);
    });
  }

  public void loadRewardVideoAd(KsScene scene, final RewardVideoAdListener listener) {
    PlaceholderAd.post(() -> {
      listener.onRequestResult(1);
      listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd()));
    });
  }

  public void loadFullScreenVideoAd(KsScene scene, final FullScreenVideoAdListener listener) {
    PlaceholderAd.post(() -> {
      listener.onRequestResult(1);
      listener.onFullScreenVideoAdLoad(Collections.singletonList(new KsFullScreenVideoAd()));
    });
  }

  public void loadInterstitialAd(KsScene scene, final InterstitialAdListener listener) {
    PlaceholderAd.post(() -> {
      listener.onRequestResult(1);
      listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd()));
    });
  }

  public void loadSplashScreenAd(KsScene scene, final SplashScreenAdListener listener) {
    PlaceholderAd.post(() -> {
      listener.onRequestResult(1);
      listener.onSplashScreenAdLoad(new KsSplashScreenAd());
    });
  }

  public interface SplashScreenAdListener {
    void onError(int code, String msg);

    void onRequestResult(int adNumber);

    void onSplashScreenAdLoad(KsSplashScreenAd ad);
  }

  public interface FeedAdListener {
    void onError(int code, String msg);

    void onFeedAdLoad(List<KsFeedAd> ads);
  }

  public interface RewardVideoAdListener {
    void onError(int code, String msg);

    void onRequestResult(int adNumber);

    void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
  }

  public interface FullScreenVideoAdListener {
    void onError(int code, String msg);

    void onRequestResult(int adNumber);

    void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
  }

  public interface InterstitialAdListener {
    void onError(int code, String msg);

    void onRequestResult(int adNumber);

    void onInterstitialAdLoad(List<KsInterstitialAd> ads);
  }
}

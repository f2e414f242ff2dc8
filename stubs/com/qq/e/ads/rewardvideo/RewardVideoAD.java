/*
 * Stand-in for the GDT ad SDK's com.qq.e.ads.rewardvideo.RewardVideoAD, written from the app's calls, because the SDK is
 * not served. Loads answer at once on the main Looper with a plain placeholder ad; no network.
 */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;
import stubs.ads.PlaceholderAd;

import java.util.HashMap;
import java.util.Map;

/**
 * Load: loaded, then video cached. Show: a full-screen placeholder over the activity, show and expose;
 * AD click: click; X: video complete, reward, then close.
 */
public class RewardVideoAD extends LiteAbstractAD {
  private final Context context;
  private final RewardVideoADListener listener;
  private boolean loaded;
  private boolean shown;
  private long expireTimestamp;

  public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
    this.context = context;
    this.listener = listener;
  }

  public void loadAD() {
    PlaceholderAd.post(() -> {
      loaded = true;
      shown = false;
      expireTimestamp = SystemClock.elapsedRealtime() + 30 * 60 * 1000L;
      listener.onADLoad();
      listener.onVideoCached();
    });
  }

  public void showAD() {
    if (!loaded || shown) {
      return;
    }
    if (!(context instanceof Activity)) {
      PlaceholderAd.post(() -> listener.onError(new AdError(4014, "no activity to show the ad in")));
      return;
    }
    shown = true;
    PlaceholderAd.showFullScreen(PlaceholderAd.BLUE, (Activity) context, listener::onADClick, () -> {
      listener.onVideoComplete();
      listener.onReward(new HashMap<String, Object>());
      listener.onADClose();
    });
    PlaceholderAd.post(() -> {
      listener.onADShow();
      listener.onADExpose();
    });
  }

  public boolean hasShown() {
    return shown;
  }

  public long getExpireTimestamp() {
    return expireTimestamp;
  }

  public int getECPM() {
    return 0;
  }

  public String getECPMLevel() {
    return "";
  }

  public int getVideoDuration() {
    return 0;
  }

  public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
  }

  public Map<String, String> getExts() {
    return new HashMap<>();
  }

  public void setDownloadConfirmListener(DownloadConfirmListener downloadConfirmListener) {
  }
}

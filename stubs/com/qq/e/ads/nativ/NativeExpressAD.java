/*
 * Stand-in for the GDT ad SDK's com.qq.e.ads.nativ.NativeExpressAD, written from the app's calls, because the SDK is
 * not served. Loads answer at once on the main Looper with a plain placeholder ad; no network.
 */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;
import stubs.ads.PlaceholderAd;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
  private final Context context;
  private final NativeExpressADListener listener;

  public NativeExpressAD(Context context, ADSize adSize, String posId, NativeExpressADListener listener) {
    this.context = context;
    this.listener = listener;
  }

  /** Answers with count placeholder views (at least one); each reports render success on render(). */
  public void loadAD(final int count) {
    PlaceholderAd.post(() -> {
      List<NativeExpressADView> views = new ArrayList<>();
      for (int i = 0; i < Math.max(1, count); i++) {
        views.add(new NativeExpressADView(context, listener));
      }
      listener.onADLoaded(views);
    });
  }

  public void loadAD(int count, LoadAdParams loadAdParams) {
    loadAD(count);
  }

  public void setVideoOption(VideoOption option) {
  }

  public void setMaxVideoDuration(int duration) {
  }

  public void setMinVideoDuration(int duration) {
  }

  public void setVideoPlayPolicy(int policy) {
  }

  public interface NativeExpressADListener {
    void onNoAD(AdError error);

    void onADLoaded(List<NativeExpressADView> views);

    void onRenderFail(NativeExpressADView view);

    void onRenderSuccess(NativeExpressADView view);

    void onADExposure(NativeExpressADView view);

    void onADClicked(NativeExpressADView view);

    void onADClosed(NativeExpressADView view);

    void onADLeftApplication(NativeExpressADView view);

    void onADOpenOverlay(NativeExpressADView view);

    void onADCloseOverlay(NativeExpressADView view);
  }
}

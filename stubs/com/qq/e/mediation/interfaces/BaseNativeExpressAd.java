/*
 * Stand-in for the GDT ad SDK's com.qq.e.mediation.interfaces.BaseNativeExpressAd, written from the app's calls, because the SDK is
 * not served. The app extends it with its own adapters and calls them itself.
 */
package com.qq.e.mediation.interfaces;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;

public abstract class BaseNativeExpressAd {
  public BaseNativeExpressAd(Context context, ADSize adSize, String appId, String posId, String ext) {
  }

  public abstract void loadAD(int count);

  public abstract void loadAD(int count, LoadAdParams loadAdParams);

  public abstract void setAdListener(ADListener listener);

  public abstract void setVideoOption(VideoOption option);

  public abstract void setMaxVideoDuration(int duration);

  public abstract void setMinVideoDuration(int duration);

  public abstract void setVideoPlayPolicy(int policy);

  public abstract int getECPM();

  public abstract void setECPMLevel(String level);
}

/*
 * Stand-in for the GDT ad SDK's com.qq.e.mediation.interfaces.BaseNativeUnifiedAd, written from the app's calls, because the SDK is
 * not served. The app extends it with its own adapters and calls them itself.
 */
package com.qq.e.mediation.interfaces;

import android.content.Context;

import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.comm.adevent.ADListener;

import java.util.List;

public abstract class BaseNativeUnifiedAd {
  public BaseNativeUnifiedAd(Context context, String appId, String posId, String ext) {
  }

  public abstract void loadData(int count);

  public abstract void setAdListener(ADListener listener);

  public abstract void setBrowserType(int type);

  public abstract void setCategories(List<String> categories);

  public abstract void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy);

  public abstract void setMaxVideoDuration(int duration);

  public abstract void setMinVideoDuration(int duration);

  public abstract int getECPM();

  public abstract void setECPMLevel(String level);
}

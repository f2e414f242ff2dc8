/*
 * Stand-in for the GDT ad SDK's com.qq.e.mediation.interfaces.BaseSplashAd, written from the app's calls, because the SDK is
 * not served. The app extends it with its own adapters and calls them itself.
 */
package com.qq.e.mediation.interfaces;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;

public abstract class BaseSplashAd {
  public BaseSplashAd(Context context, String appId, String posId, String ext) {
  }

  public abstract void fetchAdOnly();

  public abstract void fetchFullScreenAdOnly();

  public abstract void showAd(ViewGroup container);

  public abstract void showFullScreenAd(ViewGroup container);

  public abstract void setADListener(ADListener listener);

  public abstract void setFetchDelay(int delay);

  public abstract void setLoadAdParams(LoadAdParams loadAdParams);

  public abstract void setSkipView(View skipView);

  public abstract void setDeveloperLogo(int resId);

  public abstract void setDeveloperLogo(byte[] data);

  public abstract void setSupportZoomOut(boolean support);

  public abstract void zoomOutAnimationFinish();

  public abstract Bitmap getZoomOutBitmap();

  public abstract int getECPM();

  public abstract String getECPMLevel();
}

/*
 * Decides whether a caller's block runs at once or waits until the app next comes to the
 * foreground, and allows the deferred path at most once per calendar day. getCanShowWallpaper
 * compares a timestamp kept in a multi-process MMKV store with today's date. showWallpaper takes
 * the deferred path only when that check passes and the remote config switch equals 1. In that
 * case it sets setWallpaperClick, registers a foreground listener, records the current time and
 * logs an event. The flag limits the listener's effect to the first foreground event after the
 * call.
 */
package com.solroto.app.ui.flash;

import analytics.StatisticsManager;

import android.app.Activity;

import androidx.lifecycle.ViewModel;

import ads.listener.BaseApplication;

import cn.solroto.config.ConfigManager;

import com.tencent.mmkv.MMKV;

import app.config2.DateUtils;

import app.core2.ForegroundListener;

import app.net2.OpenIdHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.util.StringDecoder;

public final class FlashViewModel extends ViewModel {
  private boolean setWallpaperClick;

  public final boolean getCanShowWallpaper() {
    // A key that was never written decodes as 0, an epoch time that is never today, so the first
    // check on a device returns true.
    long wallpaperCountDownTime = MMKV.mmkvWithID("com.example.privacy", MMKV.MULTI_PROCESS_MODE).decodeLong(
        StringDecoder.decode(""), 0L);
    return !DateUtils.isSameDay(System.currentTimeMillis(), wallpaperCountDownTime);
  }

  public final boolean getSetWallpaperClick() {
    return this.setWallpaperClick;
  }

  public final void setSetWallpaperClick(boolean setWallpaperClick) {
    this.setWallpaperClick = setWallpaperClick;
  }

  public final void showWallpaper(final Activity activity,
      final Function0<Unit> block) {
    Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
    Intrinsics.checkNotNullParameter(block, StringDecoder.decode(""));
    if (getCanShowWallpaper() && ConfigManager.INSTANCE.getAppConfig().getSwitch().getWp_keepalive() == 1) {
      // The flag is set before the listener is registered, so the next onForeground event passes
      // its check and runs block.
      this.setWallpaperClick = true;
      OpenIdHelper.registerForegroundListener(BaseApplication.Companion.getContext(),
          new ForegroundListener() {
            @Override
            public void onForeground(Activity activity) {
              if (getSetWallpaperClick()) {
                StatisticsManager.INSTANCE.onEventEnd(StringDecoder.decode(""));
                BaseApplication.Companion.getContext();
                block.invoke();
                // Clearing the flag turns later foreground and background callbacks into no-ops,
                // since the listener is not removed here, so block runs once per deferred call.
                setSetWallpaperClick(false);
              }
            }

            @Override
            public void onBackground(Activity activity) {
              if (getSetWallpaperClick()) {
                // Starts a timed statistics event when the app leaves the foreground while the
                // flag is set; onForeground ends it.
                StatisticsManager.INSTANCE.onEventStart(StringDecoder.decode(""));
              }
            }
          });
      String key = StringDecoder.decode("");
      long currentTimeMillis = System.currentTimeMillis();
      // Writing the current time makes getCanShowWallpaper return false for the rest of the day,
      // so later calls run block immediately.
      MMKV.mmkvWithID("com.example.privacy", MMKV.MULTI_PROCESS_MODE).encode(key, currentTimeMillis);
      StatisticsManager.INSTANCE.onEvent(StringDecoder.decode(""));
      return;
    }
    // When the daily check fails or the switch is not 1, block runs synchronously on the calling
    // thread.
    block.invoke();
  }
}

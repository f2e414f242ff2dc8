/*
 * Caches device identifiers in static fields. fetchOaid tries the in-memory value, then
 * preferences, then asks the OAID fetcher and blocks the calling thread for up to 1.5 s waiting on
 * its callback, which writes to both caches. getDeviceId loads an identifier from OaidProvider on
 * first use, and only when phone-state permission is granted. Each accessor first briefly takes
 * the SessionManager instance's monitor.
 */
package device.oaid;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.regex.Pattern;

import ads.loader.SessionManager;

import ads.util.PrefsUtils;

import oaidsdk.OaidCallback;
import oaidsdk.OaidFetcher;

/**
 * 获取并缓存设备标识（OAID 等）。
 */
public final class OaidHelper {
  public static String cachedId = "";

  public static String oaid = "";

  public static String deviceId = "";

  public static String getCachedId() {
    // 仅等待会话锁释放
    synchronized (SessionManager.getInstance()) {}
    return cachedId;
  }

  public static String fetchOaid(Context context) {
    synchronized (SessionManager.getInstance()) {}
    if (!TextUtils.isEmpty(oaid))
      return oaid; 
    // The preference read overwrites oaid, so a stored non-empty value returns without starting a
    // fetch.
    oaid = PrefsUtils.getStringPref(context, "anythink_sdk", "oaid", "");
    if (!TextUtils.isEmpty(oaid))
      return oaid; 
    // The lock and the one-element flag array are shared with the callback; the array lets the
    // anonymous class change the flag, since captured locals must be effectively final.
    Object lock = new Object();
    boolean[] done = { false };
    OaidFetcher.fetch(context, new OaidCallback() {
          @Override
          public final void onOaidResult(String value, boolean supported) {
            // 全为 0 或 '-' 的值视为无效
            if (!Pattern.matches("^[0-]+$", value)) {
              OaidHelper.oaid = value;
              PrefsUtils.putStringPref(context, "anythink_sdk", "oaid", value);
            } 
            try {
              synchronized (lock) {
                lock.notifyAll();
                return;
              } 
            } catch (Throwable throwable) {
              return;
            } finally {
              // The finally block sets done even though the synchronized block returns.
              done[0] = true;
            } 
          }
          
          @Override
          public final void onOaidError() {
            // Here done is set before notifying, unlike the result path.
            done[0] = true;
            try {
              synchronized (lock) {
                lock.notifyAll();
                return;
              } 
            } catch (Throwable throwable) {
              return;
            } 
          }
        });
    // 回调未返回时最多等待 1.5 秒
    if (!done[0])
      try {
        synchronized (lock) {
          // If the callback already ran inside fetch, done is true and the wait is skipped;
          // otherwise wait ends on notify or after 1500 ms.
          lock.wait(1500L);
        } 
      } catch (Exception exception) {} 
    // After a timeout, oaid still holds whatever the preference read left in it.
    if (oaid != null)
      return oaid; 
    return "";
  }

  public static String getDeviceId(Context context) {
    synchronized (SessionManager.getInstance()) {}
    // 0 is PackageManager.PERMISSION_GRANTED; without permission the empty value is returned and
    // the load is tried again on the next call.
    if (TextUtils.isEmpty(deviceId) && ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == 0)
      deviceId = OaidProvider.fetchId(context); 
    return deviceId;
  }
}

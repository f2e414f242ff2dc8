/*
 * Stores a received OAID in OaidHelper's static field and in string preferences, skipping values
 * made only of '0' and '-' characters; errors are ignored.
 */
package device.oaid;

import android.content.Context;

import java.util.regex.Pattern;

import ads.util.PrefsUtils;

import oaidsdk.OaidCallback;

/**
 * 收到有效 OAID 后写入缓存与本地存储。
 */
public final class ContextOaidCallback implements OaidCallback {
  public final Context context;

  public ContextOaidCallback(Context context) {
    this.context = context;
  }

  @Override
  public final void onOaidError() {}

  @Override
  public final void onOaidResult(String value, boolean supported) {
    // Pattern.matches requires the whole string to match, so "0000-0000" is dropped while "00a0"
    // is kept.
    if (!Pattern.matches("^[0-]+$", value)) {
      OaidHelper.oaid = value;
      PrefsUtils.putStringPref(this.context, "anythink_sdk", "oaid", value);
    } 
  }
}

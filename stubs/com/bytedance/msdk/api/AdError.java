/*
 * Stand-in for the GroMore (ByteDance mediation) SDK's com.bytedance.msdk.api.AdError, written from the app's calls,
 * because the SDK is not served.
 */
package com.bytedance.msdk.api;

public class AdError {
  public final int code;
  public final String message;

  public AdError(int code, String message) {
    this.code = code;
    this.message = message;
  }

  @Override
  public String toString() {
    return "AdError{code=" + code + ", message=" + message + "}";
  }
}

/*
 * Stand-in for the GDT ad SDK's com.qq.e.ads.nativ.NativeUnifiedADData, written from the app's calls, because the SDK is
 * not served.
 */
package com.qq.e.ads.nativ;

/** The app only passes the loaded items on. */
public interface NativeUnifiedADData {
}

/*
 * Stand-in for the GDT ad SDK's com.qq.e.ads.interstitial2.ADRewardListener, written from the app's calls, because the SDK is
 * not served.
 */
package com.qq.e.ads.interstitial2;

/** The app only passes it on. */
public interface ADRewardListener {
}

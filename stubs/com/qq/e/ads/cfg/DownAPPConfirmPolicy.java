/*
 * Stand-in for the GDT ad SDK's com.qq.e.ads.cfg.DownAPPConfirmPolicy, written from the app's calls, because the SDK is
 * not served. The app only passes it on.
 */
package com.qq.e.ads.cfg;

public class DownAPPConfirmPolicy {
}

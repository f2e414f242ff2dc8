/*
 * Stand-in for the GDT ad SDK's com.qq.e.ads.LiteAbstractAD, written from the app's calls, because the SDK
 * is not served. The app only names the type.
 */
package com.qq.e.ads;

public abstract class LiteAbstractAD {
}

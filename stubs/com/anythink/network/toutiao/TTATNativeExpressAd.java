// Stand-in for the AnyThink (TopOn) SDK class com.anythink.network.toutiao.TTATNativeExpressAd, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.network.toutiao;

/** One Pangle express ad as the app's native item. */
public class TTATNativeExpressAd extends ad.base.NativeAdItem {
}

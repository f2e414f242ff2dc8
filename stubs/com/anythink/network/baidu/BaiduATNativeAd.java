// Stand-in for the AnyThink (TopOn) SDK class com.anythink.network.baidu.BaiduATNativeAd, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.network.baidu;

import android.content.Context;

import com.baidu.mobads.sdk.api.NativeResponse;

/** One Baidu feed ad as the app's native item. */
public class BaiduATNativeAd extends ad.base.NativeAdItem {
    public final NativeResponse OooO00o;

    public BaiduATNativeAd(Context context, NativeResponse response) {
        this.OooO00o = response;
    }
}

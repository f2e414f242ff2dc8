// Stand-in for the AnyThink (TopOn) SDK class com.anythink.network.baidu.BaiduATNativeExpressAd, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.network.baidu;

import android.content.Context;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.StyleParams;

/** One Baidu express feed ad as the app's native item. */
public class BaiduATNativeExpressAd extends ad.base.NativeAdItem {
    public final NativeResponse OooO00o;
    public boolean disliked;

    public BaiduATNativeExpressAd(Context context, NativeResponse response, StyleParams styleParams) {
        this.OooO00o = response;
    }

    /** The user closed the ad through its dislike control. */
    public void notifyAdDislikeClick() {
        disliked = true;
    }
}

// Stand-in for the AnyThink (TopOn) SDK class com.anythink.network.gdt.GDTATNativePatchAd, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.network.gdt;

import android.content.Context;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/** One GDT native ad as the app's native item. */
public class GDTATNativePatchAd extends ad.base.NativeAdItem {
    public GDTATNativePatchAd(Context context, NativeUnifiedADData data, int videoMuted, int videoAutoPlay, int videoDuration) {
    }
}

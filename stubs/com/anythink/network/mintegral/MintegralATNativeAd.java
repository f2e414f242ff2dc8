// Stand-in for the AnyThink (TopOn) SDK class com.anythink.network.mintegral.MintegralATNativeAd, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.network.mintegral;

import android.content.Context;

import com.mbridge.msdk.out.Campaign;

/** One Mintegral offer as the app's native item. */
public class MintegralATNativeAd extends ad.base.NativeAdItem {
    public boolean videoMute;
    public boolean autoPlay;

    public MintegralATNativeAd(Context context, String placementId, String unitId, Campaign campaign, boolean bidding) {
    }

    public void setVideoMute(boolean mute) {
        this.videoMute = mute;
    }

    public void setIsAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }
}

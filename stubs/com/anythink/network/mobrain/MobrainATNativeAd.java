// Stand-in for the AnyThink (TopOn) SDK class com.anythink.network.mobrain.MobrainATNativeAd, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.network.mobrain;

/** One GroMore native ad as the app's native item. */
public class MobrainATNativeAd extends ad.base.NativeAdItem {
    public boolean disliked;

    /** The user closed the ad through its dislike control. */
    public void notifyAdDislikeClick() {
        disliked = true;
    }
}

// Stand-in for the AnyThink (TopOn) SDK class com.anythink.network.mobrain.MobrainATRewardedVideoAdapter, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.network.mobrain;

/** Network adapter: the app's listeners read and write these fields. */
public class MobrainATRewardedVideoAdapter {
    public ads.model.AdLoadCallback mLoadListener;
    public boolean OooO0o;
}

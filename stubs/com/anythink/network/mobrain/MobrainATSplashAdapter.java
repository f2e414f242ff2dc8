// Stand-in for the AnyThink (TopOn) SDK class com.anythink.network.mobrain.MobrainATSplashAdapter, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.network.mobrain;

/** Network adapter: the app's listeners read and write these fields. */
public class MobrainATSplashAdapter {
    public boolean OooO0o;
    public Object OooO00o;
    public MobrainATSplashEyeAd OooO0oO;
    public android.view.View OooO0oo;
}

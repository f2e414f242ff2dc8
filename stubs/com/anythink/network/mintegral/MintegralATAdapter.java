// Stand-in for the AnyThink (TopOn) SDK class com.anythink.network.mintegral.MintegralATAdapter, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.network.mintegral;

/** Network adapter: the app's listeners read and write these fields. */
public class MintegralATAdapter {
    public ads.model.AdLoadCallback mLoadListener;
    public String OooO00o;
    public boolean OooO0Oo;
}

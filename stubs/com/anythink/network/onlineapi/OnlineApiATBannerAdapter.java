// Stand-in for the AnyThink (TopOn) SDK class com.anythink.network.onlineapi.OnlineApiATBannerAdapter, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.network.onlineapi;

/** Network adapter: the app's listeners read and write these fields. */
public class OnlineApiATBannerAdapter {
    public ad.event.AdEventListener OooO00o;
}

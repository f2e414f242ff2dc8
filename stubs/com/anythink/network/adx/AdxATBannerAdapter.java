// Stand-in for the AnyThink (TopOn) SDK class com.anythink.network.adx.AdxATBannerAdapter, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.network.adx;

/** Network adapter: the app's listeners read and write these fields. */
public class AdxATBannerAdapter {
    public ad.event.AdEventListener listener;
}

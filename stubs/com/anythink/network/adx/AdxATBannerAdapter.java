// Stand-in for the AnyThink (TopOn) SDK class com.anythink.network.adx.AdxATBannerAdapter, written from the app's calls
// because the SDK is not served by any registry. No network. The SDK's adapters extend its base adapter, which the
// app's ads.model.AdLoader mirrors; header bidding looks the adapter up by class name (the unit's appId).
package com.anythink.network.adx;

/** Network adapter: the app's listeners read and write these fields. */
public class AdxATBannerAdapter extends ads.model.AdLoader {
    public ad.event.AdEventListener listener;

    @Override
    public boolean isAdReady() {
        return false;
    }
}

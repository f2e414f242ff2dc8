// Stand-in for the AnyThink (TopOn) SDK class com.anythink.network.myoffer.MyOfferATBannerAdapter, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.network.myoffer;

/** Network adapter: the app's listeners read and write these fields. */
public class MyOfferATBannerAdapter {
    public Object OooO00o;
}

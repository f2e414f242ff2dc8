// Stand-in for the AnyThink (TopOn) SDK class com.anythink.network.toutiao.TTATAdapter, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.network.toutiao;

/** Network adapter: the app's listeners read and write these fields. */
public class TTATAdapter {
    public ads.model.AdLoadCallback mLoadListener;
}

// Stand-in for the AnyThink (TopOn) SDK class com.anythink.network.baidu.BaiduATAdapter, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.network.baidu;

/** Network adapter: the app's listeners read and write these fields. */
public class BaiduATAdapter {
    public ads.model.AdLoadCallback mLoadListener;
    public com.baidu.mobads.sdk.api.StyleParams.Builder OooO0O0;
    public int OooO0OO;
}

// Stand-in for the AnyThink (TopOn) SDK class com.anythink.network.baidu.BaiduATBannerAdapter, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.network.baidu;

/** Network adapter: the app's listeners read and write these fields. */
public class BaiduATBannerAdapter {
    public ads.model.AdLoadCallback mLoadListener;
    public Object OooO00o;
    public android.view.ViewGroup OooO0O0;
    public com.baidu.mobads.sdk.api.AdView OooO0Oo;
}

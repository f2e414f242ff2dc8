// Stand-in for the AnyThink (TopOn) SDK class com.anythink.network.baidu.BaiduATSplashAdapter, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.network.baidu;

/** Network adapter: the app's listeners read and write these fields. */
public class BaiduATSplashAdapter {
    public ads.model.AdLoadCallback mLoadListener;
    public splash.ad.ImpressionListener mImpressionListener;
    public String OooO00o;
    public boolean OooO0Oo;
    public boolean OooO0o0;
}

// Stand-in for the AnyThink (TopOn) SDK class com.anythink.network.gdt.GDTATBannerAdapter, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.network.gdt;

/** Network adapter: the app's listeners read and write these fields. */
public class GDTATBannerAdapter {
    public ads.model.AdLoadCallback mLoadListener;
    public Object OooO00o;
    public com.qq.e.ads.banner2.UnifiedBannerView OooO0o0;
    public boolean OooO0oO;
    public com.qq.e.comm.compliance.DownloadConfirmListener OooO0oo;
    private ad.bidding2.BidUnit trackingInfo;

    public ad.bidding2.BidUnit getTrackingInfo() {
        return trackingInfo;
    }
}

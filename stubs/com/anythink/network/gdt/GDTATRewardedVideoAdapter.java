// Stand-in for the AnyThink (TopOn) SDK class com.anythink.network.gdt.GDTATRewardedVideoAdapter, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.network.gdt;

import java.util.Map;

/** Network adapter: the app's listeners read and write these fields. */
public class GDTATRewardedVideoAdapter {
    public ads.model.AdLoadCallback mLoadListener;
    public Object OooO00o;
    public com.qq.e.ads.rewardvideo.RewardVideoAD OooO0O0;
    public Map<String, String> OooO0o;
    public boolean OooO0oO;
    private ad.bidding2.BidUnit trackingInfo;

    public ad.bidding2.BidUnit getTrackingInfo() {
        return trackingInfo;
    }
}

package ad.bidding;

import ads.config2.AdSettingResult;

/**
 * Picks the head-bidding endpoint a placement's bid requests are posted to (AdRequestConfig.adType
 * holds it; StrategyRequest posts to it).
 */
public final class BiddingHelper {

    public static void ensureInit() {
        UrlSelector.ensureInitialized();
    }

    /**
     * Exchange bidding (bidding true) goes to the bid endpoint, header bidding to the hb endpoint;
     * UrlSelector chooses the mainland or overseas host.
     */
    public static String resolveAdType(AdSettingResult setting, boolean bidding) {
        if (bidding) {
            return UrlSelector.selectUrl("https://bid.adserver.example/v1/open/bid", "https://cn-bid.adserver.example/v1/open/bid");
        }
        return UrlSelector.selectUrl("https://hb.adserver.example/v1/open/hb", "https://cn-hb.adserver.example/v1/open/hb");
    }
}

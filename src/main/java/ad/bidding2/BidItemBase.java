package ad.bidding2;

import java.io.Serializable;

/**
 * Shared bid item fields. The status and type fields hold fixed defaults: ready 1, empty 0,
 * progress 2; unknown 0, banner 1, interstitial 2.
 */
public abstract class BidItemBase implements Serializable {
    public String adSource;
    public long expireTime;
    public int statusReady = 1;
    public int statusEmpty = 0;
    public int statusProgress = 2;
    public int bidPrice;
    public int levelCode;
    public int floorPrice;
    public int heightPx;
    public int sampleRate;
    public int typeUnknown = 0;
    public int typeBanner = 1;
    public int bidType;
    public int typeInterstitial = 2;
    public int maxBids;
    public int retryTimes;
    public int networkId;
    public long createTime;
    public int bidderId;
    public int maxPrice;
    public int minPrice;
    public int widthPx;
    public int cacheSize;
    public int loadCount;
    public int adCount;
    public String adSlotName;
    public long startTime;
    public int sortOrder;
    public int errorCode;
    public int showCount;
    public int clickCount;
    public int priority;
    // After an offer's app is installed: 1 waits openDelay ms (counted while the app is in front)
    // before checking it can be opened, 3 posts an open reminder; other values do nothing.
    public int openMode;
    public int openDelay;
    public int showTypeDefault = 1;
}

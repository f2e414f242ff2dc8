package ad.bidding2;

/**
 * What every tracked ad unit carries: which placement and unit (network source) it belongs to, the request it was loaded
 * in, how that load went, and which of its events are tracked.
 */
public class AdUnitBase {
    public String placementId;
    public String placement;
    public String placementName;
    public String unitKey;
    public String uid;
    public String unitName;
    public String networkName;
    public String requestId;
    public String bidToken;
    public String sourceId;
    public String adFormatId;
    public int loadSource;
    public int resultSource;
    public boolean loaded;
    public long loadDuration;
    public boolean isRetry;
    public int showTrackEnabled;
    public int clickTrackEnabled;
    public int downloadTrackEnabled;
    public String adType;
    public String adUnitId;
    public String adId;
    public String adDescription;
    public String adapterClassName;
    public String appId;
    public String asId;
    public String bidListId;
    public int bidSource;
    public long cacheTtl;
    public String channel;
    public String contentType;
    public long dataLoadTime;
    public int enabled;
    public int extraFlag;
    public String extraMsg;
    public java.util.Map<String, Object> extraParams;
    public String format;
    public int impressionCount;
    public int inactiveFlag;
    public int isOfm;
    public String locale;
    public String networkPlacementId;
    public String networkSdkVersion;
    public String ofmSystem;
    public String ofmTid;
    public String placementIdText;
    public int position;
    public int priceCompareResult;
    public int priority;
    public int refreshCount;
    public int requestMode;
    public String requestType;
    public int sessionLimit;
    public int timeout;
    public int trafficGroupId;

    /**
     * The ad format of the unit ("0" native, "1" reward video, "2" banner, "3" interstitial, "4" splash).
     */
    public String adType() {
        return adType;
    }
}

/*
 * Mutable, cloneable record of one ad unit's bid and load state; BidRequestReport.toJson reads its
 * fields to build report keys, and copy duplicates it field by field.
 */
package ad.bidding2;

import java.util.Map;

import ads.model.LabeledCount;

public class BidUnit extends AdUnitBase implements Cloneable {
    public int groupId;
    public int networkFirmId;
    public String adIconUrl;
    public int sequence;
    public int loadCount;
    public String bidReferIds;
    public boolean apprAutoRequest;
    public int refresh;
    public int showCount;
    public int orderIndex;
    public int adCount;
    public long filledTime;
    public long createTime;
    public String unitId;
    public int progress;
    public String requestTag;
    public double bidPrice;
    public String networkVersion;
    public String newRequestId;
    public int bidType;
    public String adInfo;
    public int myofferShowType;
    public int clickCount;
    public int bidMode;
    public String scenario;
    public String myOfferRequestId;
    public String adFormatName;
    public String adTitle;
    public int bannerWeight;
    public String placementKey;
    public double floorPriceValue;
    public double costPrice;
    /**
     * Object.clone copies references, so a copy shares this LabeledCount and the two maps with its
     * source; changing their contents affects both.
     */
    public LabeledCount labeledCount;
    public Map<String, LabeledCount> labeledCounts;
    public Map<String, Object> adMap;
    public int adsCount;
    public int ahsCount;
    public int pdsCount;
    public int phsCount;
    public String videoUrl;
    public String extra;
    public int clImpCount;
    public String tpBidId;
    public String appName;
    public long downloadTime;
    public String adLabel;
    public boolean isLoad;
    public int reasonCode;
    public String asResult;
    public long bidRequestTime;
    public long bidResponseTime;
    public int unitWeight;
    public String bidResponseList;
    public int networkWeight;
    /**
     * These three default to 0 and are sent as auto_req, status and flag in the report.
     */
    public int autoRequest = 0;
    public int status = 0;
    public int flag = 0;

    /**
     * Returns a shallow clone; if cloning throws, the same instance is returned, so callers cannot
     * rely on getting a separate object.
     */
    public final BidUnit copy() {
        try {
            return (BidUnit) clone();
        } catch (Throwable unused) {
            return this;
        }
    }
}

/*
 * Builds a bid-result report for one unit and sends it as request type 11 through
 * AdxPreloadManager. A BidUnit carries the placement, unit, request details and request/response
 * times, and bidResponseList holds a JSON array with one object per offer in unitList. The
 * response time is taken when run executes, so the reported window spans from startTime until this
 * task runs.
 */
package ad.bidding;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ad.adx.cache.AdxPreloadManager;
import ad.bidding2.AdOffer;
import ad.bidding2.BidUnit;
import ads.config2.AdSettingResult;

public final class BidReportTask implements Runnable {
    public final BaseAdHandler loader;
    public final String unitId;
    public final AdSettingResult adInfo;
    public final int position;
    public final long startTime;
    public final int requestType;
    public final List unitList;

    public BidReportTask(BaseAdHandler loader, String unitId, AdSettingResult adInfo, int position, long startTime, int requestType, List unitList) {
        this.loader = loader;
        this.unitId = unitId;
        this.adInfo = adInfo;
        this.position = position;
        this.startTime = startTime;
        this.requestType = requestType;
        this.unitList = unitList;
    }

    public final void run() {
        String str = loader.scene;
        JSONArray jsonArray = new JSONArray();
        BidUnit bidUnit = new BidUnit();
        bidUnit.placement = loader.placementId;
        bidUnit.unitKey = unitId;
        bidUnit.requestType = "" + adInfo.requestType;
        bidUnit.bidSource = adInfo.bidSource;
        bidUnit.position = position;
        bidUnit.bidRequestTime = startTime;
        bidUnit.bidResponseTime = System.currentTimeMillis();
        bidUnit.bidListId = adInfo.unitGroupId;
        bidUnit.appId = adInfo.appId;
        bidUnit.requestMode = requestType;
        // Array order follows unitList order, and the loop index feeds sortpriority.
        for (int index = 0; index < unitList.size(); index++) {
            AdOffer adOffer = (AdOffer) unitList.get(index);
            String str2 = loader.scene;
            int noBidReason = adOffer.orientation;
            try {
                // sortpriority is the index, or -1 when failCount is -1; bidprice is the price as
                // text only when isLoaded, otherwise "0". Example: the third offer, loaded at 2.5,
                // gives sortpriority 2 and bidprice "2.5". An exception while building one entry
                // drops only that entry.
                jsonArray.put(new JSONObject().put("sortpriority", adOffer.failCount == -1 ? -1 : index).put("sorttype", adOffer.rank).put("unit_id", adOffer.unitKey).put("bidresult", adOffer.sortOrder).put("bidprice", adOffer.isLoaded() ? String.valueOf(adOffer.price) : "0").put("nw_firm_id", String.valueOf(adOffer.networkType)).put("tp_bid_id", adOffer.source != null ? adOffer.source.tpBidId : null).put("rl_bid_status", adOffer.priority).put("errormsg", adOffer.adId));
            } catch (Exception e) {
            }
        }
        bidUnit.bidResponseList = jsonArray.toString();
        AdxPreloadManager.getInstance(this.loader.context).dispatchRequestSimple(11, bidUnit);
    }
}

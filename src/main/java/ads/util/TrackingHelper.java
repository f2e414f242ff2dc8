/*
 * Fills BidUnit tracking records while ads load. createUnitInfo builds a record from placement
 * settings, and fillCacheCounts adds cache totals. buildTrackingInfo copies an offer's fields in
 * through fillUnitFields and hands the record to the AdLoader. copyPlacementFields must set
 * placementIdText before fillCacheCounts parses it, and the loadCount set by createUnitInfo
 * decides the loader's refresh flag.
 */
package ads.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;
import java.util.Objects;

import ad.bidding2.AdCache;
import ad.bidding2.AdOffer;
import ad.bidding2.AdRequestInfo;
import ad.bidding2.BidUnit;
import ads.cache.CacheManager;
import ads.config2.AdSettingResult;
import ads.config2.AdSettingStore;
import ads.loader.SessionManager;
import ads.model.AdLoader;

import org.json.JSONObject;

public final class TrackingHelper {
    public static BidUnit buildTrackingInfo(AdLoader adLoader, BidUnit trackingInfo, AdOffer offer, int i) {
        fillUnitFields(trackingInfo, offer, i);
        adLoader.setUnitGroupInfo(offer);
        boolean refresh = true;
        // loadCount is 1 only when createUnitInfo was given refresh true, so that flag reaches the
        // loader here.
        if (trackingInfo.loadCount != 1) {
            refresh = false;
        }
        adLoader.setRefresh(refresh);
        try {
            // If the network SDK cannot report its version, the previous value stays.
            trackingInfo.networkSdkVersion = adLoader.getNetworkSDKVersion();
        } catch (Throwable th) {
        }
        trackingInfo.unitName = TextUtils.isEmpty(offer.placementId) ? adLoader.getNetworkName() : offer.placementId;
        trackingInfo.adapterClassName = adLoader.getClass().getName();
        adLoader.setTrackingInfo(trackingInfo);
        return trackingInfo;
    }

    public static void fillCacheCounts(Context context, BidUnit unitInfo) {
        // placementIdText comes from copyPlacementFields. If it is absent or not a number,
        // parseInt throws NumberFormatException, which this method does not catch.
        Map<String, AdCache> cacheMap = CacheManager.getInstance(context).getCacheMap(Integer.parseInt(unitInfo.placementIdText));
        int sumSize = 0;
        int sumCount = 0;
        for (AdCache cacheEntry : cacheMap.values()) {
            sumSize += cacheEntry.maxSize;
            sumCount += cacheEntry.maxCount;
        }
        AdCache placementEntry = cacheMap.get(unitInfo.placementId);
        // Each count is one more than the stored total. For example, entries with maxSize 2 and 3
        // and maxCount 1 and 4 give adsCount 6 and ahsCount 6. If the placement's own entry is the
        // one with 3 and 4, pdsCount is 4 and phsCount is 5, and a missing entry gives 1 and 1.
        unitInfo.adsCount = sumSize + 1;
        unitInfo.ahsCount = sumCount + 1;
        unitInfo.pdsCount = (placementEntry != null ? placementEntry.maxSize : 0) + 1;
        unitInfo.phsCount = (placementEntry != null ? placementEntry.maxCount : 0) + 1;
    }

    public static void copyPlacementFields(BidUnit unitInfo, AdSettingResult adSettingResult) {
        // If either argument is null, the record stays unchanged.
        if (unitInfo == null || adSettingResult == null) {
            return;
        }
        unitInfo.sessionLimit = adSettingResult.sessionLimit;
        unitInfo.cacheTtl = adSettingResult.cacheTtl;
        unitInfo.groupId = adSettingResult.groupId;
        unitInfo.placementIdText = String.valueOf(adSettingResult.placementIdValue);
        unitInfo.adIconUrl = adSettingResult.adIconUrl;
        unitInfo.adTitle = adSettingResult.adTitle;
        unitInfo.costPrice = adSettingResult.costPrice;
        unitInfo.locale = adSettingResult.locale;
        unitInfo.adMap = adSettingResult.adMap;
        unitInfo.adInfo = adSettingResult.adInfo;
        unitInfo.extraParams = adSettingResult.extraParams;
    }

    public static void fillUnitFields(BidUnit unitInfo, AdOffer offer, int i) {
        int size;
        int status;
        // The entry is keyed by the record's placementId and the offer's unitKey. When none
        // exists, bidMode and orderIndex become 0.
        AdCache.CacheEntry cacheEntry = CacheManager.getInstance(SessionManager.getInstance().context).getEntry(unitInfo.placementId, offer.unitKey);

        unitInfo.networkFirmId = offer.networkType;
        unitInfo.unitId = offer.unitKey;
        unitInfo.timeout = offer.height;
        unitInfo.priority = offer.width;
        unitInfo.refreshCount = offer.ceiling;
        unitInfo.clickCount = i;
        unitInfo.placementKey = offer.unitId;
        if (cacheEntry == null) {
            size = 0;
        } else {
            size = cacheEntry.size;
        }
        unitInfo.bidMode = size;
        if (cacheEntry == null) {
            status = 0;
        } else {
            status = cacheEntry.status;
        }
        unitInfo.orderIndex = status;
        // Prices are copied only from a loaded offer; otherwise both are 0.
        if (offer.isLoaded()) {
            unitInfo.bidPrice = offer.price;
            unitInfo.floorPriceValue = offer.floor;
        } else {
            unitInfo.bidPrice = 0.0d;
            unitInfo.floorPriceValue = 0.0d;
        }
        unitInfo.bidType = offer.clicked;
        unitInfo.requestTag = offer.networkId;
        unitInfo.adCount = offer.layout;
        unitInfo.adDescription = offer.creativeId;
        unitInfo.sequence = offer.flags;
        // For network type 35 only, offer.unitId is parsed as JSON for "my_oid", and the matching
        // stored request id is written to extra as o_id and c_id. A non-JSON unitId or a missing
        // setting or request leaves extra as it was.
        if (35 == offer.networkType) {
            try {
                String oid = new JSONObject(offer.unitId).optString("my_oid");
                AdSettingResult result = AdSettingStore.getInstance(SessionManager.getInstance().context).getResult(unitInfo.placementId);
                if (result != null) {
                    AdRequestInfo requestInfo = result.getRequestInfo(oid);
                    if (requestInfo != null) {
                        JSONObject obj = new JSONObject();
                        obj.put("o_id", oid);
                        obj.put("c_id", requestInfo.requestId);
                        unitInfo.extra = obj.toString();
                    }
                }
            } catch (Throwable throwable) {
            }
        }
        // An offer without a source gets an empty tpBidId, not null.
        unitInfo.tpBidId = offer.source != null ? offer.source.tpBidId : "";
    }

    public static BidUnit createUnitInfo(String requestId, String unitId, String placementKey, AdSettingResult adSettingResult, String placementIdAndUnitId, int refreshCount, boolean refresh, int clickCount) {
        BidUnit unitInfo = new BidUnit();
        unitInfo.unitKey = requestId;
        unitInfo.placementId = unitId;
        unitInfo.adFormatName = placementIdAndUnitId;
        unitInfo.showCount = refreshCount;
        unitInfo.loadCount = refresh ? 1 : 0;
        unitInfo.status = 0;
        unitInfo.autoRequest = 2;
        unitInfo.flag = 0;
        copyPlacementFields(unitInfo, adSettingResult);
        unitInfo.enabled = 1;
        // Throws NullPointerException when no SessionManager instance exists, so no record is
        // returned.
        Objects.requireNonNull(SessionManager.getInstance());
        unitInfo.inactiveFlag = 0;
        unitInfo.extraFlag = clickCount;
        return unitInfo;
    }
}

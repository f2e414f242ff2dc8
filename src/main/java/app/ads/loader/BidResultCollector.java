package app.ads.loader;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ad.bidding2.AdOffer;
import ad.bidding2.AdRequestConfig;
import ad.bidding2.BidResponse;

import app.callback.OfferCallback;
import ads.loader.SessionManager;

import org.json.JSONObject;

/**
 * Resolves in-house bidding once. Each configured offer is sorted into a success list or a fail
 * list, which are then passed to callback2.
 */
public final class BidResultCollector extends BaseBidRequest {

    public OfferCallback callback2;
    public boolean finished = false;
    public long startTimeMs;

    public BidResultCollector(AdRequestConfig adRequestConfig) {
        super(adRequestConfig);
    }

    /**
     * Synchronized with the finished flag, so only the first completed call does the work. Because
     * the flag is set last, an exception leaves it unset.
     */
    public final synchronized void finishBidding(List<AdOffer> list, int i) {
        if (finished) {
            return;
        }
        ArrayList<AdOffer> arrayList = new ArrayList<>();
        if (list != null) {
            arrayList.addAll(list);
        }
        long elapsedRealtime = SystemClock.elapsedRealtime() - startTimeMs;
        ArrayList<AdOffer> arrayList2 = new ArrayList<>();
        Iterator<AdOffer> it = ((AdRequestConfig) callback).offers.iterator();
        while (true) {
            boolean z = true;
            if (!it.hasNext()) {
                break;
            }
            AdOffer adOffer = it.next();
            Iterator<AdOffer> it2 = arrayList.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    z = false;
                    break;
                }
                AdOffer adOffer2 = it2.next();
                // The success list starts with the offers that returned bids, so this matches those
                // and offers accepted earlier in this pass. A matching unitKey is re-priced through
                // processBid instead of being added again.
                if (adOffer.unitKey.equals(adOffer2.unitKey)) {
                    adOffer2.showTime = elapsedRealtime;
                    adOffer2.rank = 0;
                    BidResponse bidResponse = new BidResponse(true, adOffer2.price, adOffer2.networkId, "", "", "", "");
                    // For example, lastLoadTime 1800000 at wall clock 1000000000 gives outDataTime
                    // 1001800000, while expireTime stays 1800000.
                    bidResponse.outDataTime = adOffer2.lastLoadTime + System.currentTimeMillis();
                    bidResponse.expireTime = adOffer2.lastLoadTime;
                    processBid(adOffer2, bidResponse);
                    break;
                }
            }
            if (!z) {
                // "NO_BID_TOKEN" offers are recorded with zero elapsed time and code -2. All
                // others use the elapsed time and the caller's code.
                if ("NO_BID_TOKEN".equals(adOffer.adId)) {
                    initBidItem(adOffer, "No Bid Info.", 0L, -2);
                } else {
                    initBidItem(adOffer, "No Bid Info.", elapsedRealtime, i);
                }
                if (tryCachedOffer(adOffer, "No Bid Info.", i)) {
                    arrayList.add(adOffer);
                } else {
                    arrayList2.add(adOffer);
                }
            }
        }
        if (reportEnabled) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("IH Bidding Success List", toBidJsonArray(arrayList));
                jSONObject.put("IH Bidding Fail List", toBidJsonArray(arrayList2));
            } catch (Exception unused) {
            }
            SessionManager.getInstance();
            SessionManager.logBox("IH Bidding", jSONObject.toString());
        }
        // onOffersLoaded fires only for a non-empty success list. onOffersRefreshed always fires,
        // even for an empty list.
        if (callback2 != null) {
            if (arrayList.size() > 0) {
                callback2.onOffersLoaded(arrayList);
            }
            callback2.onOffersRefreshed(arrayList2);
            callback2.onLoadStart();
        }
        finished = true;
    }
}

/*
 * Finishes one bidding round. It merges the offers that returned bids with every offer in the
 * request config, and hands the split result to an OfferCallback. Matched offers are re-priced
 * through processBid. Unmatched ones are recorded as having no bid, then either recovered through
 * tryCachedOffer or put on the fail list. startTimeMs must be set before finishBidding runs,
 * because the elapsed time it records is measured from it. The finished flag, checked and set
 * under the object's lock, limits the work to a single completed call.
 */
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

public final class BidResultCollector extends BaseBidRequest {

    public OfferCallback callback2;
    public boolean finished = false;
    /**
     * Value from SystemClock.elapsedRealtime(), not wall-clock time.
     */
    public long startTimeMs;

    public BidResultCollector(AdRequestConfig adRequestConfig) {
        super(adRequestConfig);
    }

    /**
     * Synchronized together with the finished flag, so a later or concurrent call returns without
     * repeating callbacks.
     */
    public final synchronized void finishBidding(List<AdOffer> list, int code) {
        if (finished) {
            return;
        }
        ArrayList<AdOffer> successList = new ArrayList<>();
        // A null list is treated as empty, so every configured offer goes through the no-bid path.
        if (list != null) {
            successList.addAll(list);
        }
        // For example, a start at 1000 ms and a call at 3500 ms give 2500 ms.
        long elapsedRealtime = SystemClock.elapsedRealtime() - startTimeMs;
        ArrayList<AdOffer> failList = new ArrayList<>();
        Iterator<AdOffer> it = ((AdRequestConfig) callback).offers.iterator();
        while (true) {
            boolean matched = true;
            if (!it.hasNext()) {
                break;
            }
            AdOffer adOffer = it.next();
            Iterator<AdOffer> it2 = successList.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    matched = false;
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
                    // outDataTime is lastLoadTime added to the current wall-clock time, so a
                    // lastLoadTime of 1800000 gives now plus 1800000 ms.
                    bidResponse.outDataTime = adOffer2.lastLoadTime + System.currentTimeMillis();
                    bidResponse.expireTime = adOffer2.lastLoadTime;
                    processBid(adOffer2, bidResponse);
                    break;
                }
            }
            if (!matched) {
                // Offers marked NO_BID_TOKEN are recorded with zero elapsed time and status -2,
                // rather than the measured time and the caller's code.
                if ("NO_BID_TOKEN".equals(adOffer.adId)) {
                    initBidItem(adOffer, "No Bid Info.", 0L, -2);
                } else {
                    initBidItem(adOffer, "No Bid Info.", elapsedRealtime, code);
                }
                // A recovered offer joins the success list, so a later configured offer with the
                // same unitKey matches it above.
                if (tryCachedOffer(adOffer, "No Bid Info.", code)) {
                    successList.add(adOffer);
                } else {
                    failList.add(adOffer);
                }
            }
        }
        // Any JSON error is swallowed, so the log may hold only part of the lists.
        if (reportEnabled) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("IH Bidding Success List", toBidJsonArray(successList));
                jSONObject.put("IH Bidding Fail List", toBidJsonArray(failList));
            } catch (Exception unused) {
            }
            SessionManager.getInstance();
            SessionManager.logBox("IH Bidding", jSONObject.toString());
        }
        if (callback2 != null) {
            if (successList.size() > 0) {
                callback2.onOffersLoaded(successList);
            }
            // onOffersLoaded runs only for a non-empty success list, while the fail list is always
            // delivered, possibly empty.
            callback2.onOffersRefreshed(failList);
            callback2.onLoadStart();
        }
        // Set only after the callbacks have returned.
        finished = true;
    }
}

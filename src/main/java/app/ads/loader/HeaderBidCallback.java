/*
 * Receives per-offer header-bid outcomes from a BidSession and feeds them into a
 * HeadBiddingRequest context. A success stores the offer in bidItems, keyed by the offer's network
 * type and the request's unit id, and adds the request to trackers. A failure turns its code into
 * a message and status through addFailedBid. When all bids are done, the listener is installed on
 * the context. With no tracked request, empty results go out directly. Otherwise priced and
 * bid-id-only source lists are built from the config and a StrategyRequest is loaded with the
 * trackers, its response handled through a StatementWrapper around the context.
 */
package app.ads.loader;

import ads.bidding.BidRequest;
import ads.core.AdCache;
import ad.bidding.OfferManager;
import ad.bidding2.AdOffer;
import ad.bidding2.AdRequestConfig;
import ad.bidding2.AdUnit;
import ad.bidding2.AdUnitPool;
import ad.bidding2.BidResponse;
import app.callback.OfferCallback;
import app.request2.StrategyRequest;
import app.util2.StatementWrapper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HeaderBidCallback implements BidSession.BidSessionCallback {

    public final HeadBiddingRequest bidContext;
    public final OfferCallback listener;

    public HeaderBidCallback(HeadBiddingRequest headBiddingRequest, OfferCallback offerCallback) {
        bidContext = headBiddingRequest;
        listener = offerCallback;
    }

    @Override
    public final void onBidSuccess(AdOffer adOffer, BidRequest bidRequest) {
        bidContext.bidItems.put(adOffer.networkType + bidRequest.getUnitId(), adOffer);
        bidContext.trackers.add(bidRequest);
    }

    @Override
    public final void onBidFailure(int errorCode, AdOffer adOffer) {
        // Codes 4 (empty token) and 5 (token timeout) give status -2. Codes 1 to 3 and any unknown
        // code give -9. Code 2 is what BidRequestRunnable sends when it builds no request.
        switch (errorCode) {
            case 1:
                HeadBiddingRequest.addFailedBid(bidContext, adOffer, "There is no Network Adapter.", -9);
                return;
            case 2:
                HeadBiddingRequest.addFailedBid(bidContext, adOffer, "This network don't support header bidding in current TopOn's version.", -9);
                return;
            case 3:
                HeadBiddingRequest.addFailedBid(bidContext, adOffer, "Network init error.", -9);
                return;
            case 4:
                HeadBiddingRequest.addFailedBid(bidContext, adOffer, "Network BidToken is Empty.", -2);
                return;
            case 5:
                HeadBiddingRequest.addFailedBid(bidContext, adOffer, "Request Token Timeout.", -2);
                return;
            default:
                HeadBiddingRequest.addFailedBid(bidContext, adOffer, "Unknown error.", -9);
                return;
        }
    }

    @Override
    public final void onAllDone() {
        // Set before the branch below, so the listener is on the context whichever path runs.
        bidContext.resultListener = listener;
        if (bidContext.trackers.size() == 0) {
            // With no token collected, no strategy request is sent and results are reported with a
            // null list, 0 and -1.
            bidContext.onBidResults(null, 0, -1);
            return;
        }
        // Priced and bid-id-only source lists sent along with the strategy request
        String str = "[]";
        String str2 = str;
        // Without bidding both strings stay "[]", so the strategy request still receives two empty
        // arrays.
        if (((AdRequestConfig) bidContext.callback).bidding) {
            JSONArray jsonArray = new JSONArray();
            JSONArray jsonArray2 = new JSONArray();
            AdRequestConfig adRequestConfig = (AdRequestConfig) bidContext.callback;
            List<AdOffer> list = adRequestConfig.backupOffers;
            List<AdOffer> list2 = adRequestConfig.offers;
            if (list != null) {
                int size = list.size();
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        AdOffer adOffer = list.get(i);
                        try {
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("ad_source_id", adOffer.unitKey);
                            // Free sources go to the bid-id-only list without a price, and the
                            // rest go to the priced list. tp_bid_id is added only when the offer
                            // has a source response.
                            if (adOffer.isFreeSource()) {
                                BidResponse bidResponse = adOffer.source;
                                if (bidResponse != null) {
                                    jSONObject.put("tp_bid_id", bidResponse.tpBidId);
                                }
                                jsonArray2.put(jSONObject);
                            } else {
                                jSONObject.put("price", adOffer.price);
                                BidResponse bidResponse2 = adOffer.source;
                                if (bidResponse2 != null) {
                                    jSONObject.put("tp_bid_id", bidResponse2.tpBidId);
                                }
                                jsonArray.put(jSONObject);
                            }
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                }
            }
            if (list2 != null) {
                int size2 = list2.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    AdOffer adOffer2 = list2.get(i2);
                    // A bidding-type offer contributes only if a usable bid exists. A fresh, ready
                    // ad unit taken from the pool supplies its source bid first, and otherwise the
                    // in-memory cache bid for the unit key and network type is used. A missing or
                    // expired bid adds nothing.
                    if (adOffer2.isBiddingType()) {
                        AdUnitPool adUnitPool = OfferManager.getInstance().getValidEntry(bidContext.placementId, adOffer2);
                        AdUnit adUnit = adUnitPool != null ? adUnitPool.takeNextReady() : null;
                        BidResponse bidResponse3;
                        if (adUnit != null && adUnit.isFresh() && adUnit.isReady()) {
                            bidResponse3 = adUnit.adapter.getUnitGroupInfo().source;
                        } else {
                            bidResponse3 = AdCache.getMemoryInstance().getBid(adOffer2.unitKey, adOffer2.networkType);
                        }
                        if (bidResponse3 != null && !bidResponse3.isExpired()) {
                            JSONObject jSONObject2 = new JSONObject();
                            try {
                                jSONObject2.put("ad_source_id", bidResponse3.adSourceId);
                                jSONObject2.put("tp_bid_id", bidResponse3.tpBidId);
                            } catch (Throwable th2) {
                                th2.printStackTrace();
                            }
                            // Appended even if a put above failed, so the entry may lack fields.
                            jsonArray2.put(jSONObject2);
                        }
                    }
                }
            }
            // The priced array goes into str2 and the bid-id-only array into str, matching the
            // constructor's argument order below.
            str2 = jsonArray.toString();
            str = jsonArray2.toString();
        }
        new StrategyRequest(bidContext.requestToken, bidContext.placementId, bidContext.requestId, bidContext.trackers, bidContext.cacheKey, str2, str).load(0, new StatementWrapper(bidContext));
    }
}

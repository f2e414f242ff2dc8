/*
 * Collects the outcome of one head-bidding round and hands the ranked winners and the failed
 * offers to an OfferCallback. onBidResults acts only once. Each response is matched to its offer
 * in bidItems by firm id plus unit id. A successful bid goes through processBid against the cached
 * bid; a failed one falls back to tryCachedOffer or is marked failed. With no responses at all,
 * every offer tries its cached bid instead.
 */
package app.ads.loader;

import ad.bidding2.AdRequestConfig;
import ad.bidding2.AdOffer;
import ad.bidding2.BidResponse;

import ads.bidding.BidRequest;
import ads.loader.SessionManager;
import ads.util.AdFormatUtil;
import ads.util.PrefsUtils;

import app.callback.OfferCallback;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class HeadBiddingRequest extends BaseBidRequest {
    /**
     * Looked up in onBidResults with the expression response.nwFirmId + response.unitId, so it
     * must be filled under keys built the same way.
     */
    public ConcurrentHashMap<String, AdOffer> bidItems = new ConcurrentHashMap<String, AdOffer>();
    public List<BidRequest> trackers = new ArrayList<BidRequest>();
    public List<AdOffer> failedBids = new ArrayList<AdOffer>();
    public List<AdOffer> successBids = new ArrayList<AdOffer>();
    /**
     * Set on the first onBidResults call, so any later call returns without touching the lists or
     * the listener.
     */
    public boolean loadFinished = false;

    public String requestId;
    public String placementId;
    public String requestToken;
    public String cacheKey;

    public long startTime;
    public OfferCallback resultListener;

    public HeadBiddingRequest(AdRequestConfig ctx) {
        super(ctx);
        // requestId takes the config's placementId and placementId takes its unitId; together with
        // requestType they build cacheKey through AdFormatUtil.
        requestId = ctx.placementId;
        placementId = ctx.unitId;
        requestToken = ctx.adType;
        cacheKey = AdFormatUtil.format(ctx.context, requestId, placementId, ctx.requestType, 0).toString();
    }

    /**
     * Static form of addFailedBidAt that records a zero time cost; request must not be null.
     */
    public static void addFailedBid(HeadBiddingRequest request, AdOffer bidItem, String message, int postCode) {
        Objects.requireNonNull(request);
        initBidItem(bidItem, message, 0L, postCode);
        request.failedBids.add(bidItem);
    }

    public final synchronized void onBidResults(List<BidResponse> bidResponses, long timeCost, int abParallelMode) {
        if (loadFinished) return;
        loadFinished = true;

        // abParallelMode is used only when no responses arrived, as the postCode stored on every
        // offer.
        if (null != bidResponses && bidResponses.size() > 0) {
            for (BidResponse response : bidResponses) {
                // For request type 4, a firm 66 response with offer data is persisted under its
                // bid id (ctaText), the key clearCache uses, before bidding.
                if (((AdRequestConfig) callback).requestType == 4 && response.nwFirmId == 66 && !TextUtils.isEmpty(response.offerData)) {
                    PrefsUtils.putStringPref(((AdRequestConfig) callback).context, "anythinkadx_file", response.ctaText, response.offerData);
                }
                AdOffer adItem = bidItems.get(response.nwFirmId + response.unitId);
                if (response.success) {
                    adItem.showTime = timeCost;
                    successBids.add(adItem);
                    if (response.nwFirmId == 66) {
                        // outDataTime is an absolute time in milliseconds: firm 66 adds the
                        // response's expireTime to now and others add the offer's lastLoadTime, so
                        // 60000 means one minute from now.
                        response.outDataTime = response.expireTime + System.currentTimeMillis();
                    } else {
                        response.outDataTime = adItem.lastLoadTime + System.currentTimeMillis();
                    }
                    // outDataTime is set first, so the response carries it when processBid binds
                    // or caches it.
                    processBid(adItem, response);
                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append("errorCode:[")
                            .append(response.errCode)
                            .append("],errorMsg:[")
                            .append(response.description)
                            .append("]");
                    // The errorCode and errorMsg text ends up in adId whether the cached bid is
                    // used or the offer is marked failed.
                    if (tryCachedOffer(adItem, builder.toString(), -1)) {
                        successBids.add(adItem);
                    } else {
                        addFailedBidAt(adItem, builder.toString(), timeCost, -1);
                    }
                }
            }
            // Sorting relies on AdOffer's natural ordering, which ranks the winners.
            Collections.sort(successBids);
        } else {
            for (AdOffer adItem : bidItems.values()) {
                if (tryCachedOffer(adItem, "Bid request error.", abParallelMode)) {
                    successBids.add(adItem);
                } else {
                    initBidItem(adItem, "Bid request error.", timeCost, abParallelMode);
                    failedBids.add(adItem);
                }
            }
            // Lists with fewer than two entries are left unsorted because they are already in
            // order.
            if (successBids.size() >= 2) Collections.sort(successBids);
        }

        if (reportEnabled) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("HeadBidding Success List", toBidJsonArray(successBids));
                jsonObject.put("HeadBidding Fail List", toBidJsonArray(failedBids));
            } catch (Exception ignored) {
            }
            SessionManager.getInstance().logBox("HeadBidding", jsonObject.toString());
        }

        // onOffersLoaded is called only with a non-empty list.
        if (successBids.size() > 0 && resultListener != null) {
            resultListener.onOffersLoaded(successBids);
        }

        // onOffersRefreshed is called even with an empty list, and onLoadStart always comes last.
        if (resultListener != null) {
            resultListener.onOffersRefreshed(failedBids);
        }

        if (resultListener != null) {
            resultListener.onLoadStart();
        }
    }

    /**
     * Used by onBidResults for a failed response with no usable cached bid; it also keeps the
     * round's time cost on the offer.
     */
    public final void addFailedBidAt(AdOffer bidItem, String message, long timeCost, int postCode) {
        initBidItem(bidItem, message, timeCost, postCode);
        failedBids.add(bidItem);
    }
}

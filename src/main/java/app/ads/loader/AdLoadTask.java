/*
 * Each result passed to onLoadResult is reported first. Its offer then leaves loadingList, which
 * starts as a copy of the request config's offers. The offer sits in completedList only while the
 * listener hears of it. reportResult turns a success into a BidResponse for processBid, or passes
 * a failure to initBidItem, and either way reports to AdUtils. When no offers remain pending, the
 * listener's onLoadStart runs.
 */
package app.ads.loader;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import ad.bidding2.AdOffer;
import ad.bidding2.AdRequestConfig;
import ad.bidding2.AdResultInfo;
import ad.bidding2.BidResponse;
import ads.model.AdSourceInfo;
import app.ads.util.AdUtils;
import app.callback.OfferCallback;
import ads.util.AdFormatUtil;

/**
 * Ad loading session manager
 * Tracks the results of parallel ad source requests
 */
public class AdLoadTask extends BaseBidRequest {

    /**
     * This is an elapsedRealtime base for each result's duration and must be set before results
     * arrive. For example, a start of 1000 and a result at 1450 give 450 ms.
     */
    public long startTime;
    public OfferCallback listener;
    /**
     * Once true, results are still reported but no longer change the lists or reach the listener.
     */
    public AtomicBoolean finished = new AtomicBoolean(false);
    public List<AdOffer> loadingList;
    /**
     * Within onLoadResult an offer is added just before the listener call and removed right after,
     * so the list does not build up across results.
     */
    public List<AdOffer> completedList = Collections.synchronizedList(new ArrayList(3));

    public AdLoadTask(AdRequestConfig adRequestConfig) {
        super(adRequestConfig);
        // Copying the offers means that removing finished ones leaves the config's own list
        // unchanged; the config is read from the inherited callback field.
        this.loadingList = Collections.synchronizedList(new ArrayList<>(((AdRequestConfig) this.callback).offers));
    }

    public final synchronized void onLoadResult(boolean z, AdSourceInfo adSourceInfo, AdOffer adOffer, int i) {
        // Reporting comes before the finished check, so results that arrive after completion still
        // reach reportResult.
        reportResult(adOffer, adSourceInfo, SystemClock.elapsedRealtime() - this.startTime, i);
        if (!this.finished.get()) {
            this.completedList.add(adOffer);
            this.loadingList.remove(adOffer);

            OfferCallback listener;
            if (this.listener != null) {
                // A failed result still goes to onOffersLoaded when tryCachedOffer, given the
                // result's ctaText and -1, returns true; otherwise onOffersRefreshed is called.
                if (z ? true : tryCachedOffer(adOffer, adSourceInfo.ctaText, -1)) {
                    this.listener.onOffersLoaded(this.completedList);
                } else {
                    this.listener.onOffersRefreshed(this.completedList);
                }
            }
            this.completedList.remove(adOffer);
            // Fires when the last pending offer is removed; with three offers, it fires on the
            // third distinct result.
            if (this.loadingList.size() == 0 && (listener = this.listener) != null) {
                listener.onLoadStart();
            }
        }
    }

    public final void reportResult(AdOffer sourceBid, AdResultInfo info, long time, int errorType) {
        if (info.success) {
            sourceBid.showTime = time;
            BidResponse bidResponse = new BidResponse(true, info.score, info.label, info.linkUrl,
                    info.imageUrl, info.description, "");
            // outDataTime is the current wall-clock time plus lastLoadTime, so a lastLoadTime of
            // 60000 gives now + 60000 ms. expireTime keeps lastLoadTime unchanged.
            bidResponse.outDataTime = sourceBid.lastLoadTime + System.currentTimeMillis();
            bidResponse.expireTime = sourceBid.lastLoadTime;
            processBid(sourceBid, bidResponse);
            AdRequestConfig params = (AdRequestConfig) this.callback;
            // The format passed with the report comes from the numeric request type, converted
            // through AdFormatUtil.
            AdUtils.reportHeadBidding("success", params.unitId,
                    AdFormatUtil.toFormat(String.valueOf(params.requestType)), sourceBid);
            return;
        }
        // On failure, the result's ctaText, the duration and errorType go to initBidItem before
        // the fail report.
        BaseBidRequest.initBidItem(sourceBid, info.ctaText, time, errorType);
        AdRequestConfig params2 = (AdRequestConfig) this.callback;
        AdUtils.reportHeadBidding("fail", params2.unitId,
                AdFormatUtil.toFormat(String.valueOf(params2.requestType)), sourceBid);
    }
}

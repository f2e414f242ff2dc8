/*
 * Tracks one round of bids for a list of offers, with a timeout from TimeoutTimer. Each offer
 * waits in pendingBids under its unitKey. The internal callback removes an offer on its success or
 * failure, forwards the result downstream, and finishes when none remain. Finishing, by the last
 * result or by the timer's onFinish, cancels the timer, reports each still-pending offer
 * downstream as failure code 5, and calls downstream onAllDone once.
 */
package app.ads.loader;

import android.os.SystemClock;

import ad.adx.cache.ReportSender;

import ad.bidding2.AdRequestConfig;
import ad.bidding2.AdOffer;

import ads.bidding.BidRequest;
import ads.util.TimeoutTimer;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BidSession extends TimeoutTimer {
    public AdRequestConfig requestConfig;

    public List<AdOffer> bidItems;
    public ConcurrentHashMap<String, AdOffer> pendingBids = new ConcurrentHashMap<String, AdOffer>();
    /**
     * Set once by onAllDone; results arriving later are still sent to ReportSender but are no
     * longer forwarded downstream.
     */
    public boolean finished2 = false;
    /**
     * Reported elapsed times are measured from this value, so the caller must set it when the
     * round starts.
     */
    public long startTime = 0L;

    public BidSessionCallback downstream;

    /**
     * Its methods are synchronized on this one callback object, so results from several threads
     * and the timeout never interleave.
     */
    public BidSessionCallback callback = new BidSessionCallback() {
        @Override
        public final synchronized void onAllDone() {
            if (finished2) return;
            cancel();
            finished2 = true;
            if (pendingBids.size() > 0) {
                Iterator<Map.Entry<String, AdOffer>> iterator = pendingBids.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, AdOffer> entry = iterator.next();
                    if (downstream != null) downstream.onBidFailure(5, entry.getValue());
                }
                pendingBids.clear();
            }
            if (downstream != null) downstream.onAllDone();
        }

        @Override
        public final synchronized void onBidSuccess(AdOffer bidItem, BidRequest tracker) {
            ReportSender.reportTaskInstall(bidItem, requestConfig, SystemClock.elapsedRealtime() - startTime, true);
            if (finished2) return;
            pendingBids.remove(bidItem.unitKey);
            if (downstream != null) downstream.onBidSuccess(bidItem, tracker);
            if (pendingBids.size() == 0) onAllDone();
        }

        @Override
        public final synchronized void onBidFailure(int errorCode, AdOffer config) {
            ReportSender.reportTaskInstall(config, requestConfig, SystemClock.elapsedRealtime() - startTime, false);
            if (finished2) return;
            pendingBids.remove(config.unitKey);
            if (downstream != null) downstream.onBidFailure(errorCode, config);
            if (pendingBids.size() == 0) onAllDone();
        }
    };

    public BidSession(AdRequestConfig requestConfig, List<AdOffer> bidItems, BidSessionCallback callback) {
        this.requestConfig = requestConfig;
        this.downstream = callback;
        this.bidItems = bidItems;
        // Offers sharing a unitKey collapse into one pending entry, so the first result for that
        // key clears it.
        for (AdOffer bidItem:bidItems) {
            pendingBids.put(bidItem.unitKey, bidItem);
        }
    }

    @Override
    public final void onFinish() {
        callback.onAllDone();
    }

    public interface BidSessionCallback {
        void onAllDone();
        void onBidSuccess(AdOffer bidItem, BidRequest tracker);
        void onBidFailure(int errorCode, AdOffer config);
    }
}

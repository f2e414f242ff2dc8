/*
 * Receives the result of an SDK init started by SdkInitRunnable. On failure it reports the offer
 * to the session callback with code 3. On success it posts a BidRequestRunnable for the same
 * session, offer and adapter with no delay.
 */
package app.ads.loader;

import ad.bidding2.AdOffer;

import ads.model.AdRequestCallback;
import ads.model.BidAdapter;
import ads.task.TaskExecutor;

public final class BidInitCallback implements AdRequestCallback {
    public final BidSession session;
    public final AdOffer adItem;
    public final BidAdapter adEntry;

    public BidInitCallback(BidSession session, AdOffer adItem, BidAdapter adEntry) {
        this.session = session;
        this.adItem = adItem;
        this.adEntry = adEntry;
    }

    @Override
    public void onFail(String error) {
        BidSession.BidSessionCallback callback = session.callback;
        if (callback != null) callback.onBidFailure(3, adItem);
    }

    @Override
    public void onSuccess() {
        TaskExecutor.getInstance().postDelayed(new BidRequestRunnable(session, adItem, adEntry), 0L);
    }
}

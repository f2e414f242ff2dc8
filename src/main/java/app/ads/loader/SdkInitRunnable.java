/*
 * Starts one network SDK's initialisation for an offer in a bid session. It passes the session's
 * context and init parameters built from its source config, and a BidInitCallback that moves on to
 * the bid request. If initSDK throws, the offer is reported to the session as failure code 3, the
 * code BidInitCallback also uses.
 */
package app.ads.loader;

import ad.bidding2.AdOffer;

import ads.model.BidAdapter;

public final class SdkInitRunnable implements Runnable {
    public final BidAdapter adEntry;
    public final BidSession session;
    public final AdOffer adItem;

    public SdkInitRunnable(BidSession session, BidAdapter adEntry, AdOffer adItem) {
        this.session = session;
        this.adEntry = adEntry;
        this.adItem = adItem;
    }

    @Override
    public void run() {
        try {
            adEntry.initSDK(session.requestConfig.context, session.requestConfig.sourceConfig.buildInitParams(session.requestConfig.unitId,
                    session.requestConfig.placementId, adItem),
                    new BidInitCallback(session, adItem, adEntry));
        } catch (Throwable e) {
            BidSession.BidSessionCallback callback = session.callback;
            if (callback != null) callback.onBidFailure(3, adItem);
            e.printStackTrace();
        }
    }
}

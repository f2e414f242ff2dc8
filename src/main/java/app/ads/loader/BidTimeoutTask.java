/*
 * Timer job for a HeadBiddingManager: when it fires, it marks that manager's timeout as reached
 * and flushes the offers collected so far.
 */
package app.ads.loader;

import java.util.TimerTask;

public final class BidTimeoutTask extends TimerTask {
    // 所在的Bidding管理类.
    public final HeadBiddingManager manager;

    public BidTimeoutTask(HeadBiddingManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void run() {
        HeadBiddingManager headBidding = this.manager;
        headBidding.timeoutReached = true;
        headBidding.flushResults();
    }
}

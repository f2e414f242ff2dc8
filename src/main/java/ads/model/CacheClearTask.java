/*
 * Runnable whose run asks the RequestLogger singleton to retry pending entries.
 */
package ads.model;

import ad.bidding.RequestLogger;

public final class CacheClearTask implements Runnable {
    @Override
    public final void run() {
        RequestLogger.getInstance().retryPending();
    }
}

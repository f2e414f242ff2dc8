package ads.loader;

import android.content.Context;

import ad.bidding.RequestLogger;

/**
 * Loaded once when the SDK starts: resends the requests (with their stored headers) that failed
 * in an earlier launch and were saved by RequestLogger.
 */
public final class HeaderStore {
    public static HeaderStore instance;

    public final Context context;

    public HeaderStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public final void load() {
        RequestLogger.getInstance().retryPending();
    }
}

/*
 * Tracks one loaded ad through a status code. markLoaded sets status 1 and the load time, and a
 * positive error code resets status to 0. isFresh treats the unit as usable only while status is 1
 * and less than cacheWindow milliseconds have passed since loading.
 */
package ad.bidding2;

import ads.model.AdLoader;
import ads.model.NetworkAdapter;

public final class AdUnit {
    public NetworkAdapter tracker;
    public boolean isLast;
    public long validDuration;
    public String placement;
    public AdLoader adapter;
    public long cacheWindow;
    public int errorCode;
    public int status;
    public long loadedAt;

    public AdUnit() {
    }

    public void setErrorCode(int code) {
        this.errorCode = code;
        if(code > 0) {
            status = 0;
        }
    }

    public boolean isFresh() {
        if(status == 1) {
            // For example, loaded at 1000 and now 4000 with a cacheWindow of 5000 gives 3000,
            // which is under 5000, so the unit is fresh.
            long passedMs = System.currentTimeMillis() - loadedAt;
            if(passedMs < cacheWindow) {
                return true;
            }
        }
        return false;
    }

    public void markLoaded(long loadTime) {
        this.status = 1;
        loadedAt = loadTime;
    }

    public boolean isReady() {
        try {

            boolean ready = false;
            // When both adapter and tracker are present, the unit counts as ready without asking
            // the adapter. Any exception from isAdReady yields false.
            if(adapter != null && tracker != null) {
                ready = true;
            } else {

                if(adapter != null) {
                    ready = adapter.isAdReady();
                }

            }
            return ready;
        } catch (Exception e) {
            return false;
        }
    }

    public BidUnit getDetail() {
        // Prefers the tracker's detail. With no tracker, adapter must be non-null or this throws
        // NullPointerException.
        return this.tracker != null ? this.tracker.getDetail() : this.adapter.getTrackingInfo();
    }
}

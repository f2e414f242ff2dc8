/*
 * Cached ad entry, type code 3, that tracks its own expiry.
 */
package ad.bidding2;

public final class ExpiryInfo extends TrackingAd {
    public long expireAt;
    public int status;
    public int adType;
    public long ttlMillis;
    public int cacheType;

    /**
     * Expired once more than ttlMillis has passed since expireAt: expireAt 1000, ttl 500, now 1600
     * gives 600 > 500.
     */
    public final boolean isExpired() {
        return System.currentTimeMillis() - this.expireAt > this.ttlMillis;
    }

    @Override
    public final int getType() {
        return 3;
    }
}

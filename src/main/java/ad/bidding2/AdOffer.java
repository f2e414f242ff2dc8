/*
 * Holds one bid candidate for an ad unit as plain public fields, with helpers that read its state
 * and type, and an ordering by price from highest to lowest. bindSource fills price and network id
 * from a BidResponse. mergeFrom copies the same data from another offer with the same unitKey, so
 * a refreshed bid updates an existing entry instead of replacing it. Sorting a list of offers
 * through compareTo puts the highest price first.
 */
package ad.bidding2;

public final class AdOffer implements Comparable {

    public BidResponse source;
    public String unitKey;
    public int adType;
    public String adId;
    public double price;
    public int flags;
    public int weight = 0;
    public int width;
    public String networkId;
    public long cacheTime;
    public int failCount;
    public int layout;
    public String creativeId;
    public int position;
    public int clicks;
    public double floor;
    public int layoutType;
    public long lastShowTime;
    public long installTime;
    public int clicked;
    public long clickTime;
    public long lastLoadTime;
    public int isClickedFlag;
    public String appId;
    public int orientation;
    public int impressions;
    public int attempts;
    public int networkType;
    public long loadTime;
    public int duration;
    public int height;
    public int ceiling;
    public int rank;
    public String unitId;
    public int maxCount;
    public String placementId;
    public String sourceName;
    public long showTime;
    public long downloadTime;
    public int state;
    public int priority;
    public long expireTime;
    public int minCount;
    public int sortOrder;
    public long bidTime;
    public int bidType;
    public long requestTimeout = -1L;
    public long dataTimeout = -1L;
    public String adSourceId;
    public int reportSwitch;

    public AdOffer() {
    }

    public boolean isLoaded() {
        return this.state == 2;
    }

    /**
     * A weight of zero or below counts as 1, so an offer with the default weight of 0 still gets a
     * share. For example, a weight of -3 returns 1.
     */
    public int getWeight() {
        return this.weight <= 0 ? 1 : this.weight;
    }

    public boolean isFreeSource() {
        // Free requires adType 1 and a source whose price is exactly 0.0.
        return (this.adType == 1 && this.source != null && this.source.score == 0.0D);
    }

    public boolean isHeaderBidding() {
        return adType == 1;
    }

    public boolean isBiddingType() {
        return networkType == 1 && adType == 1;
    }

    /**
     * Takes the price from src.score and the network id from src.ctaText, and resets failCount to
     * 0. src must not be null, because its fields are read before it is stored.
     */
    public void bindSource(BidResponse src, int priority, int rank, int order) {
        this.rank = rank;
        this.price = src.score;
        this.networkId = src.ctaText;
        this.failCount = 0;
        this.priority = priority;
        this.source = src;
        this.sortOrder = order;
    }

    public synchronized void mergeFrom(AdOffer other, int priority, int rank, int order) {
        // Offers with a different unitKey leave this one unchanged, and a null other.unitKey
        // throws NullPointerException. The method is synchronized, so concurrent merges into the
        // same offer cannot interleave their field writes.
        if (other.unitKey.equals(this.unitKey)) {
            this.price = other.price;
            this.rank = rank;
            this.networkId = other.networkId;
            this.failCount = 0;
            // A priority of 0 keeps other's priority. Any other value, including a negative one,
            // replaces it.
            if(priority == 0) {
                this.priority = other.priority;
            }else {
                this.priority = priority;
            }
            this.adId = other.adId;
            this.source = other.source;
            this.sortOrder = order;
        }
    }

    public boolean isClicked() {
        return this.clicked == 1;
    }

    @Override
    public int compareTo(Object other) {
        // Throws ClassCastException if other is not an AdOffer. For example, prices 2.5 and 1.0
        // give -1, so 2.5 sorts before 1.0.
        AdOffer offer= (AdOffer)other;
        // Higher price sorts first. Equal prices give 0.
        if (this.price > offer.price)
            return -1;
        else if (this.price < offer.price)
            return 1;
        else
            return 0;
    }
}

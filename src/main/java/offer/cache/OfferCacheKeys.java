/*
 * Derives the key naming a bid item's cached offer and its load flag.
 */
package offer.cache;

import ad.bidding2.BidItem;

public final class OfferCacheKeys {

    public static OfferCacheKeys instance;

    public static synchronized OfferCacheKeys getInstance() {
        if (instance == null) {
            instance = new OfferCacheKeys();
        }
        return instance;
    }

    /**
     * Joins title, description and priority with underscores, so title "home", description
     * "banner", priority 2 gives "home_banner_2".
     */
    public static String buildKey(BidItem info) {
        StringBuilder sb = new StringBuilder();
        sb.append(info.title);
        sb.append("_");
        sb.append(info.description);
        sb.append("_");
        sb.append(info.priority);
        return sb.toString();
    }

}

package ads.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ad.bidding2.AdOffer;

/**
 * Show pacing: remembers when each placement and each of its units was last shown, and skips a
 * unit while its pacing interval (AdOffer.duration, in milliseconds; 0 or less means none) has not
 * passed since its last show.
 */
public final class OfferFilter {
    public static OfferFilter instance;

    /** Last show time per placement id. */
    public static final Map<String, Long> placementShowTimes = new ConcurrentHashMap<>();

    /** Last show time per placement id + unit id. */
    public final Map<String, Long> unitShowTimes = new ConcurrentHashMap<>();

    public static synchronized OfferFilter getInstance() {
        if (instance == null) {
            instance = new OfferFilter();
        }
        return instance;
    }

    public static void markUsed(String placementId) {
        if (placementId != null) {
            placementShowTimes.put(placementId, System.currentTimeMillis());
        }
    }

    public final void recordShow(String placementId, String unitId) {
        unitShowTimes.put(placementId + "_" + unitId, System.currentTimeMillis());
    }

    public final boolean shouldSkip(String placementId, AdOffer offer) {
        if (offer == null || offer.duration <= 0) {
            return false;
        }
        Long last = unitShowTimes.get(placementId + "_" + offer.unitKey);
        return last != null && System.currentTimeMillis() - last < offer.duration;
    }
}

package ads.cache;

/**
 * Posted after an ad is shown: records the show of the unit for the pacing check.
 */
public final class CacheTask implements Runnable {
    public final OfferFilter filter;
    public final String placementId;
    public final String unitId;

    public CacheTask(OfferFilter filter, String placementId, String unitId) {
        this.filter = filter;
        this.placementId = placementId;
        this.unitId = unitId;
    }

    @Override
    public final void run() {
        filter.recordShow(placementId, unitId);
    }
}

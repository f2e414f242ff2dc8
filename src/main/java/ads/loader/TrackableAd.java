package ads.loader;

import ad.bidding2.BidUnit;

/**
 * An ad that carries the tracking data of the bid unit it was loaded for.
 */
public interface TrackableAd {
    BidUnit getTrackingInfo();
}

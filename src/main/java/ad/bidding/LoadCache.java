package ad.bidding;

import java.util.ArrayList;
import java.util.List;

import ad.bidding2.BidUnit;

/**
 * The bid units that won a show (type 4 reports of AdxPreloadManager), newest last; the oldest
 * are dropped past MAX_SIZE.
 */
public final class LoadCache {
    public static final int MAX_SIZE = 50;
    public static LoadCache instance;
    /**
     * Units put so far, starting from the count given when the cache was made.
     */
    public int count;
    public final List<BidUnit> units = new ArrayList<>();

    public LoadCache(int count) {
        this.count = count;
    }

    public static synchronized void put(BidUnit unit) {
        if (instance == null) {
            instance = new LoadCache(0);
        }
        instance.units.add(unit);
        instance.count++;
        if (instance.units.size() > MAX_SIZE) {
            instance.units.remove(0);
        }
    }
}

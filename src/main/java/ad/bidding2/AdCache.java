/*
 * Plain data holder with no logic: size and count limits, a lastUpdate stamp, and a thread-safe
 * map from string keys to entry records.
 */
package ad.bidding2;

import java.util.concurrent.ConcurrentHashMap;

public final class AdCache {

    public static final class CacheEntry {
        public String adId;
        public String payload;
        public String url;
        public int size;
        public int status;
        public long savedAt;
    }

    public long lastUpdate;

    public int maxCount;

    public int maxSize;

    public ConcurrentHashMap<String, CacheEntry> entries;

}

/*
 * Caches ad offers per app id, each app holding buckets of offers keyed by placement, with one
 * bucket marked active. putOffers installs a fresh bucket, makes it active and drops other buckets
 * already flagged by markLoaded. addOffers merges into an existing bucket, and getOffers copies
 * the active bucket or falls back to AdSettingStore. Locks nest from the manager, to the entry
 * while pruning, to a bucket while flagging or merging.
 */
package ad.bidding;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import ad.bidding2.AdOffer;
import ads.config2.AdSettingResult;
import ads.config2.AdSettingStore;
import ads.loader.SessionManager;
import ads.util.AdFormatUtil;

/**
 * cache and lock
 */
public final class AdCacheManager {

    public static AdCacheManager instance;

    /**
     * Keyed by app id; an entry appears here only through putOffers.
     */
    public ConcurrentHashMap<String, CacheEntry> cache = new ConcurrentHashMap<>();

    /**
     * Lazy singleton; the class lock keeps two threads from creating separate instances.
     */
    public static synchronized AdCacheManager getInstance() {
        if (null == instance) {
            instance = new AdCacheManager();
        }
        return instance;
    }

    public final synchronized void markLoaded(String appId, String placementId) {
        CacheEntry entry = this.cache.get(appId);
        if (entry != null) {
            CacheEntry.CacheBucket bucket = entry.buckets.get(placementId);
            if (bucket != null) {
                synchronized (bucket) {
                    // A loaded bucket can be removed the next time putOffers installs a different
                    // placement for the same app.
                    if (!bucket.loaded) {
                        bucket.loaded = true;
                    }
                }
            }
        }
    }

    public final List<AdOffer> getOffers(String appId) {
        CacheEntry entry = cache.get(appId);
        if (entry != null) {
            // activeKey is set before putOffers stores an entry, so this key is never null, which
            // ConcurrentHashMap.get would reject.
            CacheEntry.CacheBucket bucket = entry.buckets.get(entry.activeKey);
            CopyOnWriteArrayList<AdOffer> list = bucket != null ? bucket.offers : null;

            if (list != null) {
                CacheEntry.CacheBucket bucket2 = entry.buckets.get(entry.activeKey);
                CopyOnWriteArrayList<AdOffer> list2 = bucket2 != null ? bucket2.offers : null;
                // Returns a copy, so callers can change the list without touching the cached
                // offers.
                ArrayList<AdOffer> result = new ArrayList<>();
                result.addAll(list2);
                return result;
            }
        }

        // Reached when the app has no entry or the active bucket has no offers; the result may be
        // null.
        AdSettingResult response = AdSettingStore.getInstance(SessionManager.getInstance().context).query(appId);
        return response != null ? response.offers : null;
    }

    public final synchronized void addOffers(String appId, String placementId, List<AdOffer> offers) {
        CacheEntry entry = cache.get(appId);
        if (entry != null) {
            for (AdOffer offer : offers) {
                // Offers for an app or placement that has no bucket are dropped without notice.
                CacheEntry.CacheBucket bucket = entry.buckets.get(placementId);
                if (bucket != null) {
                    synchronized (bucket) {
                        AdFormatUtil.addOrReplace(bucket.offers, offer, true);
                    }
                }
            }
        }
    }

    public final String getActiveUnitId(String appId) {
        CacheEntry entry = cache.get(appId);
        // Empty string, not null, when the app has no entry.
        return entry != null ? entry.activeKey : "";
    }

    public final synchronized void putOffers(
            String appId, String placementId, AdSettingResult adSetting, List<AdOffer> offers) {

        // get Entry
        CacheEntry entry = cache.get(appId);
        entry = entry == null ? new CacheEntry() : entry;

        // offers ready cache
        CacheEntry.CacheBucket bucket = entry.new CacheBucket();
        CopyOnWriteArrayList<AdOffer> offerList = new CopyOnWriteArrayList<>();
        offerList.addAll(offers);
        bucket.offers = offerList;
        entry.buckets.put(placementId, bucket);

        // set new placementId
        entry.activeKey = placementId;

        // store the entry and drop loaded buckets of other placements
        cache.put(appId, entry);
        // Example: buckets A (loaded) and B (not loaded), then putOffers for C leaves B and C,
        // with C active.
        CacheEntry.removeStaleBuckets(entry, placementId);
    }

    /**
     * Offer buckets by placement, with the key of the active bucket
     */
    public final class CacheEntry {

        public String activeKey;

        public ConcurrentHashMap<String, CacheBucket> buckets = new ConcurrentHashMap<>();

        public static void removeStaleBuckets(CacheEntry entry, String newKey) {
            synchronized (entry) {
                Iterator<Map.Entry<String, CacheBucket>> iterator = entry.buckets.entrySet().iterator();
                while(true) {
                    Object key;
                    do {
                        do {
                            if (!iterator.hasNext()) {
                                return;
                            }

                            key = iterator.next().getKey();
                        } while(key == null);
                    } while(!entry.buckets.get(key.toString()).loaded);

                    String keyString = key.toString();
                    if (!TextUtils.equals(newKey, keyString)) {
                        iterator.remove();
                    }
                }
            }
        }

        public final class CacheBucket {
            public CopyOnWriteArrayList<AdOffer> offers;

            /**
             * Set by markLoaded and never cleared; only a new bucket from putOffers starts it
             * false again.
             */
            public boolean loaded;
        }

    }
}

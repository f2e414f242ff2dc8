/*
 * Reports ad revenue and serves as a weak-value key cache. trackRevenue reads the JSON settings
 * stored for a bid's placement and sends the bid price to Adjust and to AppsFlyer. The
 * constructor's mode decides what the two Object fields hold. Mode 2 gives a HashMap of
 * WeakReference values and a ReentrantLock, which every WeakCache method casts and uses. Mode 1
 * gives two HashMaps, reached only through getMap.
 */
package ad.bidding;

import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.appsflyer.AppsFlyerLib;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import ad.bidding2.BidUnit;
import ads.config2.AdSettingResult;
import ads.config2.AdSettingStore;
import ads.loader.SessionManager;
import cache.WeakCache;

import org.json.JSONObject;

public class CleanManager implements WeakCache {
    public static CleanManager instance = null;
    public final Object map;
    public final Object lock;

    // mode 1: two maps used by getMap; mode 2: weak map guarded by a lock
    public CleanManager(int i) {
        if (i != 1) {
            if (i != 2) {
                // Any mode other than 1 or 2 stores two strings. These fill the final fields but
                // cannot be cast by either the cache methods or getMap.
                this.map = "1";
                this.lock = "2";
                return;
            }
            this.map = new HashMap<>();
            this.lock = new ReentrantLock();
            return;
        }
        this.map = new HashMap<>();
        this.lock = new HashMap<>();
    }

    /**
     * Returns without reporting when the bid is null, when the settings entry is missing or empty,
     * or when anything throws, including malformed settings JSON.
     */
    public static void trackRevenue(BidUnit bid) {
        if (bid == null) {
            return;
        }

        try {
            AdSettingResult entry = AdSettingStore.getInstance(SessionManager.getInstance().context).getSetting(bid.placementId);
            if (entry == null) {
                return;
            }
            String settings = entry.json;
            if (TextUtils.isEmpty(settings)) {
                return;
            }

            JSONObject root = new JSONObject(settings);
            // Key "1" carries the Adjust event token. With no object there, or an empty token,
            // nothing is sent to Adjust.
            JSONObject adjustRoot = root.optJSONObject("1");
            if (adjustRoot != null) {
                String token = adjustRoot.optString("token");
                if (!TextUtils.isEmpty(token)) {
                    String origin = bid.adTitle;
                    // The bid price is divided by 1000, so a bidPrice of 2500 reports 2.5. adTitle
                    // is passed as the currency argument of setRevenue.
                    double revenue = bid.bidPrice / 1000.0;
                    String code = bid.bidToken;
                    // The inner try keeps an Adjust failure from skipping the AppsFlyer block
                    // below.
                    try {
                        AdjustEvent event = new AdjustEvent(token);
                        event.setRevenue(revenue, origin);
                        event.setOrderId(code);
                        Adjust.trackEvent(event);
                    } catch (Throwable t) {
                    }
                }
            }

            // Key "2" enables the AppsFlyer af_ad_view event, independently of whether the Adjust
            // block ran.
            JSONObject adjRoot = root.optJSONObject("2");
            if (adjRoot != null) {
                int rtye = adjRoot.optInt("rtye");
                Map<String, Object> param = new HashMap<>();
                param.put("af_order_id", bid.bidToken);
                param.put("af_content_id", bid.placementId);
                param.put("af_content_type", bid.contentType);
                // Only rtye 2 sends the raw price. Any other value, including a missing field
                // (optInt gives 0), divides by 1000, so 2500 becomes 2.5.
                param.put("af_revenue", rtye == 2 ? bid.bidPrice : bid.bidPrice / 1000.0);
                param.put("af_currency", "USD");
                AppsFlyerLib.getInstance().trackEvent(SessionManager.getInstance().context, "af_ad_view", param);
            }
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void removeAll(Iterable keys) {
        ((ReentrantLock) lock).lock();
        try {
            // The lock is held across the whole loop, so other locked methods never see a partly
            // removed batch.
            for (Object key : keys) {
                ((HashMap<Object, Reference<Object>>) map).remove(key);
            }
        } finally {
            ((ReentrantLock) lock).unlock();
        }
    }

    /**
     * Unlike put, this takes no lock. A caller can wrap it in lock() and unlock().
     */
    @Override
    public void putWeak(Object key, Object value) {
        ((HashMap) map).put(key, new WeakReference(value));
    }

    @Override
    public Object getWeak(Object key) {
        Reference<Object> ref = ((HashMap<Object, Reference<Object>>) map).get(key);
        // null means either that the key is absent or that its value has been garbage-collected.
        return ref != null ? ref.get() : null;
    }

    @Override
    public boolean removeIfEquals(Object key, Object value) {
        boolean equal = false;
        ((ReentrantLock) lock).lock();
        try {
            // Compares by identity, and a null value never matches. get and remove take the same
            // lock again, which a ReentrantLock allows.
            if (get(key) == value && value != null) {
                remove(key);
                equal = true;
            }
        } finally {
            ((ReentrantLock) lock).unlock();
        }
        return equal;
    }

    public Map<cachekey.CacheKey, cachevalue.CacheValue<?>> getMap(boolean strong) {
        // true returns the second field and false the first. Both are HashMaps only in mode 1.
        return strong ? (Map) this.lock : (Map) this.map;
    }

    @Override
    public void clear() {
        ((ReentrantLock) lock).lock();
        try {
            ((HashMap) map).clear();
        } finally {
            ((ReentrantLock) lock).unlock();
        }
    }

    @Override
    public Object get(Object key) {
        Reference<Object> ref;
        ((ReentrantLock) lock).lock();
        try {
            ref = ((HashMap<Object, Reference<Object>>) map).get(key);
        } finally {
            ((ReentrantLock) lock).unlock();
        }
        // The referent is read after unlocking, so it may already have been collected and come
        // back as null.
        return ref != null ? ref.get() : null;
    }

    /**
     * Exposes the cache lock to callers. Each call must be paired with unlock() on the same
     * thread.
     */
    @Override
    public void lock() {
        ((ReentrantLock) lock).lock();
    }

    @Override
    public void put(Object key, Object value) {
        ((ReentrantLock) lock).lock();
        try {
            ((HashMap) map).put(key, new WeakReference(value));
        } finally {
            ((ReentrantLock) lock).unlock();
        }
    }

    @Override
    public void remove(Object key) {
        ((ReentrantLock) lock).lock();
        try {
            ((HashMap) map).remove(key);
        } finally {
            ((ReentrantLock) lock).unlock();
        }
    }

    @Override
    public void unlock() {
        ((ReentrantLock) lock).unlock();
    }
}

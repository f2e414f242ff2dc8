/*
 * Serves a bid item's offer from a JSON copy cached in shared preferences when it is still
 * unexpired, and otherwise from a network request. loadingFlags uses the same key as the cache and
 * blocks a second requestOffer for an item while one is running. The network path sends the item's
 * size and the offer ids already shown for its placement.
 */
package offer.cache;

import ad.bidding2.BidItem;
import ad.bidding2.ExpiryInfo;

import ads.core.SdkConfig2;

import error.LoadError;

import app.ad.loader.LoadFailureCallback;

import app.net.JunkSizeUtils;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import ads.util.PrefsUtils;

import app.request3.OpenApiRequest;

import listener.AdLoadListener;

import sdk.info.DeviceInfo;
import sdk.info.SqlStatementHolder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OfferCacheManager {

    public Context context;

    public static OfferCacheManager instance;

    /**
     * Per-key load state: true while a request for that key is in progress, false once
     * OfferLoadCallback completes it.
     */
    public ConcurrentHashMap<String, Boolean> loadingFlags;

    public interface LoadCallback {
    }

    public OfferCacheManager(Context context) {
        // Keeps the application context, so the singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
        loadingFlags = new ConcurrentHashMap<String, Boolean>(3);

    }

    public static synchronized OfferCacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new OfferCacheManager(context);
        }
        return instance;
    }

    public final ExpiryInfo loadCachedOffer(BidItem bidItem) {
        String key = OfferCacheKeys.getInstance().buildKey(bidItem);
        String cached = PrefsUtils.getStringPref(context, "anythink_onlineapi_file", key, "");
        if (TextUtils.isEmpty(cached)) {
            return null;
        }
        ExpiryInfo offer = null;
        // Parse failures are swallowed and leave offer null, so callers treat a corrupt entry like
        // a missing one.
        try {
            JSONObject jsonObject = new JSONObject(cached);
            offer = JunkSizeUtils.parseOffer(bidItem, jsonObject);
        } catch (Throwable e) {
        }
        if (offer != null) {
            DeviceInfo.copyAdInfo(bidItem, offer);
        }
        return offer;
    }

    /**
     * if data is loading, errorMessage
     * if data is cached and not expired, the cached offer is preloaded.
     * if data is expired or has no cached, new request over the network.
     * @param bidItem
     * @param callback
     */
    public final void requestOffer(BidItem bidItem, LoadCallback callback) {
        String key = OfferCacheKeys.getInstance().buildKey(bidItem);
        // put sets the flag and returns the previous value atomically, so of two concurrent calls
        // only one sees a non-true previous value; the other fails with code 20005.
        if (Boolean.TRUE.equals(loadingFlags.put(key, true))) {
            LoadError error = new LoadError("20005", "Offer data is loading.");
            ((LoadFailureCallback) callback).notifyLoadFailed(null, error);
            return;
        }

        loadingFlags.put(key, true);

        ExpiryInfo offer = null;
        try {
            offer = loadCachedOffer(bidItem);
        } catch (Throwable e) {
        }
        // A cached offer that has not expired skips the network: the listener hears that the data
        // is ready, and OfferLoadCallback receives the preload outcome and clears the flag.
        if (offer != null && !offer.isExpired()) {
            AdLoadListener adCacheListener = ((LoadFailureCallback) callback).listener;
            if (adCacheListener != null) {
                adCacheListener.onAdDataLoaded();
            }
            SdkConfig2.getInstance().preloadOffer(bidItem.title, false,
                    offer, bidItem.next, new OfferLoadCallback(this, bidItem, callback, offer));
            return;
        }

        int width = 0;
        int height = 0;
        // adSource is read as "WIDTHxHEIGHT": "320x50" gives 320 and 50, while "320" sets width
        // 320 and leaves height 0 because split[1] throws.
        if (!TextUtils.isEmpty(bidItem.next.adSource)) {
            try {
                String[] split = bidItem.next.adSource.split("x");
                width = Integer.parseInt(split[0]);
                height = Integer.parseInt(split[1]);
            } catch (Throwable e) {
            }
        }

        // Offer ids already shown for this placement, kept in memory and persisted in prefs
        SqlStatementHolder holder = SqlStatementHolder.getInstance();
        String impressionKey = SqlStatementHolder.resolveString(bidItem.title, bidItem.description);
        // The in-memory map is checked first; prefs are read only when it has no entry.
        ArrayList<String> offerIds = (ArrayList<String>) ((ConcurrentHashMap) holder.delegate).get(impressionKey);
        if (offerIds == null) {
            String saved = PrefsUtils.getStringPref(context, "anythinkown_offerid_impression", impressionKey, "");
            try {
                JSONArray array = new JSONArray(saved);
                // An empty or unparsable saved array leaves offerIds null, so no ids are sent.
                if (array.length() > 0) {
                    offerIds = new ArrayList<>();
                    try {
                        for (int i = 0; i < array.length(); i++) {
                            offerIds.add(array.optString(i));
                        }
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e) {
            }
        }
        String[] alreadyOfferIds = null;
        // Storing the list back in the map lets later requests skip the prefs read.
        if (offerIds != null) {
            ((ConcurrentHashMap) holder.delegate).put(impressionKey, offerIds);
            alreadyOfferIds = new String[offerIds.size()];
            offerIds.toArray(alreadyOfferIds);
        }

        new OpenApiRequest(bidItem, width, height, alreadyOfferIds).load(0, new ActivityTracker(this, bidItem, callback));
    }

}

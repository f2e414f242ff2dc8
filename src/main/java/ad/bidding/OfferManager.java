/*
 * Caches loaded ad units per placement and picks which one is ready to show, falling back to a
 * default offer when none is. collectReadyOffers walks the placement's ordered offers and logs a
 * skip reason for each one it rejects. It reuses a still-valid pooled unit or builds a new adapter
 * and stores it through getOrCreateEntry. onOfferUsed later posts bookkeeping that updates the bid
 * loader, records the show and calls removeOffer. Cache reads and writes lock this instance, and
 * placementCache is the state they share.
 */
package ad.bidding;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ad.adx.cache.ReportSender;
import ad.bidding2.AdOffer;
import ad.bidding2.AdUnit;
import ad.bidding2.AdUnitPool;
import ad.bidding2.BidResponse;
import ad.bidding2.BidUnit;
import ads.cache.CacheManager;
import ads.cache.CacheTask;
import ads.cache.OfferFilter;
import ads.config2.AdSettingResult;
import ads.config2.AdSettingStore;
import ads.core.AdCache;
import ads.loader.SessionManager;
import ads.model.AdLoader;
import ads.model.NetworkAdapter;
import ads.task.TaskExecutor;
import ads.util.AdFormatUtil;
import ads.util.AdapterLoader;
import ads.util.TrackingHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OfferManager {
    public static OfferManager instance;
    // Cache state: placementId → (unitKey → AdUnitPool)
    public ConcurrentHashMap<String, ConcurrentHashMap<String, AdUnitPool>> placementCache = new ConcurrentHashMap<>();

    /**
     * Tags a freshly created adapter with tracking info for this placement; a missing or
     * non-Integer "ofm_tid_key" value in the placement's extra params leaves tid at 0.
     */
    public static void initAdapterRequest(AdLoader adapter, String adUnitId, String placementId, AdSettingResult adSettingResult, AdOffer adOffer, int priority) {
        HashMap<String, Object> itemMap = (HashMap<String, Object>) ExtraParamsManager.getInstance().getItemMap(placementId);
        int tid = 0;
        if (itemMap.containsKey("ofm_tid_key")) {
            try {
                tid = (Integer) itemMap.get("ofm_tid_key");
            } catch (Throwable ignored) {
            }
        }
        BidUnit unitInfo = TrackingHelper.createUnitInfo(adUnitId, placementId, "", adSettingResult, "" + adOffer.networkType, 1, false, tid);
        TrackingHelper.buildTrackingInfo(adapter, unitInfo, adOffer, priority);
        // collectReadyOffers passes detail.autoRequest == 3 to reportDelay, which is how units
        // built here are told apart from older cached ones.
        unitInfo.autoRequest = 3;
        unitInfo.placementName = adapter.getNetworkPlacementId();
        adapter.setRefresh(false);
    }

    /**
     * Lazy singleton created on first call; the class-level lock makes concurrent first calls
     * share one instance.
     */
    public static synchronized OfferManager getInstance() {
        OfferManager m;
        synchronized (OfferManager.class) {
            if (instance == null) instance = new OfferManager();
            m = instance;
        }
        return m;
    }

    /**
     * Collects ready units for a placement from the cache, creating fresh adapters for offers
     * that have no cached unit. Returns after the first ready unit unless fetchAll is true.
     * Falls back to a default (type=35) offer if nothing is ready and fallbackMode permits.
     */
    public final List<AdUnit> collectReadyOffers(
        final Context mContext,
        final String placementId,
        final boolean isHeaderBidding,
        final boolean isFallbackAllowed,
        final boolean fetchAll
    ) {
        try {
            // Looper.prepare throws on a thread that already has a looper, and the empty catch
            // absorbs that.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Looper.prepare();
            }
        } catch (Throwable e) {
        }
        List<AdUnit> result = new ArrayList<>();
        JSONArray skipLog = new JSONArray();
        List<AdOffer> fallbackItems = new ArrayList<>();
        List<AdOffer> cachedOffers = new ArrayList<>();
        // Everything below runs under this instance's lock, so pools read here cannot be rebuilt
        // by getOrCreateEntry or removeOffer halfway through a pass.
        synchronized (this) {
            AdSettingResult placementSetting = AdSettingStore.getInstance(SessionManager.getInstance().context).getSetting(placementId);
            if (placementSetting == null) {
                // A placement with no stored setting returns null, not an empty list.
                return null;
            }
            List<AdOffer> cachedFromMemory = AdCacheManager.getInstance().getOffers(placementId);
            String activeUid = AdCacheManager.getInstance().getActiveUnitId(placementId);
            // When no active unit id is cached, a format default is used so that reports and cache
            // checks still have an id to compare.
            if (TextUtils.isEmpty(activeUid)) activeUid = AdFormatUtil.getDefaultUnitId(mContext);
            if (cachedFromMemory != null) cachedOffers.addAll(cachedFromMemory);
            ConcurrentHashMap<String, AdUnitPool> placementEntries = placementCache.get(placementId);
            if (cachedOffers.size() > 0) {
                for (int k = 0; k < cachedOffers.size(); k ++) {
                    AdOffer offer = cachedOffers.get(k);
                    // Network type 35 offers are remembered as fallback candidates but still go
                    // through the normal checks below.
                    if (offer.networkType == 35) fallbackItems.add(offer);
                    int priority = offer.failCount;
                    // A negative failCount is kept as the priority; otherwise the offer's list
                    // index is used. For example, failCount 2 at index 1 gives priority 1, and
                    // failCount -1 at index 1 gives -1.
                    if (priority >= 0) priority = k;
                    if (OfferFilter.getInstance().shouldSkip(placementId, offer)) {
                        // Skip reasons logged in skipLog: 3 filtered, 2 blocked by the cache
                        // manager, 5 missing or expired bid, 0 pooled unit not ready, 1 pooled
                        // unit past its window, 4 adapter could not be built or made ready.
                        addResultEntry(skipLog, priority, offer.unitKey, offer.networkType, "", false, 3);
                        continue;
                    }
                    if (CacheManager.getInstance(SessionManager.getInstance().context).isBlocked(placementId, offer)) {
                        addResultEntry(skipLog, priority, offer.unitKey, offer.networkType, "", false, 2);
                        continue;
                    }
                    // Type 66 offers need an unexpired bid in the memory cache before any cached
                    // or new unit is considered.
                    if (offer.networkType == 66) {
                        BidResponse bidResp = AdCache.getMemoryInstance().getBid(offer.unitKey, offer.networkType);
                        if (bidResp == null || bidResp.isExpired()) {
                            addResultEntry(skipLog, priority, offer.unitKey, offer.networkType, "", false, 5);
                            continue;
                        }
                    }
                    AdUnitPool cachedSlot = placementEntries != null ? placementEntries.get(offer.unitKey) : null;
                    AdUnit cachedUnit = cachedSlot != null ? cachedSlot.takeNextReady() : null;
                    if (cachedSlot != null && cachedUnit != null) {
                        // Mode 0 counts a unit as ready when it has both an adapter and a tracker
                        // object; any other mode asks the adapter's isAdReady.
                        int isBiddingResult = placementSetting.mode == 0
                                ? (cachedUnit.adapter != null && cachedUnit.tracker != null ? 1 : 0)
                                : (cachedUnit.adapter != null && cachedUnit.adapter.isAdReady() ? 1 : 0);
                        if (isBiddingResult == 0) {
                            addResultEntry(skipLog, priority, offer.unitKey, offer.networkType, "", false, 0);
                            continue;
                        }
                        // A unit stays usable until loadedAt + validDuration; loaded at 1000 ms
                        // with a 500 ms duration, it is accepted only while the clock reads below
                        // 1500.
                        long offerWindow = cachedUnit.loadedAt + cachedUnit.validDuration;
                        if (offerWindow > System.currentTimeMillis()) {
                            AdLoader loader = cachedUnit.adapter;
                            String sdkVer = loader.getNetworkSDKVersion();
                            addResultEntry(skipLog, priority, offer.unitKey, offer.networkType, sdkVer, true, -1);
                            BidUnit detail = cachedUnit.getDetail();
                            // The skip log so far, which now ends with this success entry, is
                            // attached to the unit's detail for reporting.
                            detail.asResult = skipLog.toString();
                            detail.impressionCount = priority;
                            if (isHeaderBidding) {
                                ReportSender.reportDelay(detail, true, -1, priority, offer.unitKey,
                                offer.networkType, loader.getNetworkSDKVersion(), skipLog.toString(), activeUid, detail.autoRequest == 3, "");
                            }
                            // Without fetchAll the first valid unit ends the search; with it,
                            // every available unit of this pool is gathered and the loop
                            // continues.
                            if (!fetchAll) {
                                result.add(cachedUnit);
                                return result;
                            }
                            result.addAll(cachedSlot.getAvailableUnits());
                        } else {
                            addResultEntry(skipLog, priority, offer.unitKey, offer.networkType, "", false, 1);
                        }
                    } else {
                        boolean isBidNw = offer.impressions == 2;
                        // A new adapter is only attempted when impressions equals 2; every other
                        // offer with no pooled unit is logged with reason 4.
                        AdLoader newAdapter = isBidNw ? AdapterLoader.createAdapterFromUnit(offer) : null;
                        if (newAdapter == null) {
                            addResultEntry(skipLog, priority, offer.unitKey, offer.networkType, "", false, 4);
                            continue;
                        }
                        Map<String, Object> adapterParams = placementSetting.buildParams(placementId, activeUid, offer);
                        Map<String, Object> placementMap = ExtraParamsManager.getInstance().getItemMap(placementId);
                        boolean isReady = false;
                        NetworkAdapter ad = null;
                        boolean createOk = false;
                        try {
                            // Any exception while creating or checking the adapter leaves isReady
                            // false, so the offer is logged as reason 4 rather than aborting the
                            // whole pass.
                            createOk = newAdapter.internalInitNetworkObjectByPlacementId(mContext, adapterParams, placementMap);
                            if (createOk) initAdapterRequest(newAdapter, activeUid, placementId, placementSetting, offer, priority);
                            if (placementSetting.mode != 0) {
                                isReady = createOk && newAdapter.isAdReady();
                            } else {
                                if (createOk) { ad = newAdapter.getBaseAdObject(mContext); if (ad != null) isReady = true; }
                            }
                        } catch (Throwable ignored) {}
                        if (!isReady) {
                            addResultEntry(skipLog, priority, offer.unitKey, offer.networkType, "", false, 4);
                            continue;
                        }
                        List<NetworkAdapter> adsFromFormat = null;
                        // In mode 0 the base ad object gets its own copy of the adapter's tracking
                        // info and becomes the single ad object for the new pool entry.
                        if (ad != null) { adsFromFormat = new ArrayList<>(); ad.setTrackingInfo(newAdapter.getTrackingInfo().copy()); adsFromFormat.add(ad); }
                        // offer.loadTime is passed as the unit's valid duration, so it sets how
                        // long the new unit passes the window check above.
                        AdUnitPool pool = getOrCreateEntry(placementId, priority, newAdapter, adsFromFormat, offer.loadTime);
                        AdUnit adSlot = pool.takeNextReady();
                        BidUnit info = adSlot.getDetail();
                        info.impressionCount = priority;
                        if (isHeaderBidding) ReportSender.reportDelay(info, true, -1, priority, offer.unitKey, offer.networkType, newAdapter.getNetworkSDKVersion(), skipLog.toString(), activeUid, true, "");
                        if (!fetchAll) {
                            result.add(pool.takeNextReady());
                            return result;
                        }
                        result.addAll(pool.getAvailableUnits());
                    }
                }
            }
            // fetchAll callers get the gathered list, possibly empty, and never reach the fallback
            // or no-fill reporting.
            if (fetchAll) return result;
            int fallbackMode = placementSetting.fallbackMode;
            // fallbackMode 1 always allows the default offer, 2 allows it only when the caller
            // does, and any other value never does.
            boolean useFallback = fallbackMode == 1 ? true : fallbackMode == 2 ? isFallbackAllowed : false;
            if (fallbackItems.size() > 0 && useFallback) {
                // The default offer's unit id is resolved through a reflectively looked-up method
                AdError2 errorHelper = AdError2.getInstance();
                String fallbackName = "";
                try {
                    Method method = errorHelper.defaultOfferIdMethod;
                    if (method != null) {
                        // The method is invoked as static with (context, placementId); a null
                        // method or an empty result leaves fallbackName empty and skips the
                        // fallback.
                        fallbackName = method.invoke(null, mContext, placementId).toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AdOffer fallbackAd = null;
                if (! TextUtils.isEmpty(fallbackName)) {
                    // The first type 35 candidate whose unitId contains the resolved name is
                    // chosen; for example, a name of "x1" matches a unitId of "ab_x1_9".
                    for (AdOffer cached : fallbackItems) {
                        if (cached.unitId != null && cached.unitId.contains(fallbackName)) { fallbackAd = cached; break; }
                    }
                }
                if (fallbackAd != null) {
                    Map<String, Object> adapterParams = placementSetting.buildParams(placementId, activeUid, fallbackAd);
                    ((HashMap) adapterParams).put("isDefaultOffer", Boolean.TRUE);
                    // The fallback's priority is its index in the full cached offer list, not the
                    // skip-adjusted counter used above.
                    int priority = cachedOffers.indexOf(fallbackAd);
                    boolean isReady = false;
                    NetworkAdapter ad = null;
                    try {
                        AdLoader newAdapter = AdapterLoader.createAdapterFromUnit(fallbackAd);
                        // The fallback path calls initNetworkObjectByPlacementId, while the normal
                        // path above calls internalInitNetworkObjectByPlacementId.
                        boolean createOk = newAdapter.initNetworkObjectByPlacementId(mContext, adapterParams, ExtraParamsManager.getInstance().getItemMap(placementId));
                        if (createOk) initAdapterRequest(newAdapter, activeUid, placementId, placementSetting, fallbackAd, priority);
                        if (placementSetting.mode != 0) {
                            isReady = createOk && newAdapter.isAdReady();
                        } else {
                            if (createOk) { ad = newAdapter.getBaseAdObject(mContext); if (ad != null) isReady = true; }
                        }
                        if (isReady) {
                        List<NetworkAdapter> adsFromFormat = null;
                        if (ad != null) { adsFromFormat = new ArrayList<>(); ad.setTrackingInfo(newAdapter.getTrackingInfo().copy()); adsFromFormat.add(ad); }
                        AdUnitPool pool = getOrCreateEntry(placementId, priority, newAdapter, adsFromFormat, fallbackAd.loadTime);
                        AdUnit adSlot = pool.takeNextReady();
                        BidUnit info = adSlot.getDetail();
                        try {
                            // myofferShowType 1 marks the returned unit as the default offer for
                            // later reporting.
                            info.myofferShowType = 1;
                            info.impressionCount = priority;
                            info.asResult = skipLog.toString();
                            if (isHeaderBidding) ReportSender.reportDelay(info, true, -1, priority, fallbackAd.unitKey, fallbackAd.networkType, newAdapter.getNetworkSDKVersion(), skipLog.toString(), activeUid, true, fallbackAd.unitId);
                            result.add(pool.takeNextReady());
                            return result;
                        } catch (Throwable ignored) {}
                        }
                    } catch (Throwable ignored) {}
                }
            }
            // Reached only when no unit was returned: header-bidding callers report a no-fill with
            // the full skip log, plus a task step when fallback was allowed.
            if (isHeaderBidding) {
                BidUnit noFillInfo = TrackingHelper.createUnitInfo(activeUid, placementId, "", placementSetting, "", -1, false, 0);
                ReportSender.reportDelay(noFillInfo, false, 1, -1, "", -1, "", skipLog.toString(), activeUid, false, "");
                if (isFallbackAllowed) ReportSender.reportTaskStep(noFillInfo, 1, skipLog.toString(), activeUid);
            }
            return null;
        }
    }

    /**
     * Finds or creates the pool for the adapter's unit key under this placement and refills it
     * when needed; the returned pool is the same object stored in placementCache.
     */
    public final AdUnitPool getOrCreateEntry(String placementId, int priority, AdLoader adapter, List<? extends NetworkAdapter> adObjects, long validDuration) {
        synchronized (this) {
            ConcurrentHashMap<String, AdUnitPool> placementMap = placementCache.get(placementId);
            AdOffer unitGroupInfo = adapter.getUnitGroupInfo();
            String unitKey = adapter.getUnitGroupInfo().unitKey;
            if (placementMap == null) {
                placementMap = new ConcurrentHashMap<>();
                placementCache.put(placementId, placementMap);
            }
            AdUnitPool existingEntry = placementMap.get(unitKey);
            if (existingEntry == null) {
                AdUnitPool newEntry = new AdUnitPool();
                placementMap.put(unitKey, newEntry);
                existingEntry = newEntry;
            }
            AdUnit currentUnit = existingEntry.takeNextReady();
            // An existing pool is kept as is only while its next ready unit was made for the
            // current active unit id; otherwise its units are replaced.
            if (currentUnit == null || !TextUtils.equals(AdCacheManager.getInstance().getActiveUnitId(placementId), currentUnit.getDetail().placement)) {
                // Without ad objects the pool holds one adapter-only unit; with them it holds one
                // unit per ad object, all sharing the same adapter.
                if (adObjects == null || adObjects.size() <= 0) {
                    AdUnit newEntry = new AdUnit();
                    newEntry.adapter = adapter;
                    newEntry.markLoaded(System.currentTimeMillis());
                    newEntry.validDuration = validDuration;
                    newEntry.placement = adapter.getTrackingInfo().placement;
                    newEntry.cacheWindow = unitGroupInfo.lastShowTime;
                    ArrayList<AdUnit> units = new ArrayList<>();
                    units.add(newEntry);
                    existingEntry.setUnits(units);
                } else {
                    ArrayList<AdUnit> units = new ArrayList<>();
                    int index = 0;
                    while (index < adObjects.size()) {
                        index ++;
                        NetworkAdapter adObject = adObjects.get(index - 1);
                        // Each ad object gets a fresh copy of the adapter's tracking info, so
                        // later edits to one unit's tracking do not reach the others.
                        adObject.setTrackingInfo(adapter.getTrackingInfo().copy());
                        AdUnit unit = new AdUnit();
                        unit.adapter = adapter;
                        unit.tracker = adObject;
                        unit.markLoaded(System.currentTimeMillis());
                        unit.validDuration = validDuration;
                        unit.placement = adapter.getTrackingInfo().placement;
                        unit.cacheWindow = unitGroupInfo.lastShowTime;
                        units.add(unit);
                    }
                    existingEntry.setUnits(units);
                }
            }
            return existingEntry;
        }
    }

    /**
     * Read-only check, with no lock, that a placement still has a usable pooled unit for this
     * offer; it returns null for a missing or expired type 66 bid, a missing pool, or an expired
     * next unit.
     */
    public final AdUnitPool getValidEntry(String placementId, AdOffer offer) {
        AdUnit entry;
        if (offer.networkType == 66) {
            BidResponse bidResp = AdCache.getMemoryInstance().getBid(offer.unitKey, offer.networkType);
            if (bidResp == null || bidResp.isExpired()) return null;
        }
        ConcurrentHashMap<String, AdUnitPool> map = placementCache.get(placementId);
        AdUnitPool pool = map != null ? map.get(offer.unitKey) : null;
        // Same window rule as collectReadyOffers: loadedAt + validDuration must still be ahead of
        // the current time.
        if (pool != null && (entry = pool.takeNextReady()) != null && entry.loadedAt + entry.validDuration > System.currentTimeMillis()) {
            return pool;
        }
        return null;
    }

    /**
     * Marks a unit as used: updates its bid loader, records the show and
     * removes the unit from the cache.
     */
    public final void onOfferUsed(final Context mContext, final AdUnit usedUnit) {
        // Units without a detail are left untouched; otherwise the bookkeeping runs later on the
        // executor under this instance's lock.
        synchronized (this) {
            AdLoader loader = usedUnit.adapter;
            final BidUnit detail = usedUnit.getDetail();
            final AdOffer unitGroupInfo = loader != null ? loader.getUnitGroupInfo() : null;
            if (detail != null) {
                TaskExecutor.getInstance().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        synchronized (OfferManager.this) {
                            BaseAdHandler handler = ExtraParamsManager.getInstance().getItem(detail.placementId);
                            BidUnit loadState = detail;
                            double peakPrice = unitGroupInfo != null ? AdFormatUtil.getOfferPrice(unitGroupInfo) : 0.0;
                            // The bid loader is looked up by the unit's placement name inside the
                            // handler stored for this placement id.
                            BaseBidLoader bookEntry = (BaseBidLoader) handler.loaders.get(loadState.placement);
                            if (bookEntry != null) {
                                bookEntry.canShowCache = true;
                                // secondBid only ever rises: with a stored 1.2 and an offer price
                                // of 1.5 it becomes 1.5, while a price of 0.9 leaves it at 1.2.
                                if (peakPrice > bookEntry.secondBid) bookEntry.secondBid = peakPrice;
                                bookEntry.clearRequestState();
                            }
                            CacheManager.getInstance(mContext).recordShow(detail.sourceId, detail.placementId, detail.unitId);
                            OfferFilter.getInstance();
                            OfferFilter.markUsed(detail.placementId);
                            OfferFilter filter = OfferFilter.getInstance();
                            // A CacheTask for this placement and unit is queued behind the current
                            // task before the used unit is dropped from the pool.
                            TaskExecutor.getInstance().postDelayed(new CacheTask(filter, detail.placementId, detail.unitId), 0L);
                            OfferManager.this.removeOffer(detail.placementId, detail.unitId, usedUnit);
                            AdCache.getMemoryInstance();
                        }
                    }
                }, 0L);
            }
        }
    }

    /**
     * Appends one JSON entry to skipLog; the JSONArray is changed in place, so callers share one
     * growing log.
     */
    public static void addResultEntry(JSONArray skipLog, int priority, String unitId, int networkType, String sdkVer, boolean success, int reason) {
        JSONObject node = new JSONObject();
        try {
            node.put("priority", priority);
            node.put("unit_id", unitId);
            node.put("nw_firm_id", networkType);
            node.put("nw_ver", sdkVer);
            node.put("result", success ? 1 : 0);
            // Success entries pass -1 and carry no reason key; for example, priority 2 on network
            // 66 skipped for an expired bid gives result 0 and reason 5.
            if (reason != -1) {
                node.put("reason", reason);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        skipLog.put(node);
    }

    /**
     * Runs collectReadyOffers without header-bidding reports, fallback or fetchAll, so it returns
     * at most one unit, or null when nothing is ready.
     */
    public final AdUnit getFirstOffer(Context mContext, String placementId) {
        synchronized (this) {
            List<AdUnit> collectReadyOffers = collectReadyOffers(mContext, placementId, false, false, false);
            if (collectReadyOffers == null || collectReadyOffers.size() <= 0) {
                return null;
            }
            return collectReadyOffers.get(0);
        }
    }

    /**
     * Drops a whole unit-key pool from the placement and empties its list.
     */
    public final void clearPlacementEntry(String placementId, String unitKey) {
        synchronized (this) {
            ConcurrentHashMap<String, AdUnitPool> placementMap = placementCache.get(placementId);
            if (placementMap != null && placementMap.size() > 0) {
                AdUnitPool removedSlot = placementMap.remove(unitKey);
                if (removedSlot != null) {
                    synchronized (removedSlot) {
                        if (removedSlot.units != null) {
                            // The list is cleared and nulled under the pool's own lock, so code
                            // still holding this pool sees no units.
                            removedSlot.units.clear();
                            removedSlot.units = null;
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes one unit from the pool stored under offerGroup and drops the pool once it has no
     * units left; a null unit or a missing pool is a no-op.
     */
    public final void removeOffer(String placementId, String offerGroup, AdUnit offer) {
        synchronized (this) {
            if (offer != null) {
                ConcurrentHashMap<String, AdUnitPool> placementMap = placementCache.get(placementId);
                if (placementMap != null && placementMap.size() > 0) {
                    AdUnitPool slot = placementMap.get(offerGroup);
                    if (slot != null) {
                        synchronized (slot) {
                            if (slot.units != null && slot.units.size() > 0) {
                                slot.units.remove(offer);
                            }
                        }
                        // An emptied pool is removed from the map, so the next getOrCreateEntry
                        // for that key starts a new pool.
                        boolean stillHasUnits = slot.units != null && slot.units.size() > 0;
                        if (!stillHasUnits) {
                            placementMap.remove(offerGroup);
                        }
                    }
                }
            }
        }
    }
}

/*
 * Runs one ad load for a placement, mixing a price-ordered waterfall with header-bidding offers.
 * handleBidResponses ranks each incoming offer and splits the offers between a non-bidding queue
 * (pendingUnits) and a bidding queue (readyUnits). loadNextUnits moves a unit from a queue into
 * that queue's in-flight list (pendingSortedUnits or readySortedUnits). startUnitRequest then
 * either fills the unit from an OfferManager cache entry or builds an adapter and posts an
 * AdLoadTask2. LoadListener callbacks record tracking, cancel the unit's two timers and pull the
 * next unit from the same queue; the first fill calls onLoadedCallbackToDeveloper, while
 * finishLoading ends a load that got no fill. Most shared state is guarded by the instance
 * monitor, but bid intake and markAllRequested hold the separate lock object.
 */
package ad.bidding;

import ads.config.AdUtils;
import ads.config2.AdSettingResult;
import ads.config2.AdSettingStore;
import ads.core.AdCache;
import ads.loader.SessionManager;
import ads.loader.TrackableAd;
import ads.model.AdLoadCallback;
import ads.model.AdLoader;
import ads.model.NetworkAdapter;
import ad.adx.cache.ReportSender;
import ads.task.TaskExecutor;
import ads.util.AdFormatUtil;
import ads.util.AdapterLoader;
import ads.util.SdkVersionRecorder;
import ads.util.TrackingHelper;

import ad.adx.cache.AdxPreloadManager;
import ads.storage.AdCacheManager;

import ad.bidding2.AdOffer;
import ad.bidding2.AdUnit;
import ad.bidding2.AdUnitPool;
import ad.bidding2.BidResponse;
import ad.bidding2.BidUnit;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseBidLoader {
    public final String className = getClass().getSimpleName();
    public String tag = "";
    public WeakReference<Context> contextRef;
    public Context appContext;
    /**
     * Set only by markAllRequested; until then isAllWaitEmpty stays false, so empty queues are
     * never treated as the end of the load.
     */
    public boolean allRequested = false;
    /**
     * True once the developer has a result, from onLoadedCallbackToDeveloper or finishLoading;
     * after that loadNextUnits starts units one at a time under the fill cap.
     */
    public boolean started = false;
    /**
     * Set only by timeoutTask; it turns loadNextUnits and the per-unit timers into no-ops, and
     * isRequestFinished then returns true for every unit, so late results are dropped.
     */
    public boolean destroyed = false;
    /**
     * Read by clearRequestState and by the success path, where a true value stops the auto-refresh
     * timer from being scheduled.
     */
    public boolean canShowCache = false;
    /**
     * Set true by onLoadedCallbackToDeveloper whether or not the fill came from a cache, and reset
     * by finishLoading; handleBidResponses uses it to choose what late offers are compared
     * against.
     */
    public boolean loadedFromCache = false;
    public String placementId;
    public String requestId;
    public String sceneId;
    public boolean sandbox;
    public AdSettingResult requestConfig;
    public int requestCount;
    /**
     * Counts fills from a cache hit in startUnitRequest and from onNetworkAdsLoaded; after start
     * it is checked against requestConfig.maxFilledCount.
     */
    public int filledCount;
    /**
     * Marks the non-bidding queue as finished; checkBidComplete needs both this flag and
     * bidRoundDone.
     */
    public boolean noBidDone;
    public boolean bidRoundDone;
    /**
     * Only read here, to set priceCompareResult on a successful load.
     */
    public double secondBid;
    /**
     * Incremented as each request starts, so the value minus one is the zero-based index passed
     * into tracking; bidRequestSeq does the same for the bidding queue.
     */
    public int requestSeq;
    public int bidRequestSeq;
    public List<AdOffer> allUnits;
    /**
     * Queued non-bidding offers in price order; pendingSortedUnits holds those already started
     * from it.
     */
    public List<AdOffer> pendingUnits;
    public List<AdOffer> pendingSortedUnits;
    /**
     * Queued bidding offers; readySortedUnits holds those already started, and membership in it
     * decides which queue a finished unit refills.
     */
    public List<AdOffer> readyUnits;
    public List<AdOffer> readySortedUnits;
    /**
     * Keyed by unitKey, holding the SystemClock.elapsedRealtime value at which each request
     * started; used for load and data-load durations.
     */
    public HashMap<String, Long> startTimes;

    /**
     * Every offer received in this load, highest price first; startUnitRequest reads the neighbour
     * of a unit to get its second price.
     */
    public List<AdOffer> sortedUnits;
    /**
     * Per-unit timer runnables from scheduleTimeout for requestTimeout (timeoutTasks) and
     * dataTimeout (delayTasks); a live entry means the unit's request has not yet timed out or
     * finished.
     */
    public HashMap<String, Runnable> timeoutTasks;
    public HashMap<String, Runnable> delayTasks;
    /**
     * Keyed by tracking unitId; an entry with isDone set means the outcome is recorded and later
     * callbacks for that unit are ignored.
     */
    public Map<String, PendingEntry> pendingRequests;
    /**
     * Base time for loadDuration in onLoadedCallbackToDeveloper; not assigned in this class.
     */
    public long startTime;

    /**
     * Set once by checkBidComplete; after that addUnitToQueue sends a loss notice for each new
     * offer instead of queuing it.
     */
    public boolean bidResolved;
    /**
     * Best price that actually filled, with its unit, used as the winning price in loss notices.
     */
    public double highestBid;
    public AdOffer highestBidUnit;

    public ConcurrentHashMap<String, AdOffer> unitCache;
    public ConcurrentHashMap<String, AdLoader> loadingAds;
    /**
     * Separate monitor for handleBidResponses and markAllRequested, so bid intake does not hold
     * the instance lock while ranking offers.
     */
    public Object lock = new Object();
    /**
     * Collects per-unit failures; finishLoading passes it to reportTaskInfo and onError.
     */
    public AdError2 reporter;

    /**
     * The context is held weakly so the loader does not keep an Activity reachable; appContext
     * comes from SessionManager and is used for reporting.
     */
    public BaseBidLoader(Context context) {
        this.contextRef = new WeakReference<>(context);
        this.appContext = SessionManager.getInstance().context;
        // The queue lists are synchronized wrappers because adapter callbacks arrive on executor
        // threads; iteration still needs an explicit lock on the list, as checkBidComplete does.
        this.pendingUnits = Collections.synchronizedList(new ArrayList());
        this.pendingSortedUnits = Collections.synchronizedList(new ArrayList());
        this.readyUnits = Collections.synchronizedList(new ArrayList());
        this.readySortedUnits = Collections.synchronizedList(new ArrayList());
        this.sortedUnits = Collections.synchronizedList(new ArrayList());
        this.startTimes = new HashMap();
        this.timeoutTasks = new HashMap();
        this.delayTasks = new HashMap();

        this.pendingRequests = new ConcurrentHashMap();
        this.loadingAds = new ConcurrentHashMap(5);
        this.reporter = AdUtils.createAdError("4001", "", "");
    }

    /**
     * Adds one row per offer to the retry report; bidprice is zero unless the unit has loaded, d
     * is the price it was compared with and result is the outcome code chosen by
     * handleBidResponses (1, 2 or 3). JSON errors are swallowed so one bad row does not stop the
     * report.
     */
    public static void appendResult(JSONArray jSONArray, AdOffer unit, double d, int result) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("unit_id", unit.unitKey);
            jSONObject.put("nw_firm_id", unit.networkType);
            jSONObject.put("bidprice", unit.isLoaded() ? unit.price : 0.0d);
            jSONObject.put("ctype", d);
            jSONObject.put("result", result);
            jSONArray.put(jSONObject);
        } catch (Exception unused) {
        }
    }

    /**
     * When true, onAllLoaded and onError are skipped and no auto-refresh timer is scheduled.
     */
    public boolean silent = false;

    // Overall load timeout: fails every request still pending and finishes the load.
    public Runnable timeoutTask = () -> {
        // Uses the same monitor as the synchronized methods, so it cannot interleave with
        // loadNextUnits or a result callback.
        synchronized (this) {
            // Set first so per-unit timers and loadNextUnits stop starting work while pending
            // requests are failed below.
            destroyed = true;
            for (String key : pendingRequests.keySet()) {
                loadingAds.remove(key);
                PendingEntry pendingEntry = pendingRequests.get(key);
                Long startTime = startTimes.get(key);
                // Only requests with no recorded outcome are failed; status 2 marks an overall
                // timeout, while the result callbacks set status 1 when they cancel a live timer.
                if (!pendingEntry.isDone) {
                    BidUnit aDKitTrackingInfo = pendingEntry.trackingInfo;
                    aDKitTrackingInfo.status = 2;
                    AdError2 reason = AdUtils.createAdError("2001", "", "");
                    reporter.reportFailure(aDKitTrackingInfo.unitId, aDKitTrackingInfo.networkFirmId, aDKitTrackingInfo.networkName, reason);
                    pendingEntry.isDone = true;
                    AdFormatUtil.report(aDKitTrackingInfo, "request_result", "fail", reason.getMessage());
                    ReportSender.reportMediationRequest(aDKitTrackingInfo, 1, reason,
                            startTime != null ? SystemClock.elapsedRealtime() - startTime : 0L);
                }
            }
            // If no fill was reported yet, the developer gets the failure now.
            if (!started) {
                started = true;
                finishLoading();
            }
            // Both rounds are forced done so any bidding offers still queued receive loss notices.
            noBidDone = true;
            bidRoundDone = true;
            checkBidComplete();
        }
    };

    /**
     * Schedules a per-unit timer on the main handler; a delay of -1 disables it and returns null.
     * When it fires the unit's request is not failed: both of its timers are cancelled, so only
     * the first to fire acts, and the next unit of the same queue starts alongside it (isBidding picks the
     * bidding queue).
     */
    public final Runnable scheduleTimeout(final AdOffer adUnit, long delayMillis, final boolean isBidding) {
        // -1 is the only value that disables a timer; any other value, zero included, is posted.
        if (delayMillis == -1) {
            return null;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                synchronized (BaseBidLoader.this) {
                    if (BaseBidLoader.this.destroyed) {
                        return;
                    }
                    // Both timers are dropped together. Example: with requestTimeout 3000 and
                    // dataTimeout 5000, the 3000 ms timer fires, cancels the 5000 ms one and
                    // starts one more queued unit, so a unit can trigger at most one extra start.
                    Runnable runnable = BaseBidLoader.this.timeoutTasks.get(adUnit.unitKey);
                    Runnable runnable2 = BaseBidLoader.this.delayTasks.get(adUnit.unitKey);
                    if (runnable != null) {
                        SessionManager.getInstance().mainHandler.removeCallbacks(runnable);
                    }
                    if (runnable2 != null) {
                        SessionManager.getInstance().mainHandler.removeCallbacks(runnable2);
                    }
                    BaseBidLoader.this.timeoutTasks.remove(adUnit.unitKey);
                    BaseBidLoader.this.delayTasks.remove(adUnit.unitKey);
                    if (isBidding) {
                        loadNextUnits(1, BaseBidLoader.this.readyUnits, BaseBidLoader.this.readySortedUnits, true);
                    } else {
                        loadNextUnits(1, BaseBidLoader.this.pendingUnits, BaseBidLoader.this.pendingSortedUnits, false);
                    }
                }
            }
        };
        SessionManager.getInstance().mainHandler.postDelayed(runnable, delayMillis);
        return runnable;
    }

    /**
     * Starts the next request from list, moving the unit into list2, its in-flight list. Before
     * the developer callback up to count units are taken from the head; afterwards at most one, and
     * only while filledCount is below maxFilledCount or, for the bidding queue, while the unit
     * outbids the best cached offer.
     */
    public final synchronized void loadNextUnits(int count, List<AdOffer> list, List<AdOffer> list2, boolean isBidding) {
        if (this.destroyed) {
            return;
        }
        // Before the developer callback, a unit is started from the head of the queue whenever one
        // is requested; an empty queue does not finish the load until every list is empty and
        // allRequested is set.
        if (!this.started) {
            if (!isAllWaitEmpty()) {
                ArrayList<AdOffer> arrayList = new ArrayList<>();
                // Example: count = 1 with three queued units takes only the head; an empty list takes
                // nothing and the call returns without starting anything.
                arrayList.addAll(list.subList(0, Math.min(count, list.size())));
                list.removeAll(arrayList);
                list2.addAll(arrayList);
                for (AdOffer adUnit : arrayList) {
                    startUnitRequest(adUnit, false, isBidding, false);
                }
                return;
            }
            // Nothing is queued or in flight anywhere and all offers have arrived, so the load
            // ends as a failure.
            finishLoading();
            return;
        }
        if (list.size() > 0) {
            AdOffer adUnit = list.get(0);
            // Under the fill cap the unit starts with fromFill set, which tags its tracking with
            // loadSource 5.
            if (this.filledCount < this.requestConfig.maxFilledCount) {
                list.remove(adUnit);
                list2.add(adUnit);
                startUnitRequest(adUnit, false, isBidding, true);
                return;
            }
            // At the fill cap, a bidding unit starts only if no cached offer exists or its price
            // is strictly above the cached one. Example: with the cache at 1.20, a unit at 1.50
            // starts, while a unit at 1.20 stays queued.
            if (isBidding) {
                AdUnit winOffer = OfferManager.getInstance().getFirstOffer(SessionManager.getInstance().context, this.placementId);
                if (winOffer != null
                        && !(AdFormatUtil.getPrice(adUnit) > AdFormatUtil.getPrice(winOffer.adapter.getUnitGroupInfo()))) {
                    // The queue is blocked by the cache, so once all offers are in it is counted
                    // as finished.
                    if (this.allRequested) {
                        this.bidRoundDone = true;
                        checkBidComplete();
                    }
                    return;
                }
                list.remove(adUnit);
                list2.add(adUnit);
                startUnitRequest(adUnit, false, isBidding, false);
                return;
            }
            // The non-bidding queue never runs past the fill cap; it only reports done.
            if (this.allRequested) {
                this.noBidDone = true;
                checkBidComplete();
            }
            return;
        }
        // The queue is empty, so the matching round flag is set once all offers have arrived.
        if (this.allRequested) {
            if (isBidding) {
                this.bidRoundDone = true;
            } else {
                this.noBidDone = true;
            }
            checkBidComplete();
        }
    }

    /**
     * Keeps one entry per unitId; a later outcome overwrites the earlier one, and isDone true
     * makes isRequestFinished reject further results.
     */
    public final void putPendingEntry(String unitId, BidUnit trackingInfo, boolean isDone) {
        PendingEntry pendingEntry = pendingRequests.get(unitId);
        if (pendingEntry == null) {
            PendingEntry newEntry = new PendingEntry(trackingInfo, isDone);
            pendingRequests.put(unitId, newEntry);
            return;
        }
        pendingEntry.trackingInfo = trackingInfo;
        pendingEntry.isDone = isDone;
    }

    public final synchronized void addUnitToQueue(List<AdOffer> list, AdOffer unit, boolean isBidding) {
        // Bidding is already resolved, so the offer is refused with a loss notice.
        if (bidResolved) {
            sendBidResult(unit);
            return;
        }
        // An empty queue takes the unit and kicks loading, unless the most recently started unit
        // of that queue still has a live request timer.
        if (list.size() == 0) {
            list.add(unit);
            if (isBidding) {
                // a bidding request is still running, it will pull the next unit itself
                if (readySortedUnits.size() != 0
                        && timeoutTasks.containsKey(readySortedUnits.get(readySortedUnits.size() - 1).unitKey)) {
                    return;
                }
                loadNextUnits(1, readyUnits, readySortedUnits, true);
                return;
            }
            if (pendingSortedUnits.size() != 0
                    && timeoutTasks.containsKey(pendingSortedUnits.get(pendingSortedUnits.size() - 1).unitKey)) {
                return;
            }
            loadNextUnits(1, pendingUnits, pendingSortedUnits, false);
            return;
        }
        // A non-empty queue is already being drained by running requests, so the unit only needs
        // its sorted place.
        synchronized (list) {
            AdFormatUtil.addSorted(list, unit, false);
        }
    }

    /**
     * Ranks a batch of offers and sends each one to a queue, reporting the ranking; an empty batch
     * does nothing, not even the report.
     */
    public final void handleBidResponses(List<AdOffer> list) {
        synchronized (lock) {
            if (list.size() == 0) {
                return;
            }
            long bidTime = 0L;
            JSONArray array = new JSONArray();
            AdUnit cachedOffer = null;
            AdOffer lastRequesting;
            // The most recently started non-bidding unit is the price bar for offers that arrive
            // before the developer callback.
            if (pendingSortedUnits.size() > 0) {
                lastRequesting = pendingSortedUnits.get(pendingSortedUnits.size() - 1);
            } else {
                lastRequesting = null;
            }
            List<AdOffer> lowerUnits = new ArrayList<>();
            List<AdOffer> higherUnits = new ArrayList<>();
            // load_status is 1 before any result, 2 after a fill and 3 after a failed load.
            int loadStatus = 2;
            // After a fill, only offers above the best cached offer go to the bidding queue, or
            // all offers do if there is no cached offer; after a failed load, every offer goes to
            // the non-bidding queue with result 3.
            if (started) {
                if (loadedFromCache) {
                    cachedOffer = OfferManager.getInstance().getFirstOffer(SessionManager.getInstance().context, placementId);
                } else {
                    loadStatus = 3;
                }
                for (AdOffer unit : list) {
                    insertSorted(unit);
                    if (unitCache == null) {
                        unitCache = new ConcurrentHashMap<>();
                    }
                    unitCache.put(unit.unitKey, unit);
                    bidTime = unit.bidTime;
                    double comparedPrice;
                    int result;
                    if (loadedFromCache) {
                        if (cachedOffer != null) {
                            comparedPrice = AdFormatUtil.getPrice(cachedOffer.adapter.getUnitGroupInfo());
                            if (AdFormatUtil.getPrice(unit) > comparedPrice) {
                                higherUnits.add(unit);
                                result = 1;
                            } else {
                                lowerUnits.add(unit);
                                result = 3;
                            }
                        } else {
                            higherUnits.add(unit);
                            result = 1;
                            comparedPrice = 0.0;
                        }
                    } else {
                        lowerUnits.add(unit);
                        result = 3;
                        comparedPrice = 0.0;
                    }
                    appendResult(array, unit, comparedPrice, result);
                }
            } else {
                // Example: with a unit at 0.80 in flight, an offer at 1.00 goes to the bidding
                // queue with result 1, and an offer at 0.80 goes to the non-bidding queue with
                // result 2, because ties do not count as higher; with nothing in flight, every
                // offer goes to the bidding queue.
                for (AdOffer unit : list) {
                    insertSorted(unit);
                    if (unitCache == null) {
                        unitCache = new ConcurrentHashMap<>();
                    }
                    unitCache.put(unit.unitKey, unit);
                    bidTime = unit.bidTime;
                    double comparedPrice;
                    int result;
                    if (lastRequesting != null
                            && !(AdFormatUtil.getPrice(unit) > AdFormatUtil.getPrice(lastRequesting))) {
                        lowerUnits.add(unit);
                        comparedPrice = AdFormatUtil.getPrice(lastRequesting);
                        result = 2;
                    } else {
                        higherUnits.add(unit);
                        comparedPrice = lastRequesting != null ? AdFormatUtil.getPrice(lastRequesting) : 0.0;
                        result = 1;
                    }
                    appendResult(array, unit, comparedPrice, result);
                }
                loadStatus = 1;
            }
            // Reporting errors are swallowed so queuing below still happens.
            try {
                JSONObject object = new JSONObject();
                object.put("load_status", loadStatus);
                object.put("bid_time", bidTime);
                object.put("result_list", array);
                ReportSender.reportRetry(requestId, placementId, requestConfig, object.toString());
            } catch (Exception unused) {
            }
            // Lower offers are queued before higher ones; each addUnitToQueue call may start a
            // request immediately.
            for (AdOffer unit : lowerUnits) {
                addUnitToQueue(pendingUnits, unit, false);
            }
            for (AdOffer unit : higherUnits) {
                addUnitToQueue(readyUnits, unit, true);
            }
        }
    }

    /** Called by AdLoadTask2 as a unit's network load starts; subclasses may override. */
    public void onLoadStart(AdLoader adLoader) {
    }

    /**
     * Fails the request for the adapter's own unit, which also advances that unit's queue.
     */
    public void onLoadError(AdLoader adLoader, AdError2 error) {
        handleUnitFailure(adLoader.getUnitGroupInfo(), adLoader, error);
    }

    /**
     * Only header-bidding offers with bidType 2 are notified; the in-memory bid entry is dropped
     * first so the bid is not reused.
     */
    public final void sendBidResult(AdOffer unit) {
        if (unit != null && unit.isHeaderBidding() && unit.bidType == 2) {
            BidResponse bidResponse = unit.source;
            AdCache.getMemoryInstance().removeBid(unit.unitKey, unit.networkType);
            // Network 66 bids get their cached ad exchange data cleared by bid id.
            if (bidResponse != null && bidResponse.nwFirmId == 66) {
                AdCacheManager.clearCache(SessionManager.getInstance().context, bidResponse.ctaText);
            }
            if (bidResponse != null) {
                boolean winnerIsBidding;
                double winPrice;
                // The winning price comes from the best filled unit when there is one; otherwise
                // highestBid is used if positive, else the loser's own score. Example: with no
                // fill and highestBid 0, a response scored 0.9 is told it lost at 0.9.
                if (highestBidUnit != null) {
                    winPrice = AdFormatUtil.getBidPrice(highestBidUnit, highestBid);
                    winnerIsBidding = highestBidUnit.isHeaderBidding();
                } else {
                    winPrice = !(highestBid > 0.0) ? bidResponse.score : highestBid;
                    winnerIsBidding = false;
                }
                bidResponse.reportLoss(winPrice, winnerIsBidding, 2,
                        TrackingHelper.createUnitInfo(requestId, placementId, tag, requestConfig, "", 1, sandbox, requestCount), unit);
            }
        }
    }

    public final synchronized void handleUnitFailure(AdOffer unit, final AdLoader adLoader, AdError2 error) {
        // Read before removeRequesting, which would erase the membership that tells which queue to
        // refill.
        boolean isBidding = readySortedUnits.contains(unit);
        removeRequesting(unit);
        String unitKey = unit.unitKey;
        if (unitKey != null) {
            loadingAds.remove(unitKey);
        }
        // The adapter is destroyed on the main thread, and any error there is only printed.
        if (adLoader != null) {
            SessionManager.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (adLoader != null) {
                            adLoader.destory();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
            BidUnit trackingInfo = adLoader.getTrackingInfo();
            String unitId = trackingInfo.unitId;
            // An outcome is already recorded, for example by the overall timeout, so the call
            // returns without reporting or starting another unit.
            if (isRequestFinished(unitId)) {
                return;
            }
            reporter.reportFailure(trackingInfo.unitId, trackingInfo.networkFirmId, adLoader.getNetworkName(), error);
            // Records this unit's failure time in FailureTimeRecorder.
            FailureTimeRecorder recorder = FailureTimeRecorder.getInstance();
            long currentTimeMillis = System.currentTimeMillis();
            ((ConcurrentHashMap) recorder.failureTimes).put(unitId, currentTimeMillis);
            long requestStart = startTimes.get(unitId).longValue();
            Runnable timeoutRunnable = timeoutTasks.get(unitId);
            // Both timers are cancelled; status 1 marks a failure that arrived while at least one
            // timer was still pending.
            boolean cancelled;
            if (timeoutRunnable != null) {
                SessionManager.getInstance().mainHandler.removeCallbacks(timeoutRunnable);
                timeoutTasks.remove(unitId);
                cancelled = true;
            } else {
                cancelled = false;
            }
            Runnable delayRunnable = delayTasks.get(unitId);
            if (delayRunnable != null) {
                SessionManager.getInstance().mainHandler.removeCallbacks(delayRunnable);
                delayTasks.remove(unitId);
                cancelled = true;
            }
            if (cancelled) {
                trackingInfo.status = 1;
            }
            putPendingEntry(unitId, trackingInfo, true);
            AdFormatUtil.report(trackingInfo, "request_result", "fail", error.getMessage());
            ReportSender.reportMediationRequest(trackingInfo, 0, error, SystemClock.elapsedRealtime() - requestStart);
        }
        // A retry does not advance the queues; it only ends the load if everything is empty and
        // nothing was reported yet. A null adLoader, used for expired bids and missing adapters,
        // takes the normal path and starts the next unit.
        if (adLoader != null && adLoader.getTrackingInfo().isRetry) {
            if (isAllWaitEmpty() && !started) {
                finishLoading();
                return;
            }
        } else {
            if (isBidding) {
                loadNextUnits(1, readyUnits, readySortedUnits, true);
                return;
            }
            loadNextUnits(1, pendingUnits, pendingSortedUnits, false);
        }
    }

    /**
     * Has three outcomes: an expired bid fails at once, a ready cached offer fills without a
     * network call, or an adapter is built and its load task is posted.
     */
    public final void startUnitRequest(AdOffer unit, boolean isRetry, boolean isBidding, boolean fromFill) {
        int networkType = unit.networkType;
        boolean bidExpired = false;
        try {
            // The in-memory bid is consumed here for every network except 66; a live bid reports a
            // win and an expired one reports a loss.
            if (unit.isHeaderBidding()) {
                BidResponse bidResponse = unit.source;
                if (unit.networkType != 66) {
                    AdCache.getMemoryInstance().removeBid(unit.unitKey, unit.networkType);
                }
                if (bidResponse != null) {
                    if (bidResponse.isExpired()) {
                        // ignoreExpire lets an expired bid go ahead except on network 66, where an
                        // expired bid always fails.
                        bidExpired = !(bidResponse.ignoreExpire && unit.networkType != 66);
                    } else {
                        // the next lower bid in the sorted list is the price to pay
                        List<AdOffer> list = sortedUnits;
                        double secondPrice;
                        int indexOf;
                        // Example: with sortedUnits prices [2.0, 1.5, 1.0], the unit at 2.0 pays
                        // 1.5, while the unit at 1.0, being last, pays its own 1.0.
                        if (list != null && (indexOf = list.indexOf(unit)) != -1 && indexOf < sortedUnits.size() - 1) {
                            secondPrice = AdFormatUtil.getPrice(sortedUnits.get(indexOf + 1));
                        } else {
                            secondPrice = unit.price;
                        }
                        bidResponse.reportWin(unit, secondPrice);
                    }
                }
                if (bidExpired && bidResponse != null) {
                    try {
                        BidUnit expiredInfo = TrackingHelper.createUnitInfo(requestId, placementId, tag, requestConfig,
                                isBidding ? "" + unit.networkType : sceneId, requestConfig.adFormat, sandbox, requestCount);
                        bidResponse.reportLoss(bidResponse.score, true, 1, expiredInfo, unit);
                        if (bidResponse.nwFirmId == 66) {
                            AdCacheManager.clearCache(SessionManager.getInstance().context, bidResponse.ctaText);
                        }
                    } catch (Throwable ignored) {
                    }
                }
            }
        } catch (Throwable e) {
            // Any error during bid handling lets the request go ahead as if the bid had not
            // expired.
            bidExpired = false;
        }
        // The counter is bumped before tracking is built, so the index used below is the counter
        // minus one, starting at zero.
        if (isBidding) {
            bidRequestSeq++;
        } else {
            requestSeq++;
        }
        BidUnit trackingInfo = TrackingHelper.createUnitInfo(requestId, placementId, tag, requestConfig,
                isBidding ? "" + unit.networkType : sceneId, requestConfig.adFormat, sandbox, requestCount);
        // An expired bid takes the failure path with no adapter, which still starts the next unit
        // of the queue.
        if (bidExpired) {
            TrackingHelper.fillUnitFields(trackingInfo, unit, (isBidding ? bidRequestSeq : requestSeq) - 1);
            AdError2 error = AdUtils.createAdError("4001", "", "Bid result has expired.");
            reporter.reportFailure(unit.unitKey, unit.networkType, "", error);
            handleUnitFailure(unit, null, error);
            try {
                ReportSender.reportMediationRequest(trackingInfo, 6, error, 0L);
            } catch (Throwable ignored) {
            }
            return;
        }
        // A matching OfferManager entry with a ready and fresh offer fills the unit without a
        // request; no timers, start time or pending entry are created for it.
        AdUnitPool pool = OfferManager.getInstance().getValidEntry(placementId, unit);
        AdUnit cachedOffer;
        if (pool != null) {
            cachedOffer = pool.takeNextReady();
        } else {
            cachedOffer = null;
        }
        if (cachedOffer != null && cachedOffer.isReady() && cachedOffer.isFresh()) {
            synchronized (this) {
                double price = AdFormatUtil.getPrice(unit);
                // The cached fill counts toward the winning price used in loss notices and toward
                // the fill cap.
                if (price > highestBid) {
                    highestBid = price;
                    highestBidUnit = unit;
                }
                removeRequesting(unit);
                filledCount++;
                if (!started) {
                    onLoadedCallbackToDeveloper(true);
                }
                if (isBidding) {
                    loadNextUnits(1, readyUnits, readySortedUnits, true);
                } else {
                    loadNextUnits(1, pendingUnits, pendingSortedUnits, false);
                }
            }
            return;
        }
        // No adapter could be built for the unit, so it fails with code 2002 and the queue moves
        // on.
        AdLoader adLoader = AdapterLoader.createAdapterFromUnit(unit);
        if (adLoader == null) {
            TrackingHelper.fillUnitFields(trackingInfo, unit, (isBidding ? bidRequestSeq : requestSeq) - 1);
            AdError2 error = AdUtils.createAdError("2002", "", unit.appId + " does not exist!");
            reporter.reportFailure(unit.unitKey, unit.networkType, "", error);
            handleUnitFailure(unit, null, error);
            try {
                ReportSender.reportMediationRequest(trackingInfo, 0, error, 0L);
            } catch (Throwable ignored) {
            }
            return;
        }
        // Failures to record the SDK version are ignored so they cannot block the load.
        try {
            SdkVersionRecorder.record(unit.networkType, adLoader.getNetworkSDKVersion());
        } catch (Throwable ignored) {
        }
        TrackingHelper.buildTrackingInfo(adLoader, trackingInfo, unit, (isBidding ? bidRequestSeq : requestSeq) - 1);
        trackingInfo.isRetry = isRetry;
        if (fromFill) {
            trackingInfo.loadSource = 5;
        }
        AdxPreloadManager.getInstance(appContext).dispatchRequestSimple(1, trackingInfo);
        AdFormatUtil.report(trackingInfo, "request", "start", "");
        // Retries run without timers; first attempts get up to two, one per timeout value that is
        // not -1.
        if (!isRetry) {
            Runnable timeoutRunnable = scheduleTimeout(unit, unit.requestTimeout, isBidding);
            if (timeoutRunnable != null) {
                timeoutTasks.put(unit.unitKey, timeoutRunnable);
            }
            Runnable delayRunnable = scheduleTimeout(unit, unit.dataTimeout, isBidding);
            if (delayRunnable != null) {
                delayTasks.put(unit.unitKey, delayRunnable);
            }
        }
        // Registered as not done before the load is posted, so isRequestFinished accepts this
        // unit's first outcome.
        putPendingEntry(trackingInfo.unitId, trackingInfo, false);
        startTimes.put(unit.unitKey, SystemClock.elapsedRealtime());
        // The adapter gets the caller's Activity only while it is still alive and is an Activity.
        Context context = contextRef.get();
        if (context != null && context instanceof Activity) {
            adLoader.refreshActivityContext((Activity) context);
        }
        Map<String, Object> params = requestConfig.buildLoadParams(placementId, requestId, unit);
        // Network 6 also receives a tp_info string in its load parameters.
        if (unit.networkType == 6) {
            String tpInfo = AdFormatUtil.buildTpInfo(appContext, requestId, placementId, requestConfig.requestMode,
                    isBidding ? bidRequestSeq : requestSeq).toString();
            ((HashMap) params).put("tp_info", tpInfo);
        }
        AdLoadTask2 loadTask = new AdLoadTask2(this, adLoader, unit, params);
        // requestMode 2 runs the load task on the main thread; every other mode posts it to
        // TaskExecutor.
        if (TextUtils.equals(String.valueOf(requestConfig.requestMode), "2")) {
            SessionManager.getInstance().runOnMainThread(loadTask);
        } else {
            TaskExecutor.getInstance().postDelayed(loadTask, 0L);
        }
    }

    /**
     * Unknown unitIds count as unfinished; after destroy every unitId counts as finished.
     */
    public final boolean isRequestFinished(String unitId) {
        if (destroyed) {
            return true;
        }
        if (pendingRequests.containsKey(unitId)) {
            PendingEntry pendingEntry = pendingRequests.get(unitId);
            if (pendingEntry != null && pendingEntry.isDone) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the unit from both in-flight lists, so callers need not know which queue started it.
     */
    public final synchronized void removeRequesting(AdOffer unit) {
        pendingSortedUnits.remove(unit);
        readySortedUnits.remove(unit);
    }

    /**
     * Call after the last offer batch has been passed to handleBidResponses; a queue with nothing
     * in flight is marked done at once, even if offers still wait in it.
     */
    public final void markAllRequested() {
        synchronized (lock) {
            allRequested = true;
            if (!started && isAllWaitEmpty()) {
                finishLoading();
            }
            if (readySortedUnits.size() == 0) {
                bidRoundDone = true;
            }
            if (pendingSortedUnits.size() == 0) {
                noBidDone = true;
            }
            checkBidComplete();
            clearRequestState();
        }
    }

    public final void onLoadedCallbackToDeveloper(boolean isCache) {
        "onLoadedCallbackToDeveloper: isCache:".concat(String.valueOf(isCache));
        // Marks the load as answered and cancels the overall timeout, so timeoutTask cannot also
        // report a failure.
        started = true;
        loadedFromCache = true;
        if (timeoutTask != null) {
            SessionManager.getInstance().mainHandler.removeCallbacks(timeoutTask);
        }
        long loadDuration = SystemClock.elapsedRealtime() - startTime;
        BidUnit trackingInfo = TrackingHelper.createUnitInfo(requestId, placementId, tag, requestConfig, sceneId,
                requestConfig.adFormat, sandbox, requestCount);
        trackingInfo.loaded = true;
        trackingInfo.loadDuration = loadDuration;
        // resultSource 5 marks a fill served from a cached offer rather than a network load.
        if (isCache) {
            trackingInfo.resultSource = 5;
        }
        AdxPreloadManager.getInstance(appContext).dispatchRequestSimple(12, trackingInfo);
        // The placement's stored state is marked loaded only if this load's settingId still
        // matches the stored setting; otherwise its loadStatus is reset to 0.
        BaseAdHandler placementState = ExtraParamsManager.getInstance().getItem(placementId);
        if (placementState != null) {
            if (TextUtils.equals(requestConfig.settingId,
                    AdSettingStore.getInstance(placementState.context).getSetting(placementState.placementId).settingId)) {
                placementState.loadStatus = 1;
                placementState.loadedTime = System.currentTimeMillis();
                placementState.expired = false;
                placementState.expireTime = 0L;
                placementState.invalidated = false;
            } else {
                placementState.loadStatus = 0;
            }
        }
        OfferManager offerManager = OfferManager.getInstance();
        List<AdOffer> units = allUnits;
        String placement = placementId;
        AdSettingResult config = requestConfig;
        String request = requestId;
        String tagValue = tag;
        String scene = sceneId;
        boolean sandboxValue = sandbox;
        // report cache hits for units of earlier requests that are still valid, drop the stale ones
        synchronized (offerManager) {
            for (AdOffer unit : units) {
                ConcurrentHashMap<String, AdUnitPool> pools = offerManager.placementCache.get(placement);
                if (pools != null) {
                    AdUnitPool pool = pools.get(unit.unitKey);
                    if (pool != null) {
                        AdUnit cachedOffer = pool.takeNextReady();
                        // An offer stays valid while loadedAt plus validDuration is in the future;
                        // offers whose placement equals this requestId are skipped, and any offer
                        // that is not valid, ready and fresh is dropped from the pools.
                        if (cachedOffer != null && cachedOffer.loadedAt + cachedOffer.validDuration > System.currentTimeMillis()) {
                            if (cachedOffer.placement.equals(request)) {
                                continue;
                            }
                            if (cachedOffer.isReady() && cachedOffer.isFresh()) {
                                AdLoader cachedLoader = cachedOffer.adapter;
                                BidUnit cachedInfo = cachedLoader.getTrackingInfo();
                                BidUnit hitInfo = TrackingHelper.createUnitInfo(request, placement, tagValue, config, scene,
                                        config.adFormat, sandboxValue, cachedInfo != null ? cachedInfo.clickCount : 0);
                                int indexOf = units.indexOf(unit);
                                TrackingHelper.buildTrackingInfo(cachedLoader, hitInfo, unit, indexOf);
                                // loadSource 4 and the unit's index in allUnits mark the report as
                                // a cache hit.
                                hitInfo.loadSource = 4;
                                ReportSender.reportMediationTaskFinish(hitInfo, cachedOffer.placement);
                                pool.applyTracking(hitInfo, indexOf);
                                continue;
                            }
                        }
                        pools.remove(unit.unitKey);
                    }
                }
            }
        }
        // silent suppresses only the success callback; onUnitsExhausted always runs.
        if (!silent) {
            onAllLoaded();
        }
        onUnitsExhausted();
        clearRequestState();
    }

    /**
     * Keeps sortedUnits in descending price order, with a new unit placed before the first unit
     * whose price is not above it. Example: inserting 1.0 into [2.0, 1.0] gives [2.0, 1.0(new),
     * 1.0].
     */
    public final void insertSorted(AdOffer unit) {
        synchronized (sortedUnits) {
            List<AdOffer> list = sortedUnits;
            if (list != null) {
                if (list.size() == 0) {
                    sortedUnits.add(unit);
                    return;
                }
                for (int i = 0; i < sortedUnits.size(); i++) {
                    AdOffer other = sortedUnits.get(i);
                    if (AdFormatUtil.getPrice(unit) >= AdFormatUtil.getPrice(other)) {
                        sortedUnits.add(i, unit);
                        return;
                    }
                }
                sortedUnits.add(unit);
            }
        }
    }

    /**
     * Ends the load without a fill: it marks the load as started, cancels the overall timeout and
     * reports the collected failures.
     */
    public final void finishLoading() {
        started = true;
        loadedFromCache = false;
        if (timeoutTask != null) {
            SessionManager.getInstance().mainHandler.removeCallbacks(timeoutTask);
        }
        ReportSender.reportTaskInfo(TrackingHelper.createUnitInfo(requestId, placementId, tag, requestConfig, sceneId,
                requestConfig.adFormat, sandbox, requestCount), reporter);
        if (!silent) {
            onError(reporter);
        }
        onUnitsExhausted();
        clearRequestState();
    }

    /**
     * Runs once, after both queues are finished, and sends loss notices only to header-bidding
     * offers still waiting in a queue; offers already started are not notified here.
     */
    public final synchronized void checkBidComplete() {
        if (bidRoundDone && noBidDone) {
            if (!bidResolved) {
                bidResolved = true;
                synchronized (pendingUnits) {
                    for (AdOffer unit : pendingUnits) {
                        if (unit != null && unit.isHeaderBidding()) {
                            sendBidResult(unit);
                        }
                    }
                }
                synchronized (readyUnits) {
                    for (AdOffer unit : readyUnits) {
                        if (unit != null && unit.isHeaderBidding()) {
                            sendBidResult(unit);
                        }
                    }
                }
            }
        }
    }

    /**
     * True only after all offers have arrived and nothing is queued or in flight in either queue.
     */
    public final synchronized boolean isAllWaitEmpty() {
        return allRequested && pendingUnits.size() == 0 && pendingSortedUnits.size() == 0 && readyUnits.size() == 0
                && readySortedUnits.size() == 0;
    }

    /**
     * Unregisters this request from the placement once all offers have arrived and a result was
     * given. After a fill this happens only if canShowCache is set; after a failure it always
     * happens.
     */
    public final void clearRequestState() {
        if (allRequested && started) {
            boolean fromCache = loadedFromCache;
            if (fromCache && canShowCache || !fromCache) {
                BaseAdHandler placementState = ExtraParamsManager.getInstance().getItem(placementId);
                String request = requestId;
                placementState.loaders.remove(request);
            }
        }
    }

    /**
     * Receives the collected failures when no unit fills, unless silent is set.
     */
    public abstract void onError(AdError2 error);

    /**
     * Called after the first fill, unless silent is set.
     */
    public abstract void onAllLoaded();

    public abstract void onUnitReady(AdLoader adLoader);

    /**
     * Called at the end of both the success path and the failure path.
     */
    public abstract void onUnitsExhausted();

    /**
     * Holds the latest tracking info for a request and whether its outcome is already recorded.
     */
    public final class PendingEntry {
        public BidUnit trackingInfo;
        public boolean isDone;

        public PendingEntry(BidUnit trackingInfo, boolean isDone) {
            this.trackingInfo = trackingInfo;
            this.isDone = isDone;
        }
    }

    /**
     * Adapter callbacks for one request; each handler is reposted to TaskExecutor, so the loader's
     * state is updated off the adapter's calling thread.
     */
    public final class LoadListener implements AdLoadCallback {
        public AdLoader adLoader;

        public LoadListener(AdLoader adLoader, byte b) {
            this.adLoader = adLoader;
        }

        @Override
        public final void onAdStatusChange(final String errorCode, final String errorMsg) {
            TaskExecutor.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    BaseBidLoader.this.onLoadError(adLoader, AdUtils.createAdError("4001", errorCode, errorMsg));
                    AdLoader loaded = LoadListener.this.adLoader;
                    if (loaded != null) {
                        loaded.releaseLoadResource();
                    }
                }
            }, 0L);
        }

        @Override
        public final void onNetworkAdsLoaded(final NetworkAdapter... ads) {
            TaskExecutor.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    BaseBidLoader loader = BaseBidLoader.this;
                    AdLoader currentLoader = adLoader;
                    List<NetworkAdapter> adList = ads != null ? Arrays.asList(ads) : null;
                    synchronized (loader) {
                        String unitId = currentLoader != null ? currentLoader.getTrackingInfo().unitId : "";
                        // Read before removeRequesting, so the right queue is refilled afterwards.
                        boolean isBidding = loader.readySortedUnits.contains(currentLoader.getUnitGroupInfo());
                        // A result arriving after a timeout or destroy is ignored, but load
                        // resources are still released below.
                        if (!loader.isRequestFinished(unitId)) {
                            int networkType = currentLoader.getUnitGroupInfo().networkType;
                            String adSourceId = currentLoader.getUnitGroupInfo().adSourceId;
                            BidUnit trackingInfo = currentLoader.getTrackingInfo();
                            AdOffer unitGroupInfo = currentLoader.getUnitGroupInfo();
                            double price = AdFormatUtil.getPrice(unitGroupInfo);
                            if (price > loader.highestBid) {
                                loader.highestBid = price;
                                loader.highestBidUnit = unitGroupInfo;
                            }
                            long requestStart = loader.startTimes.get(unitId).longValue();
                            trackingInfo.loadDuration = SystemClock.elapsedRealtime() - requestStart;
                            trackingInfo.networkPlacementId = currentLoader.getNetworkPlacementId();
                            loader.removeRequesting(currentLoader.getUnitGroupInfo());
                            // The data-load report is sent only when a dataTimeout is set and
                            // onAdDataLoaded has measured a data time.
                            if (currentLoader.getUnitGroupInfo().dataTimeout != -1L && trackingInfo.dataLoadTime > 0L) {
                                ReportSender.reportTaskDone(trackingInfo);
                            }
                            Runnable timeoutRunnable = loader.timeoutTasks.get(unitId);
                            boolean cancelled;
                            if (timeoutRunnable != null) {
                                SessionManager.getInstance().mainHandler.removeCallbacks(timeoutRunnable);
                                loader.timeoutTasks.remove(unitId);
                                cancelled = true;
                            } else {
                                cancelled = false;
                            }
                            Runnable delayRunnable = loader.delayTasks.get(unitId);
                            if (delayRunnable != null) {
                                SessionManager.getInstance().mainHandler.removeCallbacks(delayRunnable);
                                loader.delayTasks.remove(unitId);
                                cancelled = true;
                            }
                            if (cancelled) {
                                trackingInfo.status = 1;
                            }
                            loader.putPendingEntry(unitId, trackingInfo, true);
                            // Example: with secondBid 1.0, a fill at 1.5 gets priceCompareResult 2
                            // and a fill at 0.8 gets 1; a secondBid of zero or less gives 0.
                            double compared = loader.secondBid;
                            if (compared > 0.0) {
                                if (compared < price) {
                                    trackingInfo.priceCompareResult = 2;
                                } else {
                                    trackingInfo.priceCompareResult = 1;
                                }
                            } else {
                                trackingInfo.priceCompareResult = 0;
                            }
                            AdxPreloadManager.getInstance(loader.appContext).dispatchRequestSimple(2, trackingInfo);
                            AdFormatUtil.report(trackingInfo, "request_result", "success", "");
                            long cacheTime = currentLoader.getUnitGroupInfo().cacheTime;
                            // Stores the loaded ads in OfferManager, where later loads and
                            // onLoadedCallbackToDeveloper find them.
                            OfferManager.getInstance().getOrCreateEntry(loader.placementId, trackingInfo.clickCount, currentLoader, adList, cacheTime);
                            if (!loader.silent && !loader.canShowCache) {
                                BaseAdHandler placementState = ExtraParamsManager.getInstance().getItem(loader.placementId);
                                // An auto-refresh timer starts only when the placement is
                                // registered, the config allows refreshes, and neither silent nor
                                // canShowCache is set.
                                if (placementState != null && loader.requestConfig.autoRefreshCount > 0) {
                                    String request = loader.requestId;
                                    SessionManager.getInstance().runOnMainThread(new TimerStartTask(placementState, currentLoader, price, request));
                                }
                            }
                            loader.filledCount++;
                            if (unitId != null) {
                                loader.loadingAds.remove(unitId);
                            }
                            // Only the first fill reaches the developer; later fills just add to
                            // the cache and keep the queue moving.
                            if (!loader.started) {
                                loader.onLoadedCallbackToDeveloper(false);
                            }
                            if (isBidding) {
                                loader.loadNextUnits(1, loader.readyUnits, loader.readySortedUnits, true);
                            } else {
                                loader.loadNextUnits(1, loader.pendingUnits, loader.pendingSortedUnits, false);
                            }
                        }
                    }
                    AdLoader loaded = LoadListener.this.adLoader;
                    if (loaded != null) {
                        loaded.releaseLoadResource();
                    }
                }
            }, 0L);
        }

        @Override
        public final void onAdDataLoaded() {
            TaskExecutor.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    BaseBidLoader loader = BaseBidLoader.this;
                    TrackableAd trackableAd = adLoader;
                    synchronized (loader) {
                        BidUnit trackingInfo = trackableAd.getTrackingInfo();
                        long requestStart = loader.startTimes.get(trackingInfo.unitId).longValue();
                        trackingInfo.dataLoadTime = SystemClock.elapsedRealtime() - requestStart;
                    }
                }
            }, 0L);
        }
    }
}

/*
 * Runs one ad load across three bidding channels at once and merges their offers into a single
 * callback. The constructor splits the request's offers by adType into header bidding, plain
 * bidding and IH sub-requests, and marks any empty channel finished at the outset. start arms two
 * timers and posts one runnable per channel. Each channel reports offers through collectBids into
 * the shared successBids and failureBids queues, and signals its end by setting its finished flag
 * and calling tryFinish. flushResults drains both queues through processBid, which weighs each
 * offer against a pooled ready unit, and hands them to the callback with successes sorted by
 * score. onFinish forces any channel still running to end with code -3, and tryFinish, once all
 * three flags are set, stops the timers, flushes, posts a report and drops the callback.
 */
package app.ads.loader;

import ads.core.AdCache;
import ads.loader.SessionManager;
import ad.bidding.AdCacheManager;
import ad.bidding.AdLoadCallback;
import ad.bidding.AdLoadTask;
import ad.bidding.BaseAdHandler;
import ad.bidding.BaseBidLoader;
import ad.bidding.BidReportTask;
import ad.bidding.OfferManager;
import ad.bidding2.AdOffer;
import ad.bidding2.AdRequestConfig;
import ad.bidding2.AdUnit;
import ad.bidding2.AdUnitPool;
import ad.bidding2.BidResponse;
import ad.bidding2.BidUnit;
import ads.bidding.BannerBidRequest;
import ads.config2.AdSettingResult;
import ads.config2.AdSettingStore;
import ads.model.AdLoader;
import ads.model.AdSourceInfo;
import ads.model.BidAdapter;
import ads.task.TaskExecutor;
import com.didiglobal.booster.instrument.ShadowTimer;
import ads.util.AdFormatUtil;
import ads.util.AdapterLoader;
import ads.util.TimeoutTimer;
import ads.util.TrackingHelper;
import app.callback.OfferCallback;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONObject;

public class HeadBiddingManager extends TimeoutTimer {
    /**
     * header bidding 类型的 unites
     */
    public HeadBiddingRequest headBidTask;

    /**
     * IH 类型的 units
     */
    public BidResultCollector interHeadTask;
    /**
     * Bidding 类型的 unites
     */
    public app.ads.loader.AdLoadTask biddingTask;

    /**
     * Each flag is set true either by the constructor when its channel has no offers or by that
     * channel's onLoadStart callback; tryFinish acts only once all three are true, and onFinish
     * skips channels already marked true.
     */
    public boolean headBidFinished;
    public boolean interHeadFinished;
    public boolean biddingFinished;
    // AD 请求配置信息
    public AdRequestConfig request;
    /**
     * Runs BidTimeoutTask once; it is created in start and cancelled and nulled by tryFinish.
     */
    public Timer timer2;

    // 存放 header bidding、bidding、IH 返回结果里面成功或失败的 offer。
    public List<AdOffer> successBids = Collections.synchronizedList(new ArrayList<AdOffer>());
    /**
     * Queues shared by all channel callbacks; collectBids fills them and only flushResults empties
     * them.
     */
    public List<AdOffer> failureBids = Collections.synchronizedList(new ArrayList<AdOffer>());
    /**
     * Copied into each channel's reportEnabled when start's runnables run; header bidding and IH
     * then write their starting offer lists to the session log.
     */
    public boolean debugMode;

    /**
     * Taken from request.cacheDuration; it is the delay before BidTimeoutTask fires, and 2000 ms
     * is used when it is zero or negative.
     */
    public long timeoutMillis;
    /**
     * Taken from request.timeoutMillis and passed to the inherited start(long) in start.
     */
    public long intervalMillis;
    public String placementId;
    public String scenarioId;

    /**
     * Set only by BidTimeoutTask; after that, collectBids flushes on every batch once header
     * bidding has finished, instead of holding offers.
     */
    public boolean timeoutReached;

    /**
     * Must be an AdLoadTask.ResultCallback, because flushResults and tryFinish cast it; while it
     * is null, flushResults still drains and processes offers but delivers none.
     */
    public AdLoadCallback callback;

    /**
     * Copies the request once for each non-empty channel and gives each copy only that channel's
     * offers; the header bidding copy also keeps the original adType.
     */
    public HeadBiddingManager(AdRequestConfig request) {
        this.request = request;
        this.placementId = request.unitId;
        this.scenarioId = request.placementId;
        this.timeoutMillis = request.cacheDuration;
        this.intervalMillis = request.timeoutMillis;

        List<AdOffer> units = request.offers;
        int size = units.size();
        List<AdOffer> group1 = null;
        List<AdOffer> group2 = null;
        List<AdOffer> group3 = null;

        // adType 1 and 3 go to header bidding, 2 to bidding and 5 to IH, and any other value is
        // dropped; each list is sized to the full offer count. Example: types [1,2,3,7] give
        // header bidding two offers, bidding one and IH none.
        for (int i = 0; i < size; i++) {
            AdOffer unit = units.get(i);
            switch (unit.adType) {
                case 1:
                case 3: {
                    if (group1 == null) {
                        group1 = new ArrayList<>(size);
                    }
                    group1.add(unit);
                    break;
                }

                case 2: {
                    if (group2 == null) {
                        group2 = new ArrayList<>(size);
                    }
                    group2.add(unit);
                    break;
                }

                case 5: {
                    if (group3 == null) {
                        group3 = new ArrayList<>(size);
                    }
                    group3.add(unit);
                    break;
                }
            }
        }

        // Header bidding
        if (group1 != null && group1.size() > 0) {
            AdRequestConfig copy = request.copy();
            copy.offers = group1;
            copy.adType = request.adType;
            headBidTask = new HeadBiddingRequest(copy);
        } else  {
            // A channel with no offers counts as finished, so tryFinish does not wait for it.
            headBidFinished = true;
        }

        // Bidding
        if (group2 != null && group2.size() > 0) {
            AdRequestConfig copy = request.copy();
            copy.offers = group2;
            biddingTask = new app.ads.loader.AdLoadTask(copy);
        } else {
            biddingFinished = true;
        }

        // IH
        if (group3 != null && group3.size() > 0) {
            AdRequestConfig copy = request.copy();
            copy.offers = group3;
            interHeadTask = new BidResultCollector(copy);
        } else {
            interHeadFinished = true;
        }
    }

    /**
     * 将来自三种渠道的AdOffer数据汇总到successBids 和 failureBids
     * @param isSuccesBids 表示来不来自成功返回列表
     * @param bids 本次返回的 offer
     * @param v 为 true 时无需等待超时即可汇总结果
     */
    public static void collectBids(HeadBiddingManager manager, boolean isSuccesBids, List<AdOffer> bids, boolean v) {
        // Adds under the manager's monitor, the same one flushResults holds, so a batch cannot
        // land between flushResults reading a queue's size and clearing it.
        synchronized (manager) {
            if (isSuccesBids) {
                manager.successBids.addAll(bids);
            } else {
                manager.failureBids.addAll(bids);
            }
        }

        // Offers are held until header bidding has finished, and are then flushed only after the
        // timeout or when v is true, which only IH successes pass. Example: an IH win that arrives
        // while header bidding runs stays queued until a later flush.
        if (manager.headBidFinished && (manager.timeoutReached || v)) {
            manager.flushResults();
        }
    }

    public static void tryFinish(HeadBiddingManager self) {
        // Runs under the manager's monitor and returns until all three channel flags are set.
        synchronized (self) {
        if (!self.headBidFinished || !self.biddingFinished || !self.interHeadFinished) {
            return;
        }
        // Stops the pending BidTimeoutTask so it cannot flush after completion.
        if (self.timer2 != null) {
            self.timer2.cancel();
            self.timer2 = null;
        }

        // Stops the inherited timer armed by start(intervalMillis), then drains any queued offers
        // while the callback is still set, so they are delivered.
        self.cancel();
        self.flushResults();

        if (self.callback != null) {
            AdLoadCallback cb = self.callback;
            String scenarioId = self.scenarioId;
            // The callback's owning task supplies the request id, loader, settings and tracking
            // data used below.
            AdLoadTask.ResultCallback cb2 = (AdLoadTask.ResultCallback) cb;

            AdCacheManager aMgr = AdCacheManager.getInstance();
            String requestId = cb2.task.requestId;
            // Marks this request id and scenario as loaded, then calls markAllRequested on the
            // scenario's bid loader if one is registered.
            aMgr.markLoaded(requestId, scenarioId);

            AdLoadTask task = cb2.task;
            BaseAdHandler baseAdHandler = task.loader;
            Object loaderEntry = baseAdHandler.loaders.get(scenarioId);
            BaseBidLoader bidLoader = (BaseBidLoader) loaderEntry;
            if (bidLoader != null) {
                bidLoader.markAllRequested();
            }

            AdLoadTask task2 = cb2.task;
            BaseAdHandler loader = task2.loader;

            AdSettingResult setting = task2.adConfig;
            // The report flag is 1 when the task's listener is enabled and 0 otherwise.
            int reportEnabled = task2.listener.enabled ? 1 : 0;
            AdCacheManager cMgr = AdCacheManager.getInstance();
            String requestId2 = cb2.task.requestId;

            List<AdOffer> offers = cMgr.getOffers(requestId2);
            long startTime = cb2.startTimes[0];
            int position = cb2.task.trackingInfo.position;

            // Builds a report from the cached offers for the request id, the callback's first
            // recorded start time and the tracking position, then posts it to the executor with no
            // delay.
            BidReportTask task3 = new BidReportTask(loader, scenarioId, setting, reportEnabled, startTime ,position, offers);

            TaskExecutor.getInstance().postDelayed(task3, 0L);
        }
        if (self.headBidTask != null) {
            self.headBidTask = null;
        }

        if (self.biddingTask != null) {
            self.biddingTask = null;
        }

        // Clearing the callback after the report means a repeated call cannot report or deliver
        // offers again.
        self.callback = null;
        }
    }

    /**
     * Inherited timer hook that forces each channel whose flag is still false to stop with code
     * -3.
     */
    @Override
    public final void onFinish() {

        if (!this.headBidFinished) {
            HeadBiddingRequest headTask = this.headBidTask;
            if (headTask != null) {
                // Hands the header request an empty result, with its elapsed time since start and
                // code -3, then flushes anything already queued.
                long elapsed2 = SystemClock.elapsedRealtime() - headTask.startTime;
                headTask.onBidResults(null, elapsed2, -3);
            }

            //根据 successBids 和 failureBids 分别回调 onOffersLoaded 和 onOffersRefreshed
            int size1 = this.successBids.size();
            int size2 = this.failureBids.size();
            if (size1 > 0 || size2 > 0) {
                this.flushResults();
            }
        }

        if (!this.biddingFinished) {
            app.ads.loader.AdLoadTask task = this.biddingTask;
            if (task != null) {
                synchronized (task) {
                    // The task's finished flag, checked and set under the task's lock, keeps this
                    // block from running twice for the same task.
                    if (!task.finished.get()) {
                        task.finished.set(true);
                        String errMsg = "bid timeout";
                        List<AdOffer> successList = new ArrayList<AdOffer>(3);
                        List<AdOffer> failureList = new ArrayList<AdOffer>(3);
                        Iterator<AdOffer> iter = task.loadingList.iterator();

                        // Each offer still loading either gets a cached offer under the timeout
                        // message and counts as a success, or is reported as a timeout failure
                        // with its time since the task started. Example: three offers loading, one
                        // of them with a cached offer, give one success and two failures.
                        while (iter.hasNext()) {
                            AdOffer unit = iter.next();
                            AdSourceInfo  errorInfo = null;
                            boolean result = task.tryCachedOffer(unit, errMsg, -3);

                            if (result) {
                                successList.add(unit);
                            } else {
                                errorInfo = AdSourceInfo.ofSourceId("bid timeout!");
                                long dwelTime = SystemClock.elapsedRealtime() - task.startTime;
                                task.reportResult(unit,errorInfo, dwelTime, -3);
                                failureList.add(unit);
                            }
                        }

                        // Both lists go through the listener, which is the bidding callback set in
                        // start, so they flow into collectBids; onLoadStart then sets
                        // biddingFinished and calls tryFinish.
                        task.loadingList.clear();
                        if (task.listener != null) {
                            task.listener.onOffersLoaded(successList);
                            task.listener.onOffersRefreshed(failureList);
                        }
                        task.completedList.clear();
                        if (task.listener != null) {
                            task.listener.onLoadStart();
                        }
                        // Dropping the listener stops any later result from this task reaching the
                        // manager.
                        task.listener = null;
                    }
                }
            }
        }

        if (!this.interHeadFinished) {
            BidResultCollector collector = this.interHeadTask;
            if (collector != null) {
                int errorCode = -3;
                // IH is closed with no results and code -3.
                collector.finishBidding(null, errorCode);
            }
        }
    }

    /**
     *  再次比较请求下来的offer里面的ecpm和原有的ecpm，取较高者
     * @param placementId 广告位 id
     * @param offer 返回的 offer
     * @param success 请求结果
     */
    public final void processBid(String placementId, AdOffer offer, boolean success) {
        // Only offers with duration 2 are compared, and the rival is a fresh, ready unit taken
        // from the placement's pool. If the new offer wins, it is merged and the pool entry
        // cleared; otherwise the pooled unit's price is reported as the loss price, and the offer
        // is merged from the pooled unit's group info.
        int needMerge = 0;
        int duration = offer.duration;
        if (duration == 2) {
            OfferManager offerManager = OfferManager.getInstance();
            AdUnitPool pool = offerManager.getValidEntry(placementId, offer);
            AdUnit unit = null;
            if (pool != null) {
                // With no pool or no ready unit, the offer is left as it is.
                unit = pool.takeNextReady();
            }
            BidResponse bidRes = offer.source;

            if (unit != null) {
                if (unit.isFresh() && unit.isReady()) {
                    try {
                        // For free sources, the new offer wins only if the memory cache holds
                        // entries for both its own source and the pooled unit's source; the pooled
                        // unit's entry is then removed.
                        if (offer.isFreeSource()) {
                            AdOffer newOffer = unit.adapter.getUnitGroupInfo();
                            BidResponse resValue = newOffer.source;
                            if (resValue != null) {
                                BidCandidate candidate = AdCache.getMemoryInstance().getEntryByKey(resValue.tpBidId, resValue.adSourceId);
                                BidResponse offerSource = offer.source;
                                BidCandidate candidate2 = offerSource != null
                                        ? AdCache.getMemoryInstance().getEntryByKey(offerSource.tpBidId, offerSource.adSourceId)
                                        : null;
                                if (candidate != null && candidate2 != null) {
                                    AdCache.getMemoryInstance().removeEntry(resValue.tpBidId, resValue.adSourceId);
                                    needMerge = 1;
                                }
                            }
                        } else {

                            // Otherwise the higher score wins, and ties go to the pooled unit.
                            // Example: an offer at 1.5 against a pooled 1.2 wins; 1.2 against 1.2
                            // does not.
                            double val1 = AdFormatUtil.getScore(offer);
                            double val2 = AdFormatUtil.getScore(unit.adapter.getUnitGroupInfo());

                            if (val1 > val2) {
                                needMerge = 1;
                            }
                        }
                        if (needMerge == 1) {
                            offer.mergeFrom(offer, 2, offer.rank,1);
                            // 删除原来的池子内的数据
                            OfferManager.getInstance().clearPlacementEntry(placementId, offer.unitKey);
                            return;
                        }
                    } catch (Exception exception) {
                        // Any failure while comparing leaves the offer untouched.
                        return;
                    }

                    try {
                        AdOffer newOffer = unit.adapter.getUnitGroupInfo();
                        // 缓存中没有报价时按 offer 自身计算
                        BidCandidate candidate = AdCache.getMemoryInstance().getEntryForRequest(newOffer);
                        // The loss price is the cached ecpm for the pooled unit, falling back to
                        // its score when there is no entry or the ecpm is 0. Example: no cache
                        // entry and a score of 0.9 give a loss price of 0.9.
                        double newPrice = candidate != null ? candidate.ecpm : 0d;

                        if (newPrice == 0d) {
                            newPrice = AdFormatUtil.getScore(newOffer);
                        }

                        if (bidRes != null) {

                            // Network type 66 keeps its bid in the memory cache; other types have
                            // theirs removed before the loss is reported.
                            if (offer.networkType != 66) {
                                AdCache.getMemoryInstance().removeBid(offer.unitKey, offer.networkType);
                            }
                            AdRequestConfig adReq = this.request;
                            BidUnit bidUnit = TrackingHelper.createUnitInfo(adReq.placementId, adReq.unitId, "", adReq.sourceConfig, "", 1, false, 0);
                            // The loss reason passed is 3 when the pooled unit is a free source
                            // and 2 otherwise.
                            if (newOffer.isFreeSource()) {
                                bidRes.reportLoss(newPrice, true, 3, bidUnit,offer);
                            } else {
                                bidRes.reportLoss(newPrice, true, 2,bidUnit,offer);
                            }
                        }
                    } catch (Throwable t) {

                        // Failures while reporting the loss are printed, and the merge below still
                        // runs.
                        try {
                            t.printStackTrace();
                        } catch (Exception e) {
                            return;
                        }

                    }
                    try {
                        // The pooled unit's group info is merged into the offer, flagged 1 for
                        // offers from the success queue and 0 for failures.
                        offer.mergeFrom(unit.adapter.getUnitGroupInfo(), 1, offer.rank, success ? 1 : 0);
                    } catch (Exception ignored) {

                    }

                }
            }
        }
    }

    public final void start(AdLoadCallback callback) {

        // The callback must be set before the channel runnables are posted, because their results
        // reach flushResults, which delivers only while it is non-null.
        this.callback = callback;
        this.timer2 = new ShadowTimer("\u200bcom.anythink.core.b.b");
        // 开启超时定时器
        long delay = timeoutMillis<=0? 2000: timeoutMillis;
        this.timer2.schedule(new BidTimeoutTask(this), delay);
        // 定时器循环触发控制器
        this.start(intervalMillis);

        // 启动Header Bidding
        Runnable task1 = new Runnable() {

            @Override
            public void run() {

                // A null headBidTask means there are no header bidding offers, so nothing starts.
                final HeadBiddingManager self = HeadBiddingManager.this;
                HeadBiddingRequest headTask = self.headBidTask;
                if (headTask != null ) {
                    headTask.reportEnabled = debugMode;
                    OfferCallback offerCb = new OfferCallback() {
                        @Override
                        public void onOffersLoaded(List<AdOffer> offerList) {
                            // Header bidding batches pass v as false, so they flush only after the
                            // timeout or at completion.
                            HeadBiddingManager.collectBids(HeadBiddingManager.this, true, offerList, false);
                        }

                        @Override
                        public void onOffersRefreshed(List<AdOffer> refreshList) {
                            HeadBiddingManager.collectBids(HeadBiddingManager.this, false, refreshList, false);
                        }

                        @Override
                        public void onLoadStart() {
                            HeadBiddingManager self = HeadBiddingManager.this;
                            // Marking the channel finished lets later batches flush and lets
                            // tryFinish complete once the other channels are done.
                            self.headBidFinished = true;
                            HeadBiddingManager.tryFinish(self);
                        }
                    };

                    // 记录Headbidding开始时间
                    headTask.startTime = SystemClock.elapsedRealtime();

                    // debugMode log
                    if (headTask.reportEnabled) {
                        JSONObject obj = new JSONObject();
                        try {
                            // headTask.callback holds the copied request built in the constructor,
                            // cast back here to read its offers.
                            AdRequestConfig adReq4 = (AdRequestConfig)headTask.callback;
                            obj.put("Start HeadBidding List", BaseBidRequest.toBidJsonArray(adReq4.offers));
                        } catch (Exception e) {
                            // 日志内容构建失败时忽略
                        }
                        SessionManager.getInstance();
                        SessionManager.logBox("HeadBidding", obj.toString());
                    }

                    // 发起 Header Bidding
                    AdRequestConfig adReq = (AdRequestConfig) headTask.callback;
                    // 参与bid的offer
                    List<AdOffer> offerList = adReq.offers;

                    HeaderBidCallback headerCb = new HeaderBidCallback(headTask, offerCb);
                    BidSession bidSession = new BidSession(adReq, offerList, headerCb);
                    // 竞价超时时长
                    long timeoutMs = ((AdRequestConfig)headTask.callback).sourceConfig.floorPriceValue;
                    // Example: a floorPriceValue of 0 gives a 500 ms bid timeout.
                    if (timeoutMs <= 0) {
                        timeoutMs = 500;
                    }

                    // Each bid item is routed before the session starts: a missing adapter or init
                    // manager fails it with code 1, network type 66 succeeds at once with a banner
                    // bid request, and the rest start SDK initialisation on the executor.
                    bidSession.startTime = SystemClock.elapsedRealtime();
                    List<AdOffer> bids = bidSession.bidItems;
                    for (AdOffer bid : bids) {
                        AdLoader loader = AdapterLoader.createAdapterFromUnit(bid);
                        if (loader == null) {
                            BidSession.BidSessionCallback listener = bidSession.callback;
                            if (listener != null) {
                                listener.onBidFailure(1, bid);
                            }
                        } else if (bid.networkType == 66) {
                            String type = String.valueOf(bidSession.requestConfig.requestType);
                            SessionManager.getInstance();
                            BannerBidRequest bidRequest = new BannerBidRequest(type, bid, null);
                            BidSession.BidSessionCallback listener = bidSession.callback;
                            if (listener != null) {
                                listener.onBidSuccess(bid, bidRequest);
                            }
                        } else {
                            BidAdapter mgr = loader.getMediationInitManager();
                            if (mgr == null) {
                                BidSession.BidSessionCallback listener = bidSession.callback;
                                if (listener != null) {
                                    listener.onBidFailure(1, bid);
                                }
                            } else {
                                Runnable task = new SdkInitRunnable(bidSession,mgr,bid);
                                TaskExecutor.getInstance().postDelayed(task, 0L);
                            }
                        }

                    }

                    // Starts the session with the timeout chosen above, after every item has been
                    // dispatched.
                    bidSession.start(timeoutMs);
                }
            }
        };
        // Each channel is posted to the shared executor with no delay.
        TaskExecutor.getInstance().postDelayed(task1, 0L);

        // 启动Bidding
        Runnable task2 = new Runnable() {
            @Override
            public void run() {
                // A null biddingTask means there are no bidding offers, and this runnable then
                // does nothing.
                final app.ads.loader.AdLoadTask task = biddingTask;
                if (task != null) {
                    task.reportEnabled = debugMode;

                    // The listener funnels bidding results into collectBids and signals completion
                    // through onLoadStart; onFinish clears it on timeout.
                    task.listener = new OfferCallback() {
                        @Override
                        public void onOffersLoaded(List<AdOffer> offerList) {
                            HeadBiddingManager.collectBids(HeadBiddingManager.this, true, offerList, false);
                        }

                        @Override
                        public void onOffersRefreshed(List<AdOffer> refreshList) {
                            HeadBiddingManager.collectBids(HeadBiddingManager.this, false, refreshList, false);
                        }

                        @Override
                        public void onLoadStart() {
                            HeadBiddingManager self = HeadBiddingManager.this;
                            self.biddingFinished = true;
                            HeadBiddingManager.tryFinish(self);
                        }
                    };

                    AdRequestConfig cb = (AdRequestConfig) task.callback;
                    List<AdOffer> units = cb.offers;

                    int size = units.size();
                    // The start time is recorded before any request so that onFinish can report
                    // the elapsed time for offers still loading.
                    task.startTime = SystemClock.elapsedRealtime();
                    for (int i = 0; i < size; ++i) {
                        AdOffer unit = units.get(i);
                        AdLoader loader = AdapterLoader.createAdapterFromUnit(unit);
                        // A missing adapter fails the offer with code -9; a bidding start that is
                        // unsupported or throws fails it with code -1, under the task's lock as in
                        // onFinish.
                        if (loader == null) {
                            // 构建不出 Adapter
                            String errorMsg = unit.appId + "not exist!";
                            AdSourceInfo errorInfo = AdSourceInfo.ofSourceId(errorMsg);
                            task.onLoadResult(false, errorInfo, unit, -9);
                        } else {
                            try {
                                AdLoaderFactory l = new AdLoaderFactory(task, unit);
                                AdRequestConfig requestConfig = (AdRequestConfig) task.callback;
                                Context ctx = requestConfig.context;
                                loader.getNetworkName();
                                // Local params come from the ad settings for the request's unitId
                                // and are built for this unit.
                                AdSettingResult setting = AdSettingStore.getInstance(ctx).getSetting(((AdRequestConfig)task.callback).unitId);
                                Map<String, Object> localParams = setting.buildParams(requestConfig.unitId, requestConfig.placementId, unit);
                                // A false return means the network cannot start bidding for this
                                // request.
                                if (!loader.startBiddingRequest(ctx, localParams,l)) {
                                    String errMsg = "This network don't support head bidding in current TopOn's version.";
                                    AdSourceInfo errorInfo = AdSourceInfo.ofSourceId(errMsg);
                                    synchronized (task) {
                                        task.onLoadResult(false, errorInfo, unit, -1);
                                    }
                                }
                            } catch (Throwable e2) {
                                e2.printStackTrace();
                                AdSourceInfo errorInfo = AdSourceInfo.ofSourceId(e2.getMessage());
                                synchronized (task) {
                                    task.onLoadResult(false, errorInfo, unit, -1);
                                }
                            }
                        }
                    }
                }
            }
        };
        TaskExecutor.getInstance().postDelayed(task2, 0L);

        // 启动IH
        Runnable task3 = new Runnable() {
            @Override
            public void run() {

                // A null interHeadTask means there are no IH offers.
                BidResultCollector collector = HeadBiddingManager.this.interHeadTask;
                if (collector != null) {
                    collector.reportEnabled = HeadBiddingManager.this.debugMode;
                    OfferCallback cb = new OfferCallback() {
                        @Override
                        public void onOffersLoaded(List<AdOffer> offerList) {
                            // Only IH successes pass v as true, which lets them flush before the
                            // timeout once header bidding has finished.
                            HeadBiddingManager.collectBids(HeadBiddingManager.this, true, offerList, true);
                        }

                        @Override
                        public void onOffersRefreshed(List<AdOffer> refreshList) {
                            HeadBiddingManager.collectBids(HeadBiddingManager.this, false, refreshList, false);
                        }

                        @Override
                        public void onLoadStart() {
                            HeadBiddingManager self = HeadBiddingManager.this;
                            self.interHeadFinished = true;
                            HeadBiddingManager.tryFinish(self);
                        }
                    };
                    // The collector is reset to unfinished, with its start time recorded, before
                    // any offer is checked.
                    collector.callback2 = cb;
                    collector.finished = false;
                    collector.startTimeMs = SystemClock.elapsedRealtime();
                    AdRequestConfig cb2 = (AdRequestConfig) collector.callback;
                    List<AdOffer> bids = cb2.offers;
                    if (collector.reportEnabled) {
                        JSONObject o = new JSONObject();
                        try {
                            o.put("Start IH Bidding List", BaseBidRequest.toBidJsonArray(bids));
                        } catch (Exception e) {
                            // 日志内容构建失败时忽略
                        }
                        SessionManager.getInstance();
                        SessionManager.logBox("IH Bidding", o.toString());
                    }
                    AdCache.getMemoryInstance();
                    // Calls getBidManager on the first offer that yields an adapter, then stops
                    // scanning.
                    for (AdOffer bid : bids) {
                        AdLoader loader = AdapterLoader.createAdapterFromUnit(bid);
                        if (loader != null) {
                            loader.getBidManager();
                            break;
                        }
                    }
                    AdCache.getMemoryInstance();
                    Log.i("IH Bidding", "No BidManager.");
                    // After the scan, the collector is finished with no results and code -9.
                    collector.finishBidding(null, -9);
                }
            }
        };
        TaskExecutor.getInstance().postDelayed(task3, 0L);
    }

    /**
     * 处理 successBids 与 failureBids 并回调结果
     */
    public final void flushResults() {

        // Each queued offer runs through processBid and is copied, and then the queue is cleared,
        // all under the manager's monitor; the copies are then delivered with the scenario id.
        // Sizes are read once, and collectBids needs the same monitor to add, so the counts stay
        // exact.
        synchronized (this) {
            // 首先判断是否有各类竞价返回的结果。
            int size1 = this.successBids.size();
            int size2 = this.failureBids.size();

            // When both queues are empty, nothing is processed or delivered.
            if (size1 > 0 || size2 > 0) {
                List<AdOffer> successList = new ArrayList<AdOffer>();
                List<AdOffer> failureList = new ArrayList<AdOffer>();
                String placementId = this.placementId;

                synchronized (this) {
                    if (size1 > 0) {
                        for (int i = 0; i < size1; ++i) {
                            AdOffer unit = this.successBids.get(i);
                            this.processBid(placementId, unit, true);
                            successList.add(unit);
                        }
                        this.successBids.clear();
                    }

                    if (size2 > 0) {
                        for (int i = 0; i < size2; ++i) {
                            AdOffer unit = this.failureBids.get(i);
                            this.processBid(placementId, unit, false);
                            failureList.add(unit);
                        }

                        this.failureBids.clear();
                    }
                }

                if (this.callback != null) {
                    if (successList.size() > 0) {

                        // 按分数从高到低排序
                        Collections.sort(successList, new Comparator<AdOffer>() {
                            // Sorts by highest score first, and the stable sort keeps equal scores
                            // in arrival order. Example: scores 0.8, 2.1 and 1.5 are delivered as
                            // 2.1, 1.5, 0.8.
                            @Override
                            public int compare(AdOffer unit1, AdOffer unit2) {
                                double v1 = AdFormatUtil.getScore(unit1);
                                double v2 = AdFormatUtil.getScore(unit2);

                                if (v1 > v2) {
                                    return -1;
                                } else if (v1 == v2) {
                                    return 0;
                                } else {
                                    return 1;
                                }
                            }
                        });

                        AdLoadCallback cb = this.callback;
                        String scenarioId = this.scenarioId;
                        ((AdLoadTask.ResultCallback) cb).onSuccessOffers(scenarioId, successList);

                    }

                    // Failed offers are delivered in arrival order, without sorting.
                    if (failureList.size() > 0) {

                        AdLoadCallback cb = this.callback;
                        String scenarioId = this.scenarioId;
                        ((AdLoadTask.ResultCallback) cb).onFailedOffers(scenarioId, failureList);
                    }
                }
            }
        }
    }
}

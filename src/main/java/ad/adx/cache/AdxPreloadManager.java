/*
 * Builds BidRequestReport items from ad unit events and queues them in the AdCache base, and
 * onBatchReady sends a batch through ReportRequest, TkRequest or both, depending on the resolved
 * config's adType. dispatchRequest does its work in a task on TaskExecutor. For type 4 it first
 * notifies the winning bid and the ready units of other allowed networks that they lost. It then
 * queues a TrackingTask and drops the item if its firm id or unit key is blocked. Otherwise it
 * records type-4 units in LoadCache and enqueues the report.
 */
package ad.adx.cache;

import ads.config.ComponentResolver;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import app.request.TkRequest;

import ads.config2.AdConfig;
import ads.config2.AdConfigManager;
import ads.config2.AdSettingStore;
import ads.config2.AdSettingResult;

import ad.bidding.AdCache;
import ad.bidding.ImpressionTracker;
import ad.bidding.LoadCache;
import ad.bidding.OfferManager;
import ad.bidding.TrackingTask;

import ads.loader.SessionManager;

import ad.bidding2.AdOffer;
import ad.bidding2.AdUnit;
import ad.bidding2.AdUnitPool;
import ad.bidding2.AdUnitBase;
import ad.bidding2.BidRequestReport;
import ad.bidding2.BidUnit;
import ad.bidding2.BidResponse;

import app.net3.Request2;
import app.net3.ReportRequest;

import ads.task.TaskExecutor;

import ads.util.AdFormatUtil;

import org.json.JSONArray;

public final class AdxPreloadManager extends AdCache<BidRequestReport> {

    /**
     * Created lazily by getInstance; the context passed on the first call is the one kept.
     */
    public static AdxPreloadManager instance;

    public AdxPreloadManager(Context context) {
        super(context);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the context argument
     * of later calls is ignored.
     */
    public static synchronized AdxPreloadManager getInstance(Context context) {
        if (null == instance) {
            instance = new AdxPreloadManager(context);
        }
        return instance;
    }

    @Override
    public final void onBatchReady(List<BidRequestReport> batch) {
        AdConfig config = ComponentResolver.resolve(
                AdConfigManager.getInstance(SessionManager.getInstance().context)
        );

        if (null != config) {
            // adType 1 sends only a ReportRequest of type 1, adType 2 sends both a TkRequest and a
            // ReportRequest of type 2, and any other value sends only a TkRequest.
            switch (config.adType) {
                case 1: {
                    Request2 request = new ReportRequest(batch);
                    String tag = config.sessionTag;
                    request.type = 1;
                    request.tag = tag;
                    // No callback is passed, so the send result is not observed here.
                    request.sendAsync(null);
                    break;
                }
                case 2: {
                    new TkRequest(context, config.adType, batch).load(0, null);
                    Request2 request = new ReportRequest(batch);
                    String tag = config.sessionTag;
                    request.type = 2;
                    request.tag = tag;
                    request.sendAsync(null);
                    break;
                }
                default:
                    new TkRequest(context, config.adType, batch).load(0, null);
                    break;
            }
        } else { // AdConfig 缺失时按类型 0 发送
            // Without a config the batch still goes out, as a TkRequest with type 0.
            new TkRequest(context, 0, batch).load(0, null);
        }
    }

    /**
     * 组装 item 并添加到缓存池中
     *
     * @param type   adType
     * @param unit   单元信息
     * @param offer  报价信息
     * @param reqSdk 时间戳，<= 0 时取当前时间
     */
    public final synchronized void dispatchRequest(final int type,
                                                   final AdUnitBase unit,
                                                   final AdOffer offer,
                                                   final long reqSdk) {
        // The whole body runs as a task posted with zero delay, so this method returns at once;
        // the synchronized modifier guards only the posting, not the task's work.
        TaskExecutor.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 通知胜出报价，并向其它已就绪实例通知竞败
                if (4 == type) {
                    // offer is null when called through dispatchRequestSimple, so the winning bid
                    // is looked up only when an offer is present.
                    BidResponse bid = null != offer ? offer.source : null;
                    if (null != bid) {
                        // The winner is notified with its own score.
                        bid.notifyBidResult(true, bid.score, true);
                    }
                    if (unit instanceof BidUnit) {
                        BidUnit entry = (BidUnit) unit;
                        String placementId = entry.placementId;
                        AdSettingResult setting = AdSettingStore.getInstance(context).getSetting(placementId);
                        if (null != setting) {
                            List<String> sequence = setting.allowedNetworkTypes;
                            // Loss notifications go out only when the placement has a non-empty
                            // allowed network list and a non-empty offer list.
                            if (null != sequence && sequence.size() != 0 &&
                                    null != setting.offers && setting.offers.size() != 0) {
                                for (AdOffer another : setting.offers) {
                                    try {
                                        // Network types are compared as strings, so a networkType
                                        // of 8 matches the entry "8".
                                        if (sequence.contains(String.valueOf(another.networkType))) {
                                            AdUnitPool pool = OfferManager.getInstance().getValidEntry(
                                                    placementId, another);
                                            AdUnit item = null != pool ? pool.takeNextReady() : null;
                                            // Only a unit taken from the pool that reports ready
                                            // gets a loss notice, priced with the winning offer's
                                            // formatted price and click state.
                                            if (null != item && item.isReady()) {
                                                BidResponse bid2 = item.adapter.getUnitGroupInfo().source;
                                                if (null != bid2) {
                                                    bid2.notifyBidResult(
                                                            false, AdFormatUtil.formatPrice(offer, offer.price),
                                                            offer.isClicked());
                                                }
                                            }
                                        }
                                    } catch (Throwable error) {
                                        // A failure on one offer is logged and the loop moves on
                                        // to the next offer.
                                        error.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }

                // 数据格式封装赋值
                final AdConfig config = ComponentResolver.resolve(
                        AdConfigManager.getInstance(SessionManager.getInstance().context));
                final BidRequestReport item = new BidRequestReport();
                item.adType = type;
                item.bidInfo = unit;
                // A reqSdk of zero or less means now; both shortcut methods pass -1.
                item.sdkTime = reqSdk <= 0 ? System.currentTimeMillis() : reqSdk;

                ImpressionTracker tracker = ImpressionTracker.getInstance(SessionManager.getInstance().context);
                try {
                    SessionManager.getInstance();
                    // Tracking is queued before the blocklist check, so blocked units are still
                    // tracked, and any exception from building or posting the task is swallowed.
                    TrackingTask task = new TrackingTask(tracker, item, type, config);
                    TaskExecutor.getInstance().postDelayed(task, 0);
                } catch (Throwable ignore) {
                }

                // firmId或unitId 黑名单过滤
                boolean isFiltered = false;
                // The blocked firm ids are a JSON array: with ["6","12"] and networkFirmId 12, the
                // string "12" matches and the item is filtered. If parsing fails, the item stays
                // unfiltered.
                String firmIds = null != config ? config.blockedFirmIdsJson : null;
                if (!TextUtils.isEmpty(firmIds) && unit instanceof BidUnit) {
                    try {
                        JSONArray fmBlockedArr = new JSONArray(firmIds);
                        int len = fmBlockedArr.length();
                        String firmId = String.valueOf(((BidUnit) unit).networkFirmId);
                        for (int i = 0; i < len; i++) {
                            if (TextUtils.equals(firmId, fmBlockedArr.optString(i))) {
                                isFiltered = true;
                                break;
                            }
                        }
                    } catch (Throwable ignore) {
                    }
                }
                Map<String, String> typeRules = null != config ? config.typeRules : null;
                // Rules are keyed by the type as a string, and the value is checked by substring,
                // so a unitKey of "ab" matches a rule value of "xabc".
                if (!isFiltered && null != typeRules && typeRules.containsKey(String.valueOf(type))) {
                    String typeBlockedStr = typeRules.get(String.valueOf(type));
                    if (!TextUtils.isEmpty(typeBlockedStr) && typeBlockedStr.contains(unit.unitKey)) {
                        isFiltered = true;
                    }
                }
                // Filtered items are neither cached in LoadCache nor enqueued.
                if (isFiltered) return;

                if (4 == type && unit instanceof BidUnit) {
                    // Creates LoadCache lazily under its class lock before the unit is stored.
                    synchronized (LoadCache.class) {
                        if (LoadCache.instance == null) {
                            LoadCache.instance = new LoadCache(0);
                        }
                    }
                    LoadCache.put((BidUnit) unit);
                }
                // Type-6 units get clImpCount set to 1 before they are enqueued.
                if (6 == type && unit instanceof BidUnit) {
                    ((BidUnit) unit).clImpCount = 1;
                }

                enqueue(item);
            }
        }, 0);
    }

    /**
     * Dispatches with no offer and the current time as the SDK timestamp.
     */
    public final synchronized void dispatchRequestSimple(final int type, final AdUnitBase unit) {
        dispatchRequest(type, unit, null, -1);
    }

    /**
     * Uses type 4, so the bid-result notifications and the LoadCache step run; the offer supplies
     * the price for the loss notices.
     */
    public final synchronized void dispatchClick(final AdUnitBase unit, final AdOffer offer) {
        dispatchRequest(4, unit, offer, -1);
    }

}

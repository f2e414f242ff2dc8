/*
 * Runs one head-bidding round for a placement: run builds an AdRequestConfig from the stored
 * settings and starts a HeadBiddingManager with it. Results come back through an anonymous
 * ResultCallback. Each batch of offers is filtered against the placement's current setting. It is
 * then stored in AdCacheManager under requestId and the scenario id, and passed to the
 * BaseBidLoader that loader.loaders maps to that scenario id. If run throws, the loader registered
 * under unitId is told that all its units were requested.
 */
package ad.bidding;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import ad.bidding2.AdOffer;
import ad.bidding2.AdRequestConfig;
import ad.bidding2.BidUnit;
import ads.config2.AdSettingResult;
import ads.model.AdReporter;
import ads.util.AdFormatUtil;
import app.ads.loader.HeadBiddingManager;

public final class AdLoadTask implements Runnable {
    public final BaseAdHandler loader;
    public final Context context;
    public final String unitId;
    public final String requestId;
    public final AdSettingResult adConfig;
    public final boolean bidding;
    public final List adSources;
    public final List extraUnits;
    public final BaseTask listener;
    public final BidUnit trackingInfo;

    /**
     * str becomes unitId and str2 becomes requestId; offers feed the request's offers and offers2
     * is copied later into backupOffers.
     */
    public AdLoadTask(BaseAdHandler base2Loader, Context context, String str, String str2, AdSettingResult settingResult, boolean bidding, List offers, List offers2, BaseTask listener, BidUnit bidUnit) {
        this.loader = base2Loader;
        this.context = context;
        this.unitId = str;
        this.requestId = str2;
        this.adConfig = settingResult;
        this.bidding = bidding;
        this.adSources = offers;
        this.extraUnits = offers2;
        this.listener = listener;
        this.trackingInfo = bidUnit;
    }

    /**
     * Head bidding results of this task: HeadBiddingManager holds it as its AdLoadCallback and
     * hands over the offers that won (onSuccessOffers) and those that failed (onFailedOffers).
     */
    public abstract class ResultCallback implements AdLoadCallback {
        public final AdLoadTask task = AdLoadTask.this;
        public final long[] startTimes;

        public ResultCallback(long[] startTimes) {
            this.startTimes = startTimes;
        }

        public abstract void onSuccess(String scenarioId, List<AdOffer> offers);

        public abstract void onResult(String scenarioId, List<AdOffer> offers);

        public final void onSuccessOffers(String scenarioId, List offers) {
            onSuccess(scenarioId, offers);
        }

        public final void onFailedOffers(String scenarioId, List offers) {
            onResult(scenarioId, offers);
        }
    }

    public final void run() {
        // One-element array holding the wall-clock start of this run, handed by reference to the
        // callback built below.
        final long[] startTime = new long[]{System.currentTimeMillis()};
        try {
            AdRequestConfig c = new AdRequestConfig();
            c.context = context;
            c.unitId = unitId;
            c.placementId = requestId;
            c.requestType = adConfig.requestType;
            c.cacheDuration = adConfig.cacheDuration;
            c.timeoutMillis = adConfig.timeoutMillis;
            c.startTime = adConfig.startTime;
            BiddingHelper.ensureInit();
            c.adType = BiddingHelper.resolveAdType(adConfig, bidding);
            c.offers = adSources;
            c.sourceConfig = adConfig;
            // backupOffers always gets a fresh list, left empty when extraUnits is null, so it is
            // never null.
            ArrayList list = new ArrayList();
            List list2 = extraUnits;
            if (list2 != null) {
                list.addAll(list2);
            }
            c.backupOffers = list;
            c.bidding = bidding;
            HeadBiddingManager headBiddingManager = new HeadBiddingManager(c);
            headBiddingManager.debugMode = AdReporter.isDebug();
            headBiddingManager.start(new ResultCallback(startTime) {
                public final void onSuccess(String str, List<AdOffer> list) {
                    // May be null when no loader is registered for this scenario id; the filtered
                    // offers are still cached below.
                    BaseBidLoader baseBidLoader = (BaseBidLoader) loader.loaders.get(str);
                    AdSettingResult setting = ads.config2.AdSettingStore.getInstance(loader.context).getSetting(loader.placementId);
                    ArrayList suitableUnits = new ArrayList();
                    for (AdOffer adOffer : list) {
                        // Offers whose unitKey the freshly read setting disallows are dropped
                        // before caching and before the bid loader sees them.
                        if (setting.isUnitAllowed(adOffer.unitKey)) {
                            suitableUnits.add(adOffer);
                        }
                    }
                    AdCacheManager.getInstance().addOffers(requestId, str, suitableUnits);
                    if (baseBidLoader != null) {
                        baseBidLoader.handleBidResponses(suitableUnits);
                    }
                }

                public final void onResult(String str, List<AdOffer> grades) {
                    AdSettingResult setting = ads.config2.AdSettingStore.getInstance(loader.context).getSetting(loader.placementId);
                    ArrayList suitableUnits = new ArrayList();
                    ArrayList unitGroupInfos = new ArrayList();
                    for (AdOffer grade : grades) {
                        if (setting.isUnitAllowed(grade.unitKey)) {
                            // Offers with no positive bid price or no networkId count as
                            // non-bidding; priced offers tied to a network go to unitGroupInfos.
                            // Example: price 0.0 with a networkId, or price 1.2 with an empty
                            // networkId, goes to suitableUnits; price 1.2 with a networkId goes to
                            // unitGroupInfos.
                            if (AdFormatUtil.getBidPrice(grade) <= 0.0d || TextUtils.isEmpty(grade.networkId)) {
                                suitableUnits.add(grade);
                                // For a non-bidding offer with a non-zero showTime, the current
                                // wall-clock time is stored against its unitKey in the shared
                                // PreferenceDelegate map.
                                if (grade.showTime != 0) {
                                    ((ConcurrentHashMap) PreferenceDelegate.getInstance().defaultValue).put(grade.unitKey, System.currentTimeMillis());
                                }
                            } else {
                                unitGroupInfos.add(grade);
                            }
                        }
                    }
                    // Both groups are cached, priced offers first, but only the priced group is
                    // forwarded to the bid loader, and only when it is non-empty.
                    AdCacheManager.getInstance().addOffers(requestId, str, unitGroupInfos);
                    AdCacheManager.getInstance().addOffers(requestId, str, suitableUnits);
                    BaseBidLoader baseBidLoader = (BaseBidLoader) loader.loaders.get(str);
                    if (!(baseBidLoader == null || unitGroupInfos.size() <= 0 || baseBidLoader == null)) {
                        baseBidLoader.handleBidResponses(unitGroupInfos);
                    }
                }
            });
        } catch (Throwable th) {
            // Any Throwable from building the config or starting the manager ends here and is not
            // rethrown; the loader is looked up by unitId, whereas the callbacks use the scenario
            // id they receive.
            BaseBidLoader baseBidLoader = (BaseBidLoader) loader.loaders.get(unitId);
            if (baseBidLoader != null) {
                baseBidLoader.markAllRequested();
            }
        }
    }
}

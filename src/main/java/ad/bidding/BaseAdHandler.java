package ad.bidding;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import ad.bidding2.AdOffer;
import ad.bidding2.AdUnit;

import ads.config.AdUtils;
import ads.config2.AdSettingResult;
import ads.config2.AdSettingStore;

import ads.loader.SessionManager;

import ads.util.AdFormatUtil;

/**
 * One handler per placement and ad format, shared through ExtraParamsManager. request starts a
 * load: a BaseBidLoader made by the subclass runs the placement's offers, and is kept in loaders
 * under its requestId. The subclass turns the handler's own outcomes (a ready cached ad, an error
 * before any loader runs) into its listener's calls.
 */
public abstract class BaseAdHandler {
    public Context context;
    public String placementId;
    public String scene = "";
    /**
     * Loaders of this placement's requests, by requestId.
     */
    public final ConcurrentHashMap<String, BaseBidLoader> loaders = new ConcurrentHashMap<>();
    /**
     * The reload countdown of the best cached offer, and the price and request it was started for.
     */
    public LoadCountDownTimer timer;
    public double currentPrice = 0.0d;
    public String currentRequestId = "";
    /**
     * The id of the latest request started for this placement.
     */
    public String requestId = "";
    /**
     * Load state of the placement: 1 after a successful load with the current setting, else 0.
     */
    public int loadStatus;
    public long loadedTime;
    public boolean expired;
    public long expireTime;
    public boolean invalidated;

    public BaseAdHandler(Context context, String placementId) {
        // The application context is kept, as the handler outlives the screen that made it.
        this.context = context != null && context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.placementId = placementId;
    }

    public abstract BaseBidLoader createLoader(BaseTask task);

    public abstract void onError(BaseTask task, AdError2 error);

    public abstract void onAdLoaded(BaseTask task);

    /**
     * A task that carries its own ad source may be loaded by the subclass alone; true means it
     * took the load.
     */
    public boolean startLoad(String placementId, String requestId, BaseTask task) {
        return false;
    }

    public void setPlacementId(String placementId, BaseTask task) {
    }

    /**
     * Starts a load for placementId. A ready cached ad answers at once; a missing id, setting or
     * offer list, or a load already running, answers with an error.
     */
    public void request(Context context, String format, String placementId, BaseTask task) {
        synchronized (this) {
            setPlacementId(placementId, task);
            if (TextUtils.isEmpty(placementId)) {
                onError(task, AdUtils.createAdError("3002", "", ""));
                return;
            }
            AdSettingResult setting = AdSettingStore.getInstance(context).getSetting(placementId);
            if (setting == null) {
                onError(task, AdUtils.createAdError("3001", "", ""));
                return;
            }
            String requestId = AdFormatUtil.format(context, "", placementId, setting.requestType, loaders.size()).toString();
            this.requestId = requestId;
            if (task.callback != null && startLoad(placementId, requestId, task)) {
                return;
            }
            if (setting.offers == null || setting.offers.isEmpty()) {
                onError(task, AdUtils.createAdError("4004", "", ""));
                return;
            }
            if (peekCachedAd(context, false) != null) {
                onAdLoaded(task);
                return;
            }
            if (isReady()) {
                onError(task, AdUtils.createAdError("2005", "", ""));
                return;
            }
            BaseBidLoader loader = createLoader(task);
            loader.placementId = placementId;
            loader.requestId = requestId;
            loader.tag = format;
            loader.sceneId = scene;
            loader.sandbox = task.enabled;
            loader.requestConfig = setting;
            loader.allUnits = new ArrayList<>(setting.offers);
            loader.startTime = SystemClock.elapsedRealtime();
            loaders.put(requestId, loader);
            if (setting.timeoutMillis > 0) {
                SessionManager.getInstance().mainHandler.postDelayed(loader.timeoutTask, setting.timeoutMillis);
            }
            // The first offer starts the waterfall; the others wait in price order.
            for (AdOffer offer : loader.allUnits) {
                loader.addUnitToQueue(loader.pendingUnits, offer, false);
            }
            loader.markAllRequested();
        }
    }

    /**
     * Hands a finished request's result to its task: loaded when the placement has a setting and a ready ad,
     * else no fill. The request's loader is forgotten.
     */
    public static void deliverResult(BaseAdHandler handler, AdSettingResult setting, BaseTask task, String requestId) {
        handler.loaders.remove(requestId);
        if (setting != null && handler.peekCachedAd(handler.context, false) != null) {
            handler.onAdLoaded(task);
        } else {
            handler.onError(task, AdUtils.createAdError("4001", "", ""));
        }
    }

    /**
     * True while a loader of this placement has neither ended nor been stopped.
     */
    public boolean isReady() {
        for (BaseBidLoader loader : loaders.values()) {
            if (!loader.started && !loader.destroyed) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first ready unit of the placement, or null. forShow lets the placement's fallback offer
     * stand in when nothing else is ready.
     */
    public AdUnit peekCachedAd(Context context, boolean forShow) {
        List<AdUnit> units = OfferManager.getInstance().collectReadyOffers(context, placementId, false, forShow, false);
        return units != null && units.size() > 0 ? units.get(0) : null;
    }

    /**
     * Takes a unit that is being shown out of the cache.
     */
    public void markUsed(AdUnit unit) {
        OfferManager.getInstance().onOfferUsed(context, unit);
    }

    /**
     * After a show the reload countdown of the shown offer no longer applies.
     */
    public synchronized void consumeSlot() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        currentPrice = 0.0d;
        currentRequestId = "";
    }

    /**
     * Ends the handler's loads, so it is no longer busy: running loaders are stopped and
     * forgotten.
     */
    public void markDone() {
        for (BaseBidLoader loader : loaders.values()) {
            loader.destroyed = true;
            SessionManager.getInstance().mainHandler.removeCallbacks(loader.timeoutTask);
        }
        loaders.clear();
    }
}

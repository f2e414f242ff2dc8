/*
 * Adapts the bidding base handler to load one splash ad directly through a network adapter,
 * created from the class name the ad source names. startLoad creates a fresh AdLoadSession, builds
 * tracking info, creates the adapter and starts its load with a session Listener. createLoader
 * instead builds an AdCallbackImpl for the bidding path. Base-handler callbacks are forwarded to
 * the AdLoadRequest carried in the AdRequestInfo task, and peekCachedAd prefers the session's
 * cached unit over the base cache. Each BaseTask passed in must be an AdRequestInfo, or the casts
 * throw.
 */
package ads.loader2;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import ad.adx.cache.AdxPreloadManager;

import ad.bidding.AdError2;
import ad.bidding.BaseAdHandler;
import ad.bidding.BaseBidLoader;
import ad.bidding.BaseTask;
import ad.bidding.ExtraParamsManager;

import ad.bidding2.AdUnit;
import ad.bidding2.BidUnit;

import ads.config.AdUtils;

import ads.loader.SessionManager;

import ads.model.AdLoader;
import ads.model.AdSource;

import ads.util.AdFormatUtil;
import ads.util.AdapterLoader;

import splash.ad.AdNetworkWrapper;

public final class AdLoaderImpl
    extends BaseAdHandler {

    /**
     * Only the latest session is kept; each startLoad replaces it, so isReady and peekCachedAd
     * describe the most recent load only.
     */
    public AdLoadSession session;

    public AdLoaderImpl(Context context, String bidToken) {
        super(context, bidToken);
    }

    @Override
    public final void onError(BaseTask task, AdError2 adError) {
        AdLoadRequest requestTask = ((AdRequestInfo) task).session;
        if (requestTask != null) {
            requestTask.fail(adError);
        }
    }

    /**
     * existingOnly reaches only the base lookup; the session's own ad is returned regardless of
     * it.
     */
    @Override
    public final AdUnit peekCachedAd(Context context, boolean existingOnly) {
        AdLoadSession s = session;
        AdUnit res = null;
        if (s != null) {
            AdUnit ad = s.cachedAd;
            // An ad with a positive errorCode counts as unusable, and the lookup falls back to the
            // base handler.
            if (ad == null || ad.errorCode > 0) {
                ad = null;
            }
            res = ad;
        }

        if (res != null) {
            return res;
        }

        return super.peekCachedAd(context, existingOnly);
    }

    @Override
    public final void setPlacementId(String adUnitId, BaseTask task) {
        AdLoadRequest requestTask = ((AdRequestInfo) task).session;
        if (requestTask != null) {
            requestTask.adUnitId = adUnitId;
        }
    }

    @Override
    public final void onAdLoaded(BaseTask task) {
        AdLoadRequest requestTask = ((AdRequestInfo) task).session;
        if (requestTask != null) {
            requestTask.finish();
        }
    }

    @Override
    public final boolean startLoad(String adType, String adCallback, BaseTask task) {
        AdRequestInfo info = (AdRequestInfo) task;

        // The session is built from the handler's own context field, because the local context
        // declared below does not exist yet; the adapter later receives info.appContext instead.
        AdLoadSession session = new AdLoadSession(context);
        this.session = session;

        Context context = info.appContext;
        AdSource callback = info.callback;
        AdLoadRequest requestTask = info.session;
        // The priority field carries the fetch timeout in milliseconds, the same way createLoader
        // uses it.
        int timeout = info.priority;

        session.loadRequest = requestTask;

        SessionManager.getInstance();
        SessionManager.checkAdSourceId(callback.getAdSourceId());

        BidUnit unitInfo = new BidUnit();
        unitInfo.adUnitId = adType;
        unitInfo.placementId = adCallback;
        unitInfo.networkFirmId = callback.getNetworkFirmId();
        unitInfo.adType = "4";
        // An empty ad source id is recorded as "0".
        unitInfo.unitId = TextUtils.isEmpty(callback.getAdSourceId()) ? "0" : callback.getAdSourceId();
        unitInfo.channel = "0";
        unitInfo.isLoad = true;

        try {
            AdLoader source = AdapterLoader.createAdapter(callback.getClassName());

            if (source instanceof AdNetworkWrapper) {
                AdNetworkWrapper adapter = (AdNetworkWrapper) source;

                ((AdNetworkWrapper) adapter).setFetchAdTimeout(timeout);
                // Marks the load as in flight, which makes isReady return true until a listener
                // callback clears it, and resets failed so the Listener's callbacks are acted on.
                session.loaded = true;
                session.failed = false;
                session.startTime = SystemClock.elapsedRealtime();
                unitInfo.networkName = adapter.getNetworkName();
                unitInfo.autoRequest = 2;
                adapter.setTrackingInfo(unitInfo);
                AdFormatUtil.track(unitInfo, "request", "start", "");
                AdxPreloadManager.getInstance(session.appContext).dispatchRequestSimple(10, unitInfo);
                AdxPreloadManager.getInstance(session.appContext).dispatchRequestSimple(1, unitInfo);
                adapter.internalLoad(context, callback.getRequestParamMap(), ExtraParamsManager.getInstance().getItemMap(adType), session.new Listener((AdNetworkWrapper) adapter));
            } else {
                // A source of any other type goes to the catch block below, so it fails the
                // request the same way a load exception does.
                throw new Exception("The class isn't instanceof CustomSplashAdapter");
            }
        } catch (Throwable e) {
            // On any failure, including internalLoad itself throwing, the request fails with code
            // 2002 and the exception message. The session then drops the request so a later
            // DispatchTask cannot finish it.
            if (session.loadRequest != null) {
                AdError2 error = AdUtils.createAdError("2002", "", e.getMessage());
                session.loadRequest.fail(error);
            }
            session.loadRequest = null;
        }

        // Returns true even when loading failed; failure is reported only through the request.
        return true;
    }

    @Override
    public final BaseBidLoader createLoader(BaseTask task) {
        AdRequestInfo info = (AdRequestInfo) task;

        AdCallbackImpl callback = new AdCallbackImpl(info.appContext);

        callback.timeoutMillis = info.priority;
        callback.requestTask = info.session;
        callback.sandbox = info.enabled;

        return callback;
    }

    /**
     * Ready means a session exists whose load is still in flight. Both listener outcomes clear
     * loaded, so this returns false after a successful load as well.
     */
    @Override
    public final boolean isReady() {
        AdLoadSession session = this.session;

        if (session != null && session.loaded) {
        } else {
            return false;
        }
        return true;
    }
}

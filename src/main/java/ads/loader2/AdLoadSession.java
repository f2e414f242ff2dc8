/*
 * Holds the state of one splash ad load: its start time, loaded and failed flags, the resulting
 * cached AdUnit and the AdLoadRequest to notify. AdLoaderImpl.startLoad creates a session and
 * hands a Listener to the network adapter. The listener records tracking events, then posts a
 * PlacementTask on failure or a DispatchTask that finishes the request on success, both on the
 * main thread. Once either path has run, failed is true, so any further adapter callbacks are
 * ignored.
 */
package ads.loader2;

import android.content.Context;
import android.os.SystemClock;

import ad.adx.cache.AdxPreloadManager;

import ad.bidding.AdError2;

import ad.bidding2.AdUnit;

import ads.config.AdUtils;

import ads.loader.PlacementTask;
import ads.loader.SessionManager;

import ads.model.AdLoadCallback;
import ads.model.NetworkAdapter;

import ads.util.AdFormatUtil;

import splash.ad.AdNetworkWrapper;

public final class AdLoadSession {

    /**
     * Stored as the application context rather than the context the caller passed in.
     */
    public Context appContext;
    public long startTime;
    /**
     * Set to true by startLoad while the load is in flight and cleared by either listener outcome;
     * AdLoaderImpl.isReady reads it.
     */
    public boolean loaded;
    /**
     * Acts as a done flag: it is set on success as well as on failure, to block repeated
     * callbacks.
     */
    public boolean failed;

    public AdUnit cachedAd;
    public AdLoadRequest loadRequest;

    public AdLoadSession(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public final class Listener
        implements AdLoadCallback {

        public AdNetworkWrapper adapter;

        public Listener(AdNetworkWrapper adapter) {
            this.adapter = adapter;
        }

        @Override
        public final void onAdStatusChange(String status, String error) {
            AdLoadSession session = AdLoadSession.this;
            AdNetworkWrapper unit = adapter;
            // The error is built even when the session has already ended and it will be ignored.
            AdError2 adError = AdUtils.createAdError("4001", status, error);
            if (!session.failed) {
                if (unit != null) {
                    AdFormatUtil.track(unit.getTrackingInfo(), "request_result", "fail", adError.getDetailMessage());
                }
                session.failed = true;
                session.loaded = false;
                SessionManager.getInstance().runOnMainThread(new PlacementTask(session, unit, adError));
            }
        }

        @Override
        public final void onNetworkAdsLoaded(NetworkAdapter... ads) {
            AdLoadSession session = AdLoadSession.this;
            AdNetworkWrapper unit = adapter;

            if (!session.failed) {
                if (unit != null) {
                    // Fill time is measured on the elapsedRealtime clock against the startTime set
                    // in startLoad. For example, a load started at 1000 ms and filled at 1450 ms
                    // gives 450.
                    unit.getTrackingInfo().filledTime = SystemClock.elapsedRealtime() - session.startTime;
                    unit.getTrackingInfo().placementName = unit.getNetworkPlacementId();
                    AdFormatUtil.track(unit.getTrackingInfo(), "request_result", "success", "");
                    AdxPreloadManager.getInstance(session.appContext).dispatchRequestSimple(12, unit.getTrackingInfo());
                    AdxPreloadManager.getInstance(session.appContext).dispatchRequestSimple(2, unit.getTrackingInfo());
                    AdUnit unitGroup = new AdUnit();
                    unitGroup.adapter = unit;
                    unitGroup.markLoaded(System.currentTimeMillis());
                    // The cached unit is valid for 600000 ms, which is ten minutes, and the cache
                    // window is given the same length.
                    unitGroup.validDuration = 600000L;
                    unitGroup.placement = unit.getTrackingInfo().placementId;
                    unitGroup.cacheWindow = 600000L;
                    session.cachedAd = unitGroup;
                }
                session.failed = true;
                session.loaded = false;
                SessionManager.getInstance().runOnMainThread(new DispatchTask(session));
            }
        }

        @Override
        public final void onAdDataLoaded() {}
    }
}

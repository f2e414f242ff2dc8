/*
 * Shows a loaded splash ad held by an AdUnit. The first part runs on whichever thread executes the
 * runnable. It points the adapter at the current activity, stamps the tracking info with the
 * loader's request id and a new bid token, marks the offer used and dispatches a show event. It
 * then posts the actual display to the main thread, attaching a download listener when
 * SessionManager has a device-info initializer. showListener receives the show callbacks through
 * the AdCache wrapper.
 */
package ads.loader2;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.Objects;

import ad.bidding.OfferManager;

import ad.bidding2.AdUnit;
import ad.bidding2.BidUnit;

import ad.adx.cache.AdxPreloadManager;

import ads.core.AdCache;

import ads.loader.SessionManager;

import ads.model.AdPlacementInfo;
import ads.model.DeviceInfoInitializer;

import ads.util.AdFormatUtil;
import ads.util.TrackingHelper;

import splash.ad.AdNetworkWrapper;

public final class AdShowRunnable
    implements Runnable {

    public final AdLoaderImpl adLoader;
    public final AdUnit unitGroup;
    public final Activity activity;
    public final AdPlacementInfo adSource;
    public final AdStateBase showListener;
    public final ViewGroup container;

    public AdShowRunnable(AdLoaderImpl loader, AdUnit unitGroup, Activity activity, AdPlacementInfo adSource, AdStateBase showListener, ViewGroup container) {
        this.adLoader = loader;
        this.unitGroup = unitGroup;
        this.activity = activity;
        this.adSource = adSource;
        this.showListener = showListener;
        this.container = container;
    }

    @Override
    public final void run() {
        // unitGroup.adapter must be an AdNetworkWrapper; any other adapter throws
        // ClassCastException here.
        AdNetworkWrapper adapter = (AdNetworkWrapper) unitGroup.adapter;

        Activity activity = this.activity;
        if (activity != null) {
            adapter.refreshActivityContext(activity);
        }

        BidUnit unitInfo = adapter.getTrackingInfo();
        // One timestamp is used for both the bid token and the dispatched show event, so the two
        // match.
        long time = System.currentTimeMillis();
        // Without tracking info the stamping is skipped, but the event below is still dispatched
        // with a null unit.
        if (unitInfo != null) {
            unitInfo.newRequestId = adLoader.requestId;
            unitInfo.bidToken = AdFormatUtil.createBidToken(unitInfo.placementId, unitInfo.unitId, time);
            TrackingHelper.fillCacheCounts(adLoader.context, unitInfo);
        }

        // Only an adapter with unit group info counts as using up a bidding offer.
        if (adapter.getUnitGroupInfo() != null) {
            OfferManager.getInstance().onOfferUsed(adLoader.context, unitGroup);
        }

        AdxPreloadManager.getInstance(adLoader.context).dispatchRequest(13, unitInfo, adapter.getUnitGroupInfo(), time);

        SessionManager.getInstance().runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                DeviceInfoInitializer initializer = SessionManager.getInstance().getDeviceInfoInitializer();
                if (initializer != null) {
                    adapter.setAdDownloadListener(initializer.createDownloadListener(adapter, null, adSource));
                }

                Objects.requireNonNull(AdShowRunnable.this);
                adapter.isSupportCustomSkipView();

                // activity is the field captured in the constructor and may be null;
                // refreshActivityContext above ran only when it was non-null.
                adapter.internalShow(activity, container, new AdCache(adapter, showListener));

                Objects.requireNonNull(AdShowRunnable.this);
            }
        });
    }
}

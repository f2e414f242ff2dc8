/*
 * Loads native ads for one placement and turns a loaded offer into a NativeAd. The constructor
 * gets or creates the EventAdapter stored in pathData under the placementId, which other loaders
 * for that placement share. load sends a request with internalListener, which relays load success
 * and error to the caller's listener on the main thread. createNativeAd then takes the first offer
 * for the placement, removes it from the offer and bid caches, and wraps it, returning null when
 * no suitable offer is present.
 */
package app.nativead;

import ads.core.AdCache;

import android.app.Activity;
import android.content.Context;

import com.anythink.nativead.api.NativeAd;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import ads.model.AdReporter;
import ads.model.NetworkAdapter;

import ad.bidding.OfferManager;
import ad.bidding.AdError2;
import ad.bidding.BaseAdHandler;
import ad.bidding.ExtraParamsManager;

import ads.storage.AdCacheManager;

import ad.bidding2.AdUnit;
import ad.bidding2.BidUnit;

import adapter.EventAdapter;
import adapter.BridgeRequest;

import ad.base.NonPreloadAdBase;

import ads.loader.SessionManager;

import ad.base.NativeAdItem;

public class NativeAdLoader {

    public WeakReference<Activity> activityRef;
    public Context appContext;
    public EventAdapter adCache;
    public NativeLoadListener listener;
    public String placementId;

    /**
     * onLoadError calls markDone on the calling thread before posting. Both methods read listener
     * inside the posted Runnable, so a null listener drops the event.
     */
    public NativeLoadListener internalListener = new NativeLoadListener() {

        @Override
        public final void onLoadError(final AdError2 adError) {
            if (adCache != null) {
                adCache.markDone();
            }
            SessionManager.getInstance().runOnMainThread(new Runnable() {

                @Override
                public final void run() {
                    if (listener != null) {
                        listener.onLoadError(adError);
                    }
                }
            });
        }

        @Override
        public final void onLoadSuccess() {
            SessionManager.getInstance().runOnMainThread(new Runnable() {

                @Override
                public final void run() {
                    if (listener != null) {
                        listener.onLoadSuccess();
                    }
                }
            });
        }
    };

    /**
     * activityRef stays null when the loader was built from a non-Activity context, so appContext
     * is returned then, just as it is once the Activity has been collected.
     */
    private Context getContext() {
        if (activityRef != null) {
            Context activity = activityRef.get();
            if (activity != null) {
                return activity;
            }
        }
        return appContext;
    }

    public NativeAdLoader(Context context, String placementId, final NativeLoadListener listener) {
        appContext = context.getApplicationContext();
        if (context instanceof Activity) {
            activityRef = new WeakReference<Activity>((Activity) context);
        }
        this.placementId = placementId;
        this.listener = listener;
        // A missing entry, or one of another handler type, is replaced by a new EventAdapter
        // stored under the placementId.
        BaseAdHandler eventAdapter = (BaseAdHandler) ((ConcurrentHashMap) ExtraParamsManager.getInstance().pathData).get(placementId);
        if (eventAdapter == null || !(eventAdapter instanceof EventAdapter)) {
            eventAdapter = new EventAdapter(context, placementId);
            ((ConcurrentHashMap) ExtraParamsManager.getInstance().pathData).put(placementId, eventAdapter);
        }
        adCache = (EventAdapter) eventAdapter;
    }

    public void load() {
        AdReporter.report(placementId, "native", "load", "start", "");

        BaseAdHandler eventAdapter = adCache;
        Context context = getContext();
        NativeLoadListener loadListener = internalListener;
        BridgeRequest request = new BridgeRequest();
        request.context = context;
        request.listener = loadListener;
        // The adapter's own context and placementId are passed here, while the current context
        // travels inside the request.
        eventAdapter.request(eventAdapter.context, "0", eventAdapter.placementId, request);
    }

    public NativeAd createNativeAd() {

        BaseAdHandler eventAdapter = adCache;
        AdUnit adUnit = OfferManager.getInstance().getFirstOffer(eventAdapter.context, eventAdapter.placementId);
        NetworkAdapter tracker;
        // The first offer is used only when its tracker is a NativeAdItem and its adapter a
        // NonPreloadAdBase. Otherwise null is returned and the offer is left in place.
        if (adUnit != null && (tracker = adUnit.tracker) instanceof NativeAdItem && adUnit.adapter instanceof NonPreloadAdBase) {
            // Removing the offer from OfferManager and its bid from the memory cache keeps a later
            // call from returning the same ad. For networkFirmId 66, the stored cache under its
            // requestTag is cleared as well.
            BidUnit adInfo = tracker.getDetail();
            adInfo.scenario = "";
            OfferManager.getInstance().removeOffer(eventAdapter.placementId, adInfo.unitId, adUnit);
            AdCache.getMemoryInstance().removeBid(adInfo.unitId, adInfo.networkFirmId);
            if (adInfo.networkFirmId == 66) {
                AdCacheManager.getInstance().clearCache(SessionManager.getInstance().context, adInfo.requestTag);
            }
        } else {
            adUnit = null;
        }
        if (adUnit != null) {
            // The NativeAd is built with the live Activity when there is one, otherwise with
            // appContext.
            return new NativeAd(getContext(), placementId, adUnit);
        }
        return null;
    }
}

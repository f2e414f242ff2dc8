/*
 * FrameLayout that hosts one network banner view for a placement and drives loading, showing and
 * timed refresh. setPlacementId binds it to a BannerAdapter that all views of that placement share
 * through ExtraParamsManager's map, and requestAd asks that adapter to load. Cached offers from
 * OfferManager are swapped in by AdLoadTask, or by handleVisibility when the view becomes visible.
 * An ad is shown only when attachedToWindow, windowVisibility and getVisibility() all say visible.
 * mRefreshStatus and showAdRunnable, posted on SessionManager's main handler, order the refreshes.
 */
package app.banner;

import ads.config.AdUtils;
import ads.config2.AdSettingResult;
import ads.config2.AdSettingStore;
import ads.loader.SessionManager;
import ads.model.AdLoader;
import ads.model.AdPlacementInfo;
import ads.model.DeviceInfoInitializer;
import ads.task.TaskExecutor;
import ads.util.AdFormatUtil;
import ads.util.TrackingHelper;

import ad.adx.cache.AdxPreloadManager;
import ad.bidding.AdCacheManager;
import ad.bidding.BaseAdHandler;
import ad.bidding.OfferManager;
import ad.bidding.ExtraParamsManager;
import ad.bidding2.AdUnit;
import ad.bidding2.BidUnit;

import app.ads.AdEventHandler;
import app.ads.AdRequestParams;
import app.ads.BannerAdapter;
import ads.BannerLoadCallback;

import adapter.FeedbackPayload;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class BannerView extends FrameLayout {
    public final String logTag = BannerView.class.getSimpleName();
    public BannerAdListener bannerAdListener;
    /**
     * Shared per placement id and also used as the lock for ad swaps; it stays null until
     * setPlacementId, and requests then fail with 3001.
     */
    public BannerAdapter handler;
    /**
     * The ad currently displayed; an earlier ad is destroyed when a different one replaces it.
     */
    public FeedbackPayload adTrackable;
    public AdPlacementInfo adDownloadListener;
    /**
     * Changes only when setScenario accepts a value; it is copied into the tracking info on every
     * show.
     */
    public String scenario = "";
    public boolean attachedToWindow = false;
    /**
     * Both onWindowVisibilityChanged and setVisibility write it through handleVisibility, so the
     * view's own visibility also overwrites it.
     */
    public int windowVisibility = VISIBLE;
    /**
     * AdLoadTask clears it before each attempt, and handleVisibility swaps in a cached offer only
     * while it is false.
     */
    public boolean isDisplayed = false;
    // 1: idle, 2: refresh scheduled, 3: refresh due while the banner was not visible
    public int mRefreshStatus = 1;

    public String placementId;

    public BannerView(Context context) {
        super(context);
    }


    /**
     * Records the new value and returns if no adapter is bound. When everything is visible and an
     * ad is cached or shown, it re-arms the refresh if the adapter is not ready, and it displays a
     * cached offer if nothing has been displayed yet.
     */
    public final void handleVisibility(int visibility) {
        windowVisibility = visibility;
        if (handler == null) return;

        synchronized (handler){
            if (visibility == VISIBLE && attachedToWindow && getVisibility() == VISIBLE) {
                AdUnit adUnit = OfferManager.getInstance().getFirstOffer(getContext(), placementId);
                FeedbackPayload ad = adUnit != null && adUnit.adapter instanceof FeedbackPayload ? (FeedbackPayload) adUnit.adapter : null;
                if (ad != null || adTrackable != null) {
                    if (handler != null && !handler.isReady()) {
                        scheduleShow(showAdRunnable);
                    }
                }

                // Because isDisplayed stays true after a show, toggling visibility does not
                // replace a shown ad; it only fills the slot after AdLoadTask left it empty.
                boolean show = !isDisplayed && (attachedToWindow && windowVisibility == VISIBLE);
                if (show && ad != null && getVisibility() == VISIBLE) {
                    adUnit.setErrorCode(adUnit.errorCode + 1);
                    View bannerView = ad.getBannerView();
                    if (bannerView != null && bannerView.getParent() != null && bannerView.getParent() != this) {
                        Log.i(logTag, "Banner View already add in other parent!");
                        ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                    }

                    if (adTrackable != null && adTrackable != ad) {
                        adTrackable.destory();
                    }
                    adTrackable = ad;
                    if (bannerView != null) {
                        adTrackable.getTrackingInfo().scenario = scenario;
                        // autoShow from the last requestAd takes the place of AdLoadTask's
                        // fromRefresh here.
                        ad.setAdEventListener(new AdEventHandler(adEventCallback, ad, autoShow));

                        reportAdLoaded(getContext().getApplicationContext(), adUnit, autoShow);

                        DeviceInfoInitializer deviceInfoInitializer = SessionManager.getInstance().getDeviceInfoInitializer();
                        if (deviceInfoInitializer != null) {
                            ad.setAdDownloadListener(deviceInfoInitializer.createDownloadListener(ad, null, adDownloadListener));
                        }

                        int indexOfChild = BannerView.this.indexOfChild(bannerView);
                        if (indexOfChild < 0) {
                            removeAllViews();
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.gravity = Gravity.CENTER;
                            bannerView.setLayoutParams(layoutParams);
                            addView(bannerView, layoutParams);
                        } else {
                            for (int index = indexOfChild - 1; index >= 0; index--) {
                                removeViewAt(index);
                            }
                        }
                    } else {
                        Log.e(logTag, "Network's banner view = null. Did you call destroy()?");
                    }

                    handler.markUsed(adUnit);
                    isDisplayed = true;
                }
            }
        }
    }

    /**
     * Refresh timer body: loads again with autoShow true when visible. Otherwise it sets status 3,
     * so the next scheduleShow requests at once instead of arming a timer.
     */
    public Runnable showAdRunnable = new Runnable() {
        @Override
        public final void run() {
            if (windowVisibility == VISIBLE && attachedToWindow && getVisibility() == VISIBLE) {
                requestAd(true);
            } else {
                mRefreshStatus = 3;
            }

        }
    };
    public BannerLoadCallback adEventCallback = new BannerEventCallback(this);
    public boolean autoShow = false;

    /**
     * Cancels any pending refresh and resets mRefreshStatus to 1 before loading, so a later
     * scheduleShow can arm a new timer. With no bound adapter, failure 3001 goes straight to the
     * callback.
     */
    public final void requestAd(boolean autoShow) {
        this.autoShow = autoShow;
        if (handler != null) {
            Runnable runnable = showAdRunnable;
            mRefreshStatus = 1;
            SessionManager.getInstance().mainHandler.removeCallbacks(runnable);
        }

        if (handler != null) {
            Context context = getContext();
            AdRequestParams adRequestParams = new AdRequestParams();
            adRequestParams.adCallback = this;
            adRequestParams.listener = adEventCallback;
            adRequestParams.context = context;
            adRequestParams.enabled = autoShow;
            handler.request(handler.context, "2", handler.placementId, adRequestParams);

        } else {
            ((BannerEventCallback) adEventCallback).onAdLoadResult(autoShow, AdUtils.createAdError("3001", "", ""));
        }
    }

    /**
     * Accepts only exactly 14 ASCII letters or digits. For example, "abc123XYZ00000" is stored,
     * while "abc", or a 14-character value containing '-', is logged and ignored, leaving the
     * previous scenario in place.
     */
    public void setScenario(String scenario) {
        boolean hasInvalidateScenario = TextUtils.isEmpty(scenario) || scenario.length() != 14;
        boolean isValid = true;
        if (hasInvalidateScenario) {
            Log.e("anythink", "Invalid Scenario(" + scenario + "):Scenario'length isn't 14");
            isValid = false;
        } else {
            if (!Pattern.matches("^[A-Za-z0-9]+$", scenario)) {
                Log.e("anythink", "Invalid Scenario(" + scenario + "):Scenario contains some characters that are not in the [" + "A-Za-z0-9]");
                isValid = false;
            }
        }

        if (isValid) {
            this.scenario = scenario;
        }

    }

    /**
     * Sets the request id and, if missing, a bid token built from format, unit and the current
     * time. It then posts work that records cache counts, dispatches the request event, consumes
     * the offer and, for adapters without their own impression callback, posts an
     * AdImpressionTask.
     */
    public final void reportAdLoaded(final Context context, final AdUnit adUnit, final boolean autoShow) {
        final AdLoader adObject = adUnit.adapter;
        final BidUnit trackingInfo = adObject.getTrackingInfo();
        String placementId = trackingInfo.placementId;
        trackingInfo.newRequestId = AdCacheManager.getInstance().getActiveUnitId(placementId);
        final long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(trackingInfo.bidToken)) {
            trackingInfo.bidToken = AdFormatUtil.generateId(trackingInfo.adFormatId, trackingInfo.unitId, currentTimeMillis);
        }

        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                if (trackingInfo != null) {
                    TrackingHelper.fillCacheCounts(BannerView.this.getContext(), trackingInfo);
                    AdxPreloadManager.getInstance(context).dispatchRequest(13, trackingInfo, adObject.getUnitGroupInfo(), currentTimeMillis);
                    OfferManager.getInstance().onOfferUsed(context.getApplicationContext(), adUnit);
                    if (!adObject.supportImpressionCallback()) {
                        BidUnit impressionInfo = adObject.getTrackingInfo();
                        TaskExecutor.getInstance().postDelayed(new AdImpressionTask(BannerView.this, impressionInfo, context, adObject, autoShow), 0L);
                    }
                }
            }
        };
        TaskExecutor.getInstance().postDelayed(runnable, 0L);
    }

    /**
     * Stores the listener for future ads and rewires the current ad at once; without a
     * DeviceInfoInitializer the current ad keeps its old download listener.
     */
    public void setAdDownloadListener(AdPlacementInfo listener) {
        this.adDownloadListener = listener;
        FeedbackPayload ad = adTrackable;
        if (ad != null) {
            DeviceInfoInitializer deviceInfoInitializer = SessionManager.getInstance().getDeviceInfoInitializer();
            if (deviceInfoInitializer != null) {
                ad.setAdDownloadListener(deviceInfoInitializer.createDownloadListener(ad, null, adDownloadListener));
            }
        }

    }

    /**
     * In state 1 it cancels any pending timer and, if the placement's setting has showType 1,
     * re-posts it after delayMillis and moves to state 2. For example, delayMillis 30000 means a
     * refresh in 30 s. A missing setting or another showType leaves state 1 with no timer. State 2
     * does nothing, so an armed timer is never restarted, and state 3 requests immediately.
     */
    public final void scheduleShow(Runnable runnable) {
        if (mRefreshStatus == 1) {
            SessionManager.getInstance().mainHandler.removeCallbacks(runnable);
            AdSettingStore settingStore = AdSettingStore.getInstance(this.getContext().getApplicationContext());
            AdSettingResult adSettingResult = settingStore.getSetting(placementId);
            if (adSettingResult != null) {
                if (adSettingResult.showType == 1) {
                    mRefreshStatus = 2;
                    SessionManager.getInstance().mainHandler.postDelayed(runnable, adSettingResult.delayMillis);
                }
            }

        }

        if (mRefreshStatus == 3) {
            requestAd(true);
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachedToWindow = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attachedToWindow = false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Regaining focus while fully visible re-arms the refresh if the adapter is not ready.
        if (windowVisibility == VISIBLE && attachedToWindow && getVisibility() == VISIBLE) {
            if (hasWindowFocus) {
                BaseAdHandler baseAdHandler = handler;
                if (baseAdHandler != null && !baseAdHandler.isReady()) {
                    scheduleShow(showAdRunnable);
                }
            }
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        handleVisibility(visibility);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        handleVisibility(visibility);
    }

    public void setBannerAdListener(BannerAdListener bannerAdListener) {
        this.bannerAdListener = bannerAdListener;
    }

    public void setPlacementId(String placementId) {
        Context context = getContext();
        // Reuses the adapter registered for this id; a missing or non-BannerAdapter entry is
        // replaced with a new BannerAdapter, so views with the same id share one adapter and its
        // lock.
        BaseAdHandler adHandler = (BaseAdHandler) ((ConcurrentHashMap) ExtraParamsManager.getInstance().handlerMap).get(placementId);
        if (adHandler == null || !(adHandler instanceof BannerAdapter)) {
            adHandler = new BannerAdapter(context, placementId);
            ((ConcurrentHashMap) ExtraParamsManager.getInstance().handlerMap).put(placementId, adHandler);
        }

        handler = (BannerAdapter) adHandler;
        this.placementId = placementId;
    }

    /**
     * Extras are stored per placement id, so setPlacementId must come first; otherwise the call
     * only logs an error.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
        if (TextUtils.isEmpty(placementId)) {
            Log.e(logTag, "You must set unit Id first.");
        } else {
            ExtraParamsManager.getInstance().putLocalExtra(placementId, localExtra);
        }
    }

}

/*
 * Waits a fixed time and then reloads an offer through its network adapter. onFinish builds an
 * AdLoader from adSource, resets and reuses trackingInfo, reports the request start, clears the
 * placement's OfferManager entry and loads with a LoadCallback. That callback reports the first
 * success or failure once through the shared loaded flag. It stores loaded adapters in
 * OfferManager and releases the adapter's load resources. onTick does nothing, so only expiry
 * matters.
 */
package ad.bidding;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import ad.adx.cache.AdxPreloadManager;
import ad.adx.cache.ReportSender;
import ad.bidding2.AdOffer;
import ad.bidding2.BidUnit;
import ads.config.AdUtils;
import ads.config2.AdSettingResult;
import ads.loader.SessionManager;
import ads.loader.TrackableAd;
import ads.model.AdLoadCallback;
import ads.model.AdLoader;
import ads.model.NetworkAdapter;
import ads.util.AdFormatUtil;
import ads.util.AdapterLoader;

public final class LoadCountDownTimer extends CountDownTimer {
    public AdSettingResult adInfo;
    /**
     * Set by whichever of onAdLoaded or onAdRequestFailed runs first, so later outcomes of the
     * same load are not reported again.
     */
    public boolean loaded = false;
    public AdOffer adSource;
    public BidUnit trackingInfo;

    public LoadCountDownTimer(long millisInFuture, long countDownInterval, AdOffer sourceInfo, BidUnit trackingInfo) {
        super(millisInFuture, countDownInterval);
        this.adSource = sourceInfo;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        // Expiry does nothing when the offer, tracking data, session context or an adapter for the
        // offer is missing.
        if (adSource != null && trackingInfo != null) {
            Context context = SessionManager.getInstance().context;
            if (context != null) {
                AdLoader adLoader = AdapterLoader.createAdapterFromUnit(adSource);
                if (adLoader != null) {
                    // trackingInfo is reused across loads, so its flags are reset before the
                    // adapter receives it.
                    trackingInfo.autoRequest = 1;
                    trackingInfo.status = 0;
                    trackingInfo.flag = 0;
                    adLoader.setTrackingInfo(trackingInfo);
                    adLoader.setUnitGroupInfo(adSource);
                    long startTime = SystemClock.elapsedRealtime();
                    AdxPreloadManager.getInstance(context).dispatchRequestSimple(1, trackingInfo);
                    AdFormatUtil.logEvent(trackingInfo, "request", "start", "");
                    // Settings are read again at expiry, so the load uses the placement's current
                    // setting rather than one captured earlier.
                    adInfo = ads.config2.AdSettingStore.getInstance(SessionManager.getInstance().context).getSetting(trackingInfo.placement);
                    OfferManager.getInstance().clearPlacementEntry(trackingInfo.placement, trackingInfo.unitId);
                    // Reset before internalLoad so the callbacks of this load can report their
                    // outcome.
                    loaded = false;
                    Map itemMap = ExtraParamsManager.getInstance().getItemMap(trackingInfo.placement);
                    adLoader.internalLoad(context, adInfo.resolveRequest(trackingInfo.placement, trackingInfo.unitKey, adLoader.getUnitGroupInfo()), itemMap, new LoadCallback(startTime, adLoader, (byte) 0));
                }
            }
        }
    }

    public final class LoadCallback implements AdLoadCallback {
        public long startTime;
        public AdLoader adRequest;

        public LoadCallback(long startTime, AdLoader adLoader, byte marker) {
            this.startTime = startTime;
            this.adRequest = adLoader;
        }

        @Override
        public final void onNetworkAdsLoaded(NetworkAdapter... networkAdapterArr) {
            // A null adapter array is passed on as a null list; the adapter's load resources are
            // released after the outcome is handled.
            LoadCountDownTimer.this.onAdLoaded(startTime, adRequest, networkAdapterArr != null ? Arrays.asList(networkAdapterArr) : null);
            if (adRequest != null) {
                adRequest.releaseLoadResource();
            }
        }

        @Override
        public final void onAdStatusChange(String str, String str2) {
            // Any status change is treated as a failure with error code 4001 built from the two
            // strings.
            LoadCountDownTimer.this.onAdRequestFailed(startTime, adRequest, AdUtils.createAdError("4001", str, str2));
            if (adRequest != null) {
                adRequest.releaseLoadResource();
            }
        }

        @Override
        public final void onAdDataLoaded() {
            // Records how long after the request start the ad data arrived, in elapsedRealtime
            // milliseconds.
            adRequest.getTrackingInfo().dataLoadTime = SystemClock.elapsedRealtime() - startTime;
        }
    }

    private void onAdLoaded(long startTime, AdLoader adLoader, List<NetworkAdapter> list) {
        BidUnit trackingInfo = adLoader.getTrackingInfo();
        if (!loaded) {
            loaded = true;
            trackingInfo.filledTime = SystemClock.elapsedRealtime() - startTime;
            AdxPreloadManager.getInstance(SessionManager.getInstance().context).dispatchRequestSimple(2, trackingInfo);
            AdFormatUtil.logEvent(trackingInfo, "request_result", "success", "");
        }
        // Adapters are stored on every success call, even after the first success was reported,
        // with adSource.loadTime passed along.
        OfferManager.getInstance().getOrCreateEntry(trackingInfo.placement, trackingInfo.clickCount, adLoader, list, adSource.loadTime);
    }

    private void onAdRequestFailed(long startTime, TrackableAd trackableAd, AdError2 adError) {
        BidUnit trackingInfo = trackableAd.getTrackingInfo();
        if (!loaded) {
            loaded = true;
            // Duration is measured from the elapsedRealtime start taken in onFinish.
            ReportSender.reportMediationRequest(trackingInfo, 0, adError, SystemClock.elapsedRealtime() - startTime);
            AdFormatUtil.logEvent(trackingInfo, "request_result", "fail", adError.getErrorMsg());
        }
    }
}

/*
 * Takes the first cached offer for the banner's placement and shows it if the banner is attached,
 * its window is visible and the view itself is visible. Showing means destroying the previous ad,
 * wiring event and download listeners, reporting the load, placing the network view as the view's
 * child, marking the offer used and scheduling the next refresh. With no usable offer it reports
 * error 4001 through onAdLoadResult; while hidden it only fires onLoadStart. All of this runs
 * under the lock of the placement's BannerAdapter, which handleVisibility also holds, so the two
 * swaps cannot interleave.
 */
package app.banner;

import ad.bidding.OfferManager;
import ad.bidding2.AdUnit;
import ad.bidding2.BidUnit;

import ads.config.AdUtils;
import ads.loader.SessionManager;
import ads.model.AdLoader;
import ads.model.DeviceInfoInitializer;

import app.ads.AdEventHandler;

import adapter.FeedbackPayload;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class AdLoadTask implements Runnable {
    public final BannerEventCallback callback;
    public final boolean fromRefresh;

    public AdLoadTask(BannerEventCallback callback, boolean fromRefresh) {
        this.callback = callback;
        this.fromRefresh = fromRefresh;
    }

    @Override
    public final void run() {
        synchronized (callback.bannerView.handler) {
            AdLoader previousAd = callback.bannerView.adTrackable;
            // The previous ad is destroyed only when a new ad is shown in its place.

            AdUnit offer = OfferManager.getInstance().getFirstOffer(callback.bannerView.getContext(), callback.bannerView.placementId);
            // Only a FeedbackPayload adapter can be displayed; any other adapter type is handled
            // as if there were no offer and ends in error 4001.
            FeedbackPayload ad = offer != null && offer.adapter instanceof FeedbackPayload ? (FeedbackPayload) offer.adapter : null;
            BannerEventCallback mainCallback = callback;
            BannerView bannerThis = mainCallback.bannerView;
            // Cleared before each attempt so that handleVisibility can still show the offer later
            // if this run does not display it.
            bannerThis.isDisplayed = false;
            if (ad != null) {
                boolean show = bannerThis.attachedToWindow && bannerThis.windowVisibility == View.VISIBLE;
                if (show && bannerThis.getVisibility() == View.VISIBLE) {
                    bannerThis.isDisplayed = true;
                    // The identity check keeps the ad from being destroyed when the same offer is
                    // returned again.
                    if (previousAd != null && previousAd != ad) {
                        previousAd.destory();
                    }
                    bannerThis.adTrackable = ad;
                    BannerAdListener bannerAdListener = bannerThis.bannerAdListener;
                    // onLoadStart is reported only for explicit loads; refresh-driven loads
                    // (fromRefresh true) stay silent.
                    if (bannerAdListener != null && !fromRefresh) {
                        bannerAdListener.onLoadStart();
                    }

                    // The offer's errorCode counter goes up by one on every show; handleVisibility
                    // increments it the same way.
                    offer.setErrorCode(offer.errorCode + 1);
                    View bannerView = ad.getBannerView();
                    if (bannerView != null) {
                        // adTrackable was just set to ad, so this stamps the new ad's tracking
                        // info with the current scenario before the load is reported.
                        BidUnit trackingInfo = bannerThis.adTrackable.getTrackingInfo();
                        trackingInfo.scenario = bannerThis.scenario;
                        ad.setAdEventListener(new AdEventHandler(bannerThis.adEventCallback, ad, fromRefresh));
                        bannerThis.reportAdLoaded(bannerThis.getContext().getApplicationContext(), offer, fromRefresh);
                        DeviceInfoInitializer deviceInfoInitializer = SessionManager.getInstance().getDeviceInfoInitializer();
                        if (deviceInfoInitializer != null) {
                            ad.setAdDownloadListener(deviceInfoInitializer.createDownloadListener(ad, null, bannerThis.adDownloadListener));
                        }

                        // If the network view is already a child, only the children in front of it
                        // are removed, counting down so indices stay valid. For example, children
                        // [A, B, view] give index 2; removing 1 and then 0 leaves [view].
                        // Otherwise all children are cleared and the view is added centred at
                        // wrap_content.
                        int index = bannerThis.indexOfChild(bannerView);
                        if (index < 0) {
                            bannerThis.removeAllViews();
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.gravity = Gravity.CENTER;
                            if (bannerView.getParent() != null && bannerView.getParent() != bannerThis) {
                                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                            }

                            bannerView.setLayoutParams(layoutParams);
                            bannerThis.addView(bannerView, layoutParams);
                        } else {
                            for (int arrangeIndex = index - 1; arrangeIndex >= 0; --arrangeIndex) {
                                bannerThis.removeViewAt(arrangeIndex);
                            }
                        }
                    } else {
                        Log.e(bannerThis.logTag, "Network's banner view = null. Did you call destroy()?");
                    }

                    // The offer is marked used even when the network view came back null.
                    bannerThis.handler.markUsed(offer);
                    if (bannerThis.handler != null) {
                        // Arms the next refresh; whether a timer starts depends on mRefreshStatus,
                        // as described at scheduleShow.
                        bannerThis.scheduleShow(bannerThis.showAdRunnable);
                    }
                } else {
                    bannerThis.isDisplayed = false;
                    BannerAdListener bannerAdListener = bannerThis.bannerAdListener;
                    if (bannerAdListener != null && !fromRefresh) {
                        bannerAdListener.onLoadStart();
                    }
                }
            } else {
                // No usable offer: onAdLoadResult marks the adapter done and posts a
                // BannerCallbackTask with error 4001 to the main thread.
                mainCallback.onAdLoadResult(fromRefresh, AdUtils.createAdError("4001", "", ""));
            }

        }
    }
}

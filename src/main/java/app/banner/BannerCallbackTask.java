/*
 * Delivers a load or show failure to the banner's listener. Then, if the banner is attached, its
 * window and view are visible and its adapter is not ready, it asks scheduleShow for another
 * attempt. BannerEventCallback.onAdLoadResult posts it to the main thread after marking the
 * adapter done.
 */
package app.banner;

import ad.bidding.AdError2;
import ad.bidding.BaseAdHandler;

import android.view.View;

public final class BannerCallbackTask implements Runnable {
    public final BannerEventCallback eventCallback;
    public final boolean isShow;
    public final AdError2 error;

    public BannerCallbackTask(BannerEventCallback eventCallback, boolean isShow, AdError2 adError) {
        this.eventCallback = eventCallback;
        this.isShow = isShow;
        this.error = adError;
    }

    @Override
    public final void run() {
        BannerAdListener bannerAdLifecycleListener = eventCallback.bannerView.bannerAdListener;
        if (bannerAdLifecycleListener != null) {
            // isShow carries the autoShow or fromRefresh flag given to onAdLoadResult, so refresh
            // failures arrive as show failures and explicit requests as load failures.
            if (isShow) {
                bannerAdLifecycleListener.onAdShowFailed(error);
            } else {
                bannerAdLifecycleListener.onAdLoadFailed(error);
            }
        }

        /**load/show fail*/
        boolean show = eventCallback.bannerView.handler != null && (eventCallback.bannerView.attachedToWindow
                && eventCallback.bannerView.windowVisibility == View.VISIBLE);
        if (show && eventCallback.bannerView.getVisibility() == View.VISIBLE) {
            String tag = eventCallback.bannerView.logTag;
            BaseAdHandler adHandler = eventCallback.bannerView.handler;
            if (adHandler != null && !adHandler.isReady()) {
                eventCallback.bannerView.scheduleShow(eventCallback.bannerView.showAdRunnable);
            }
        }
    }

}

/*
 * Request listener that BannerView passes to its adapter. On each load result it marks the
 * placement's adapter done, if one is bound, and then posts a BannerCallbackTask with the error to
 * the main thread.
 */
package app.banner;

import ad.bidding.AdError2;
import ad.bidding.BaseAdHandler;
import ads.loader.SessionManager;

import ads.BannerLoadCallback;

public final class BannerEventCallback implements BannerLoadCallback {

    public final BannerView bannerView;

    public BannerEventCallback(BannerView bannerView) {
        this.bannerView = bannerView;
    }

    public final void onAdLoadResult(boolean isShow, AdError2 adError) {
        BaseAdHandler handler = bannerView.handler;
        if (handler != null) {
            handler.markDone();
        }

        SessionManager.getInstance().runOnMainThread(new BannerCallbackTask(this, isShow, adError));
    }

}

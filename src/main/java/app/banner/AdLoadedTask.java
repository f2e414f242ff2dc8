/*
 * Runnable that tells the banner's listener, if one is set when it runs, that the given ad was
 * shown, passing the ad wrapped by AdInfo2.fromTrackable.
 */
package app.banner;

import adapter.FeedbackPayload;

import ads.loader.AdInfo2;

public final class AdLoadedTask implements Runnable {

    public final BannerEventCallback outer;
    public final FeedbackPayload ad;

    public AdLoadedTask(BannerEventCallback outer, FeedbackPayload ad) {
        this.outer = outer;
        this.ad = ad;
    }

    @Override
    public final void run() {
        BannerAdListener listener = outer.bannerView.bannerAdListener;
        if (listener != null) {
            listener.onAdShown(AdInfo2.fromTrackable(ad));
        }
    }
}

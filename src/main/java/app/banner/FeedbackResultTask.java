/*
 * Runnable that reports a state change to the banner's listener, passing the success flag, the
 * payload wrapped as AdInfo2, and the toast flag.
 */
package app.banner;

import adapter.FeedbackPayload;

import ads.loader.AdInfo2;

public final class FeedbackResultTask implements Runnable {
    public final BannerEventCallback owner;
    public final boolean success;
    public final FeedbackPayload payload;
    /**
     * Passed through unchanged; this task shows nothing itself.
     */
    public final boolean showToast;

    public FeedbackResultTask(BannerEventCallback callback, boolean success, FeedbackPayload payload, boolean showToast) {
        owner = callback;
        this.success = success;
        this.payload = payload;
        this.showToast = showToast;
    }

    @Override
    public final void run() {
        BannerView bannerAdView = owner.bannerView;
        BannerAdListener listener = bannerAdView.bannerAdListener;
        // Only a listener that implements ExtendedBannerListener receives this; a plain
        // BannerAdListener gets nothing.
        if (listener != null && listener instanceof ExtendedBannerListener) {
            ((ExtendedBannerListener) listener).onAdStateChanged(success, AdInfo2.fromTrackable(payload), showToast);
        }
    }
}

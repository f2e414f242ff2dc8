package app.banner;

import ads.data.FeedbackPayload;

import ads.loader.AdInfo2;

/**
 * Passes the payload to the banner listener's onAdClicked. With no listener set, this does
 * nothing.
 */
public final class FeedbackErrorTask implements Runnable {
    public final BannerAdView.BannerEventCallback owner;
    public final FeedbackPayload message;

    public FeedbackErrorTask(BannerAdView.BannerEventCallback callback, FeedbackPayload message) {
        owner = callback;
        this.message = message;
    }

    @Override
    public final void run() {
        BannerAdView bannerAdView = owner.outer;
        BannerAdListener listener = bannerAdView.listener;
        if (listener != null) {
            listener.onAdClicked(AdInfo2.fromTrackable(message));
        }
    }
}

/*
 * Runnable that, when the banner view has a listener, forwards the payload to that listener's
 * onAdClicked, wrapped as AdInfo2.
 */
package app.banner;

import adapter.FeedbackPayload;

import ads.loader.AdInfo2;

public final class FeedbackErrorTask implements Runnable {
    public final BannerEventCallback owner;
    public final FeedbackPayload message;

    public FeedbackErrorTask(BannerEventCallback callback, FeedbackPayload message) {
        owner = callback;
        this.message = message;
    }

    @Override
    public final void run() {
        BannerView bannerAdView = owner.bannerView;
        BannerAdListener listener = bannerAdView.bannerAdListener;
        // With no listener registered, the event is dropped without any other effect.
        if (listener != null) {
            listener.onAdClicked(AdInfo2.fromTrackable(message));
        }
    }
}

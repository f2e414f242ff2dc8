/*
 * Runnable that reports an ad result to the banner's current listener. It calls onAdClosed when
 * the ad is non-null and useSecondCallback is set, and onAdLoaded otherwise, including when the ad
 * is null.
 */
package app.banner;

import adapter.FeedbackPayload;

import ads.loader.AdInfo2;

public final class AdResultTask implements Runnable {
    public final BannerEventCallback listenerCallback;
    public final FeedbackPayload ad;
    public final boolean useSecondCallback;

    public AdResultTask(BannerEventCallback listenerCallback, FeedbackPayload ad, boolean useSecondCallback) {
        this.listenerCallback = listenerCallback;
        this.ad = ad;
        this.useSecondCallback = useSecondCallback;
    }

    @Override
    public final void run() {
        BannerAdListener listener = listenerCallback.bannerView.bannerAdListener;
        if (listener != null) {
            // The same branch rule as the main-thread runnable in AdImpressionTask.
            if (ad != null && useSecondCallback) {
                listener.onAdClosed(AdInfo2.fromTrackable(ad));
            } else {
                listener.onAdLoaded(AdInfo2.fromTrackable(ad));
            }
        }

    }
}

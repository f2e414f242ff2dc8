/*
 * Runnable that passes a banner ad and an AdBaseAdapter to the view's listener through the
 * three-argument onAdLoaded. It does this only when that listener implements
 * ExtendedBannerListener; a plain BannerAdListener gets nothing.
 */
package app.banner;

import adapter.FeedbackPayload;

import android.content.Context;

import ads.loader.AdInfo2;
import ads.model.AdBaseAdapter;

public final class AdErrorTask implements Runnable {
    public final BannerEventCallback outer;
    public final Context context;
    public final FeedbackPayload ad;
    public final AdBaseAdapter adError;

    public AdErrorTask(BannerEventCallback outer, Context context, FeedbackPayload ad, AdBaseAdapter adError) {
        this.outer = outer;
        this.context = context;
        this.ad = ad;
        this.adError = adError;
    }

    @Override
    public final void run() {
        // The listener is read when run executes rather than when the task is built, so a listener
        // set or cleared after posting is the one used.
        BannerAdListener listener = outer.bannerView.bannerAdListener;
        if (listener != null) {
            if (listener instanceof ExtendedBannerListener) {
                ((ExtendedBannerListener) listener).onAdLoaded(context, AdInfo2.fromTrackable(ad), adError);
            }
        }
    }
}

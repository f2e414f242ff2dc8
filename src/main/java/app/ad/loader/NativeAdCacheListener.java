/*
 * Turns generic load callbacks into native ad callbacks: raw data arrival is ignored, a cached ad
 * becomes a NativeAdViewBinder built from the loader's state, and failures pass straight through.
 */
package app.ad.loader;

import error.LoadError;

import listener.AdLoadListener;
import listener.NativeAdListener;

public final class NativeAdCacheListener implements AdLoadListener {

    public final NativeAdLoader loader;
    public final NativeAdListener callback;

    public NativeAdCacheListener(NativeAdLoader loader, NativeAdListener callback) {
        this.loader = loader;
        this.callback = callback;
    }

    /**
     * Native callers are notified only after the ad is cached, not when raw data first arrives.
     */
    @Override
    public final void onAdDataLoaded() {

    }

    @Override
    public final void onAdCacheLoaded() {
        // Reads cachedAd from the loader, which the callback adapter sets before calling
        // onAdCacheLoaded.
        NativeAdViewBinder binder = new NativeAdViewBinder(loader.context, loader.cachedAd, loader.request);
        if (callback != null) {
            callback.onNativeAdLoaded(binder);
        }
    }

    @Override
    public final void onAdLoadFailed(LoadError error) {
        if (callback != null) {
            callback.onNativeAdLoadError(error);
        }
    }
}

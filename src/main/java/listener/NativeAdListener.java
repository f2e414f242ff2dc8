package listener;

import app.ad.loader.NativeAdViewBinder;
import error.LoadError;

/**
 * Result of an own native ad load: the binder that shows it, or why there is none.
 */
public interface NativeAdListener {
    void onNativeAdLoaded(NativeAdViewBinder binder);

    void onNativeAdLoadError(LoadError error);
}

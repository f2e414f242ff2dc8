package app.nativead;

import ad.bidding.AdError2;

/**
 * NativeAdLoader calls these on the main thread, and skips them when no listener is set.
 */
public interface NativeLoadListener {
    /**
     * Load error callback
     */
    void onLoadError(AdError2 adError);

    /**
     * Successfully loaded callback
     */
    void onLoadSuccess();
}

/*
 * Runnable that hands an ad's info and its LoadedAd to the splash listener's onAdDataLoaded
 * callback, looking up the listener through the adapter's SplashAd2 when it runs.
 */
package app.splash;

import ads.model.AdInfoBase;

public final class AdDataNotifyRunnable implements Runnable {
    public final SplashAdListenerAdapter wrapper;
    public final AdInfoBase adInfo;
    public final LoadedAd extra;

    public AdDataNotifyRunnable(SplashAdListenerAdapter wrapper, AdInfoBase adInfo, LoadedAd extra) {
        this.wrapper = wrapper;
        this.adInfo = adInfo;
        this.extra = extra;
    }

    @Override
    public final void run() {
        SplashAdListener listener = wrapper.splashAd.listener;
        // With no listener set, the loaded data is dropped and nothing is called.
        if (listener != null) {
            listener.onAdDataLoaded(adInfo, extra);
        }
    }
}

/*
 * Runnable that tells a show-capable splash listener whether an ad is ready, passing the ad info
 * and the ready flag to onAdReady.
 */
package app.splash;

import ads.model.AdInfoBase;

public final class AdReadyNotifyRunnable implements Runnable {
    public final SplashAdListenerAdapter wrapper;
    public final AdInfoBase adInfo;
    public final boolean ready;

    public AdReadyNotifyRunnable(SplashAdListenerAdapter wrapper, AdInfoBase adInfo, boolean ready) {
        this.wrapper = wrapper;
        this.adInfo = adInfo;
        this.ready = ready;
    }

    @Override
    public final void run() {
        SplashAdListener listener = wrapper.splashAd.listener;
        // Only listeners that also implement SplashAdShowListener get this callback; a plain
        // SplashAdListener is skipped without any error.
        if (listener != null && listener instanceof SplashAdShowListener) {
            ((SplashAdShowListener) listener).onAdReady(adInfo, ready);
        }
    }
}

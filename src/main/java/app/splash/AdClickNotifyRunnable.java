/*
 * Runnable that passes an ad's info to the splash listener's onAdShown callback, fetching the
 * listener from the adapter's SplashAd2 only when it runs.
 */
package app.splash;

import ads.model.AdInfoBase;

public final class AdClickNotifyRunnable implements Runnable {
    public final SplashAdListenerAdapter wrapper;
    public final AdInfoBase adInfo;

    public AdClickNotifyRunnable(SplashAdListenerAdapter wrapper, AdInfoBase adInfo) {
        this.wrapper = wrapper;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        SplashAdListener listener = wrapper.splashAd.listener;
        // The listener is read at run time, so if it is null then, nothing is called.
        if (listener != null) {
            listener.onAdShown(adInfo);
        }
    }
}

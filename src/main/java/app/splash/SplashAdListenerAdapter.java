/*
 * Load-state object that holds its SplashAd2 so the notify runnables can reach that ad's listener.
 */
package app.splash;

import ads.loader2.AdStateBase;

public final class SplashAdListenerAdapter extends AdStateBase {
    public final SplashAd2 splashAd;

    public SplashAdListenerAdapter(SplashAd2 splashAd) {
        this.splashAd = splashAd;
    }
}

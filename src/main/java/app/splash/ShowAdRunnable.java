/*
 * Runnable that asks a show-capable splash listener to display an ad. It reads the listener from
 * the adapter's SplashAd2 when it runs and passes the context, the ad info and the adapter config
 * to showAd. If the listener does not implement SplashAdShowListener, nothing happens.
 */
package app.splash;

import ads.model.AdBaseAdapter;
import ads.model.AdInfoBase;

import android.content.Context;

public final class ShowAdRunnable implements Runnable {
    public final SplashAdListenerAdapter wrapper;
    public final Context context;
    public final AdInfoBase adInfo;
    public final AdBaseAdapter config;

    public ShowAdRunnable(SplashAdListenerAdapter wrapper, Context context, AdInfoBase adInfo, AdBaseAdapter config) {
        this.wrapper = wrapper;
        this.context = context;
        this.adInfo = adInfo;
        this.config = config;
    }

    @Override
    public final void run() {
        SplashAd2 splash = wrapper.splashAd;
        SplashAdListener listener = splash.listener;
        if (listener != null && listener instanceof SplashAdShowListener) {
            SplashAdShowListener showListener = (SplashAdShowListener) listener;
            Context context = this.context;
            // A null context, for example when none was supplied, falls back to the splash ad's
            // application context, so showAd never gets null from this field.
            if (context == null) {
                context = splash.appContext;
            }
            showListener.showAd(context, adInfo, config);
        }
    }
}

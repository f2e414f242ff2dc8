/*
 * Runnable that reports a load error to the splash listener's onAdLoadFailed, reaching the
 * listener through LoadTimeoutTask, then its LoadRunnable, then that runnable's SplashAd2.
 */
package app.splash;

import ad.bidding.AdError2;

public final class AdErrorNotifyRunnable implements Runnable {
    public final LoadTimeoutTask owner;
    public final AdError2 error;

    public AdErrorNotifyRunnable(LoadTimeoutTask owner, AdError2 error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        SplashAdListener listener = owner.loadRunnable.splashAd.listener;
        if (listener != null) {
            listener.onAdLoadFailed(error);
        }
    }
}

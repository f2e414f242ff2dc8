/*
 * Runnable that signals a load timeout by calling onAdLoadTimeout on the splash listener reached
 * through the owning LoadTimeoutTask.
 */
package app.splash;

public final class LoadTimeoutNotifyRunnable implements Runnable {
    public final LoadTimeoutTask owner;

    public LoadTimeoutNotifyRunnable(LoadTimeoutTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SplashAdListener listener = owner.loadRunnable.splashAd.listener;
        if (listener != null) {
            listener.onAdLoadTimeout();
        }
    }
}

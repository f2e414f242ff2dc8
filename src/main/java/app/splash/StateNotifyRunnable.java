/*
 * Runnable that passes a loading-state flag to the splash listener's onLoadStateChanged, reaching
 * the listener through the owning LoadTimeoutTask.
 */
package app.splash;

public final class StateNotifyRunnable implements Runnable {
    public final LoadTimeoutTask owner;
    public final boolean flag;

    public StateNotifyRunnable(LoadTimeoutTask owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final void run() {
        SplashAdListener listener = owner.loadRunnable.splashAd.listener;
        // The flag is fixed when the runnable is built, but the listener is looked up only when it
        // runs.
        if (listener != null) {
            listener.onLoadStateChanged(flag);
        }
    }
}

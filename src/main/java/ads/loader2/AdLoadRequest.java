/*
 * Tracks one ad load request that can end in success, failure or timeout, and posts each outcome
 * to the main thread through SessionManager. The finished flag makes finish and fail report at
 * most once between them. The timer task only marks timedOut and posts a timeout notice if neither
 * of them has run yet. Every instance must be a LoadTimeoutTask, because all three paths cast this
 * to it.
 */
package ads.loader2;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import ad.bidding.AdError2;
import ad.bidding.BaseAdHandler;

import ads.loader.SessionManager;

import app.splash.AdErrorNotifyRunnable;
import app.splash.LoadTimeoutNotifyRunnable;
import app.splash.LoadTimeoutTask;
import app.splash.StateNotifyRunnable;

public abstract class AdLoadRequest {
    public String adUnitId;
    public boolean finished = false;
    public boolean timedOut = false;
    public Timer timer;
    /**
     * When scheduled, this runs on the Timer's own thread, so its notice is posted to the main
     * thread rather than delivered directly.
     */
    public TimerTask timeoutTask = new TimerTask() {
        @Override
        public final void run() {
            if (!finished) {
                timedOut = true;
                String unitId = adUnitId;
                LoadTimeoutTask task = (LoadTimeoutTask) AdLoadRequest.this;
                Objects.requireNonNull(task);
                SessionManager.getInstance().runOnMainThread(new LoadTimeoutNotifyRunnable(task));
            }
        }
    };

    public void finish() {
        Timer timer2 = this.timer;
        if (timer2 != null) {
            timer2.cancel();
        }
        // A timeout does not set finished, so a late success still reports and passes timedOut to
        // tell the receiver the deadline had passed.
        if (!this.finished) {
            this.finished = true;
            SessionManager.getInstance().runOnMainThread(new StateNotifyRunnable((LoadTimeoutTask) AdLoadRequest.this, this.timedOut));
        }
    }

    public void fail(AdError2 adError) {
        Timer timer2 = this.timer;
        if (timer2 != null) {
            timer2.cancel();
        }
        if (!this.finished) {
            this.finished = true;

            // On failure the splash ad's cache handler is marked done before the error notice is
            // posted.
            BaseAdHandler handler = ((LoadTimeoutTask) AdLoadRequest.this).loadRunnable.splashAd.cacheManager;
            if (handler != null) {
                handler.markDone();
            }

            SessionManager.getInstance().runOnMainThread(new AdErrorNotifyRunnable((LoadTimeoutTask) AdLoadRequest.this, adError));
        }
    }
}

/*
 * Pausable one-shot countdown: startTimer schedules onFinish on the main thread after the
 * remaining time, and stopTimer cancels the timer and keeps what was left, so a later start
 * resumes from there.
 */
package app.feedback.ui;

import android.os.SystemClock;

import java.util.Timer;
import java.util.TimerTask;

import ads.loader.SessionManager;

import com.didiglobal.booster.instrument.ShadowTimer;

public final class CountdownTimer {
    public Timer timer;
    public long startTime;
    /**
     * Milliseconds still to wait; for example, 5000 started and stopped after 2000 leaves 3000 for
     * the next start.
     */
    public long remainingMillis;
    public Runnable onFinish;

    public CountdownTimer(long delayMillis, Runnable runnable) {
        remainingMillis = delayMillis;
        onFinish = runnable;
    }

    public final void startTimer() {
        // A negative remainder, which is left when stop comes after the task has fired, blocks a
        // restart, since Timer.schedule rejects a negative delay.
        if (timer == null && remainingMillis >= 0) {
            startTime = SystemClock.elapsedRealtime();
            ShadowTimer namedTimer = new ShadowTimer("\u200bcom.anythink.basead.e");
            timer = namedTimer;
            namedTimer.schedule(new TimerTask() {
                @Override
                public final void run() {
                    SessionManager.getInstance().runOnMainThread(CountdownTimer.this.onFinish);
                }
            }, remainingMillis);
        }
    }

    public final void stopTimer() {
        if (timer != null) {
            remainingMillis -= SystemClock.elapsedRealtime() - startTime;
            Timer timer2 = timer;
            if (timer2 != null) {
                timer2.cancel();
                timer = null;
            }
        }
    }

}

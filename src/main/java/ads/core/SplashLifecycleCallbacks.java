/*
 * Stops the owner's countdown timer when an activity pauses and starts it again when one resumes.
 * The timer is read from the owner at each event, so a timer set later is used and a null timer is
 * skipped.
 */
package ads.core;

import app.feedback.ui.ActivityLifecycleAdapter;
import app.feedback.ui.CountdownTimer;

import android.app.Activity;

/**
 * Pauses/resumes the countdown timer on the parent Activity lifecycle.
 */
public final class SplashLifecycleCallbacks extends ActivityLifecycleAdapter {

    public final TaskContext owner;

    public SplashLifecycleCallbacks(TaskContext owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        CountdownTimer t = this.owner.task;
        if (t != null) {
            t.stopTimer();
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        CountdownTimer t = this.owner.task;
        if (t != null) {
            t.startTimer();
        }
    }
}

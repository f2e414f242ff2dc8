/*
 * Closes the animation activity once its animator finishes, first storing the current time in
 * preferences when the stored config counts as stale. Only the end callback does work; the start,
 * repeat and cancel callbacks are empty.
 */
package ui.accwidget.receiver;

import app.click2.PreferenceEditors;

import android.animation.Animator;

import com.solroto.clean.CleanModule;
import com.solroto.clean.ui.accwidget.AccDesktopAnimationActivity;

import java.util.Objects;

import app.util.StringDecoder;


import app.util2.CleanPrefs;

public final class AccAnimationEndListener implements Animator.AnimatorListener {
    public final AccDesktopAnimationActivity activity;

    public AccAnimationEndListener(AccDesktopAnimationActivity accDesktopAnimationActivity) {
        this.activity = accDesktopAnimationActivity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        AccDesktopAnimationActivity accDesktopAnimationActivity = this.activity;
        // This throws before any preference write if the listener was built without an activity.
        Objects.requireNonNull(accDesktopAnimationActivity);
        // The write happens only in the stale case; otherwise the activity just finishes.
        if (CleanPrefs.isConfigStale()) {
            // The value saved is the wall-clock time in milliseconds at the moment the animation
            // ends.
            PreferenceEditors.openEditor("", CleanModule.getContext())
                    .putLong(StringDecoder.decode(""), System.currentTimeMillis()).apply();
        }
        // Finishing runs whether or not the timestamp was written.
        accDesktopAnimationActivity.finish();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }
}

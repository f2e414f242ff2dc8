package app.clean.listeners;

import android.animation.Animator;

import com.solroto.clean.ui.main.activity.PhonePremisActivity;

/**
 * Listens to the permission hint's animation: once it has played, the hint page closes (a touch closes it
 * earlier).
 */
public final class ImpressionTracker implements Animator.AnimatorListener {
    public final PhonePremisActivity activity;

    public ImpressionTracker(PhonePremisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        activity.finish();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}

/*
 * Feeds ValueAnimator frames into a PhoneCoolingActivity, choosing between two update handlers by
 * the type passed to the constructor, so one class serves two separate animations.
 */
package app.clean.listeners;

import android.animation.ValueAnimator;

import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;

public final class CoolingAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final PhoneCoolingActivity activity;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                PhoneCoolingActivity.onFirstAnimationUpdate(this.activity, valueAnimator);
                return;
            // Any type other than 0, not only 1, selects the second handler.
            default:
                PhoneCoolingActivity.onSecondAnimationUpdate(this.activity, valueAnimator);
                return;
        }
    }

    public CoolingAnimatorListener(PhoneCoolingActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }
}

/*
 * Drives layout animations in a PhoneCoolingActivity: on each ValueAnimator frame it hands the
 * activity the animator and the LayoutParams captured at construction, sending them to one of two
 * handlers chosen by type.
 */
package app.clean.listeners;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;

public final class CoolingLayoutAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final PhoneCoolingActivity activity;
    /**
     * Held by reference, so every frame works on the one params instance given to the constructor
     * and changes made through it persist between frames.
     */
    public final RelativeLayout.LayoutParams layoutParams;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                PhoneCoolingActivity.onFirstLayoutAnimationUpdate(this.activity, this.layoutParams, valueAnimator);
                return;
            // Any type other than 0 goes to the second handler.
            default:
                PhoneCoolingActivity.onSecondLayoutAnimationUpdate(this.activity, this.layoutParams, valueAnimator);
                return;
        }
    }

    public CoolingLayoutAnimatorListener(PhoneCoolingActivity activity, RelativeLayout.LayoutParams layoutParams, int i) {
        this.type = i;
        this.activity = activity;
        this.layoutParams = layoutParams;
    }
}

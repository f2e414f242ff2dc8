/*
 * Sends each animation frame to a static handler that the type picks. The value and image view
 * fixed at construction go along unchanged, together with the animator, so one listener class
 * serves three screens.
 */
package ui.animation;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import com.solroto.clean.ui.clean.activity.SpeedUpClearActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperSavingNowActivity;

// Routes animation updates to the activity handler chosen by type
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Type 0 selects the speed-up clear image handler and 1 the saving screen's icon handler; any
     * other value goes to that screen's image handler.
     */
    public final int type;
    public final float value;
    public final ImageView imageView;

    /**
     * The arguments come in the order value, image view, type, which differs from the field order.
     */
    public AnimationUpdateListener(float value, ImageView imageView, int type) {
        this.type = type;
        this.value = value;
        this.imageView = imageView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The type is checked on every frame, and nothing is cached between frames.
        switch (this.type) {
            case 0:
                SpeedUpClearActivity.onImageAnimationUpdate(this.value, this.imageView, valueAnimator);
                return;
            case 1:
                PhoneSuperSavingNowActivity.onIconAnimationUpdate(this.value, this.imageView, valueAnimator);
                return;
            default:
                PhoneSuperSavingNowActivity.onImageAnimationUpdate(this.value, this.imageView, valueAnimator);
                return;
        }
    }
}

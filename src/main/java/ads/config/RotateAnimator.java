/*
 * Supplies a process-wide RotateAnimator through double-checked locking, and builds endlessly
 * repeating full-turn rotations for views. The volatile field lets the unlocked first null check
 * see a fully built instance.
 */
package ads.config;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class RotateAnimator {
    public static volatile RotateAnimator instance;

    /**
     * The int argument is ignored, and getInstance passes 0.
     */
    public RotateAnimator(int i) {
    }

    public static RotateAnimator getInstance() {
        if (instance == null) {
            synchronized(RotateAnimator.class) {
                if (instance == null) {
                    instance = new RotateAnimator(0);
                }
            }
        }

        return instance;
    }

    /**
     * The animation is always returned, but it is configured and started only for a non-null view
     * with a positive duration. With a duration of 0, the caller gets an unstarted animation that
     * has its default settings.
     */
    public Animation startRotation(View with_rotation, int duration) {
        Animation rotateAnim = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
        if (with_rotation != null && duration > 0) {
            rotateAnim.setDuration((long) duration);
            // The linear interpolator keeps the turning speed constant, so repeated cycles join
            // without easing pauses.
            rotateAnim.setInterpolator(new LinearInterpolator());
            rotateAnim.setRepeatCount(-1);
            rotateAnim.setFillAfter(true);
            with_rotation.startAnimation(rotateAnim);
        }

        return rotateAnim;
    }
}

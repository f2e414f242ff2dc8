/*
 * Wraps an ObjectAnimator in a Runnable so the animator can be started later, for example when
 * posted to a Handler.
 */
package app.clean.anim;

import android.animation.ObjectAnimator;

public final class AnimatorStarter implements Runnable {

    public final ObjectAnimator animator;
    public final int code;

    public AnimatorStarter(ObjectAnimator animator, int code) {
        this.code = code;
        this.animator = animator;
    }

    @Override
    public final void run() {
        // Both branches start the same animator, so code selects a branch but never changes the
        // result.
        switch (code) {
            case 0: {
                ObjectAnimator objectAnimator = animator;
                objectAnimator.start();
                break;
            }
            default: {
                animator.start();
                return;
            }
        }
    }
}

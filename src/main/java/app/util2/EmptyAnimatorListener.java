/*
 * Gives empty bodies for all four Animator callbacks, so subclasses override only the ones they
 * need.
 */
package app.util2;

import android.animation.Animator;

public class EmptyAnimatorListener implements Animator.AnimatorListener {


    @Override
    public void onAnimationStart(Animator animation) {}

    @Override
    public void onAnimationEnd(Animator animation) {}

    @Override
    public void onAnimationCancel(Animator animation) {}

    @Override
    public void onAnimationRepeat(Animator animation) {}

}

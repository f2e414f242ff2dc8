/*
 * Animator listener for a vertical slide between two views, making showView visible at the start
 * and removing hideView from layout at the end.
 */
package app.stateful;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class SlideSwitchAnimatorListener extends AnimatorListenerAdapter {
    public final View showView;
    public final View hideView;

    public SlideSwitchAnimatorListener(View showView, View hideView) {
        this.showView = showView;
        this.hideView = hideView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.hideView.setVisibility(View.GONE);
        // Alpha and both translations are reset so each view sits at rest, whichever animation
        // runs next.
        this.hideView.setAlpha(1.0f);
        this.showView.setTranslationY(0.0f);
        this.hideView.setTranslationY(0.0f);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.showView.setTranslationY(0.0f);
        this.hideView.setTranslationY(0.0f);
        this.showView.setVisibility(View.VISIBLE);
    }
}

/*
 * Animator listener for a crossfade between two views: showView is made visible as the animation
 * starts, and hideView is removed from layout when it ends.
 */
package app.stateful;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FadeSwitchAnimatorListener extends AnimatorListenerAdapter {
    public final View showView;
    public final View hideView;

    public FadeSwitchAnimatorListener(View showView, View hideView) {
        this.showView = showView;
        this.hideView = hideView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationEnd(animation);
        this.hideView.setVisibility(View.GONE);
        // Alpha is reset to opaque after hiding, so the view is not left transparent when it is
        // shown again.
        this.hideView.setAlpha(1.0f);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationStart(animation);
        this.showView.setVisibility(View.VISIBLE);
    }
}

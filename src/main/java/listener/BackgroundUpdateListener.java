/*
 * Listens to an animator and sets each animated colour directly as the view's background.
 */
package listener;

import android.animation.ValueAnimator;
import android.view.View;

import app.clean.task2.AnimationPresenter;

/**
 * Colours the background view along with the border colour animation of AnimationPresenter.playCleanAnimation.
 */
public final class BackgroundUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationPresenter presenter;
    public final View bgView;

    public BackgroundUpdateListener(AnimationPresenter presenter, View bgView) {
        this.presenter = presenter;
        this.bgView = bgView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be an Integer ARGB colour, as produced by ofArgb or
        // ArgbEvaluator, or the cast fails.
        bgView.setBackgroundColor((Integer) animation.getAnimatedValue());
    }
}

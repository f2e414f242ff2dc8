package app.web;

import android.animation.Animator;
import android.view.View;

import cn.solroto.wifi.ui.web.CoolIndicator;

/**
 * 监听器重置进度动画
 */
public class IndicatorAnimatorListener implements Animator.AnimatorListener {

    /**
     * Listens to the indicator's animation and puts it back in its idle state.
     */
    public final CoolIndicator indicator;

    public IndicatorAnimatorListener(CoolIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Progress starts from zero each time the animation begins.
        indicator.progress = 0;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // At the end the indicator is hidden and both flags are cleared, so a later load can start
        // it again.
        CoolIndicator.applyVisibility(indicator, View.GONE);
        indicator.running = false;
        indicator.completing = false;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // A cancel also resets progress, since it may stop part way through.
        indicator.progress = 0;
        CoolIndicator.applyVisibility(indicator, View.GONE);
        indicator.running = false;
        indicator.completing = false;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}

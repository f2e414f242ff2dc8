/*
 * Sets the indicator back to full opacity when its animation ends or is cancelled, undoing any
 * fade applied while it ran.
 */
package app.web;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import cn.solroto.wifi.ui.web.CoolIndicator;

public class IndicatorResetListener extends AnimatorListenerAdapter {

    public final CoolIndicator indicator;

    public IndicatorResetListener(CoolIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        indicator.setAlpha(1f);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        indicator.setAlpha(1f);
    }
}

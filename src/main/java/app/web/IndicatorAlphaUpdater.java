/*
 * On each animation frame, sets the indicator's alpha to the animator's current value, which must
 * be a Float, so the animator has to produce float values.
 */
package app.web;

import android.animation.ValueAnimator;

import cn.solroto.wifi.ui.web.CoolIndicator;

/**
 * 透明度更新器
 */
public class IndicatorAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final CoolIndicator indicator;

    public IndicatorAlphaUpdater(CoolIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float alpha = (Float) valueAnimator.getAnimatedValue();
        indicator.setAlpha(alpha);
    }
}

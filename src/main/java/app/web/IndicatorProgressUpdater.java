/*
 * Pushes each animated float into the indicator's progress.
 */
package app.web;

import android.animation.ValueAnimator;

import cn.solroto.wifi.ui.web.CoolIndicator;

/**
 * 进度更新器
 */
public class IndicatorProgressUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final CoolIndicator indicator;

    public IndicatorProgressUpdater(CoolIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float value = (Float) valueAnimator.getAnimatedValue();
        // Invalidates only when the value has changed, which skips redraws on frames that repeat
        // the last value.
        if (indicator.progress != value) {
            indicator.progress = value;
            indicator.invalidate();
        }
    }
}

/*
 * Animator update listener that writes each frame's float value, formatted by
 * NumberUtils.formatDouble, into a TextView.
 */
package app.beltafen.home;

import android.animation.ValueAnimator;
import android.widget.TextView;

import app.util2.NumberUtils;

public final class PercentTextUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final TextView textView;

    public PercentTextUpdater(TextView textView, int i) {
        this.mode = i;
        this.textView = textView;
    }


    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Both mode branches produce the same text, so mode does not change the output; the
        // animated value must be a Float, as ValueAnimator.ofFloat supplies, or the cast fails.
        switch (mode) {
            case 0:
                textView.setText("" + NumberUtils.formatDouble(((Float) valueAnimator.getAnimatedValue()).floatValue()));
                break;
            default:
                textView.setText("" + NumberUtils.formatDouble(((Float) valueAnimator.getAnimatedValue()).floatValue()));
                break;
        }
    }
}

/*
 * Animator listener that copies each animated integer into two text views and writes a decoded
 * prefix, the number and a unit chosen by size into a third.
 */
package app.clean.task2;

import android.animation.ValueAnimator;
import android.widget.TextView;

import app.util.StringDecoder;

public final class CountUpListener implements ValueAnimator.AnimatorUpdateListener {

    public final TextView valueViewA;
    public final TextView valueViewB;
    public final TextView unitView;

    public CountUpListener(TextView valueViewA, TextView valueViewB, TextView unitView) {
        this.valueViewA = valueViewA;
        this.valueViewB = valueViewB;
        this.unitView = unitView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator videoSizeAnimator) {
        // Only valueViewA is null-checked; the other two views must be set whenever it is.
        if (valueViewA != null) {
            // The animator must produce Integer values, as ValueAnimator.ofInt does, or this cast
            // throws. The number is not scaled: for 2048 both views show "2048", and only the unit
            // string changes at the 1024 threshold.
            int finalSize = (int) videoSizeAnimator.getAnimatedValue();
            String unit = finalSize < 1024 ? StringDecoder.decode("") : StringDecoder.decode("");
            valueViewA.setText("" + finalSize);
            valueViewB.setText("" + finalSize);
            String unitText = new StringBuilder().append(StringDecoder.decode("")).append(finalSize).append(unit).toString();
            unitView.setText(unitText);
        }
    }
}

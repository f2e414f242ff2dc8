package app.count;

import android.animation.ValueAnimator;

import com.solroto.clean.ui.main.widget.CleanAnimView;

import java.util.Locale;

/**
 * Counts the cleaned size down on CleanAnimView while the clean animation runs: the size text shows the
 * animated value with two decimals, the unit text the unit of the size.
 */
public final class SizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CleanAnimView animView;
    public final String unit;

    public SizeUpdateListener(CleanAnimView animView, String unit) {
        this.animView = animView;
        this.unit = unit;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        animView.sizeText.setText(String.format(Locale.US, "%.2f", value));
        animView.unitText.setText(unit);
    }
}

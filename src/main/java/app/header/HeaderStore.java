package app.header;

import android.animation.ValueAnimator;

import com.solroto.clean.widget.ArcProgressBar;

/**
 * Moves the arc of an ArcProgressBar to the animated angle and redraws it.
 */
public final class HeaderStore implements ValueAnimator.AnimatorUpdateListener {

    public final ArcProgressBar bar;

    public HeaderStore(ArcProgressBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        bar.currentAngle = (float) animation.getAnimatedValue();
        bar.invalidate();
    }
}

/*
 * Updates a TextView on every animation frame with the animator's current value, formatted through
 * NumberUtils.formatDouble.
 */
package app.clean.task;

import android.animation.ValueAnimator;
import android.widget.TextView;

import app.util2.NumberUtils;

public class AnimatedTextUpdater implements ValueAnimator.AnimatorUpdateListener
{
    public final TextView mtextView;
    
    public AnimatedTextUpdater(final WechatCleanHomePresenter wechatCleanHomePresenter, final TextView mtextView) {
        this.mtextView = mtextView;
    }
    
    @Override
    public void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // The cast needs a float-valued animator, such as one from ValueAnimator.ofFloat; any
        // other value type throws.
        this.mtextView.setText((CharSequence)("" + NumberUtils.formatDouble((float)valueAnimator.getAnimatedValue())));
    }
}

/*
 * When anint is true, writes each animated integer into the params' top margin and reapplies them
 * to the view's right layout, moving it vertically as the animator runs. When anint is false,
 * every frame is ignored.
 */
package app.clean.anim;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.solroto.clean.ui.main.widget.AccessAnimView;

import java.util.Objects;

public final class TopMarginListener implements ValueAnimator.AnimatorUpdateListener {

    public final AccessAnimView view;
    public final boolean anint;
    public final LinearLayout.LayoutParams params;

    public TopMarginListener(AccessAnimView view, boolean anint, LinearLayout.LayoutParams params) {
        this.view = view;
        this.anint = anint;
        this.params = params;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        AccessAnimView instance = this.view;
        boolean anint = this.anint;
        LinearLayout.LayoutParams lp = this.params;
        Objects.requireNonNull(instance);
        if (anint) {
            // The animator must produce Integer values, as ValueAnimator.ofInt does; any other
            // value type fails this cast.
            lp.topMargin = (Integer) animation.getAnimatedValue();
            instance.rightLayout.setLayoutParams(lp);
        }
    }
}

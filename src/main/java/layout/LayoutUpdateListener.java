/*
 * An animator update listener that copies each animated integer into the root layout's height.
 */
package layout;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import com.solroto.clean.ui.main.widget.CleanAnimView;

// Stretches the clean animation's root layout to the animated height.
public final class LayoutUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CleanAnimView view;
    public final RelativeLayout.LayoutParams params;

    public LayoutUpdateListener(CleanAnimView view, RelativeLayout.LayoutParams params) {
        this.view = view;
        this.params = params;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, for example from ValueAnimator.ofInt; any
        // other type throws ClassCastException here.
        params.height = (Integer) animation.getAnimatedValue();
        // Setting the params again triggers a relayout; changing height alone would not.
        view.rootLayout.setLayoutParams(params);
    }
}

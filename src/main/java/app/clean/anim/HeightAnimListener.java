/*
 * Copies each animated integer into the given layout params' height and reapplies them to the
 * view's content layout, so the layout's height follows the animator from frame to frame.
 */
package app.clean.anim;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import com.solroto.clean.ui.main.widget.AccessAnimView;

import java.util.Objects;

public final class HeightAnimListener implements ValueAnimator.AnimatorUpdateListener {

    public final int code;
    public final RelativeLayout.LayoutParams params;
    public final AccessAnimView view;

    /**
     * The same params object is reused and mutated on every frame; calling setLayoutParams again
     * is what makes each new height take effect.
     */
    public HeightAnimListener(AccessAnimView view, RelativeLayout.LayoutParams params, int code) {
        this.code = code;
        this.view = view;
        this.params = params;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Both branches do identical work, so code has no effect on behaviour.
        switch (code) {
            case 0: {
                AccessAnimView instance = view;
                RelativeLayout.LayoutParams lp = params;
                Objects.requireNonNull(instance);
                lp.height = (Integer) animation.getAnimatedValue();
                instance.contentLayout.setLayoutParams(lp);
                break;
            }
            default: {
                AccessAnimView instance2 = view;
                RelativeLayout.LayoutParams lp2 = params;
                Objects.requireNonNull(instance2);
                lp2.height = (Integer) animation.getAnimatedValue();
                instance2.contentLayout.setLayoutParams(lp2);
                return;
            }
        }
    }
}

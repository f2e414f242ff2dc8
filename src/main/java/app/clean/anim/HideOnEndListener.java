/*
 * Hides the whole access animation view once the animation it is attached to ends. GONE removes
 * the view from layout, not just from sight.
 */
package app.clean.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.solroto.clean.ui.main.widget.AccessAnimView;

public class HideOnEndListener extends AnimatorListenerAdapter {

    public final AccessAnimView animView;

    public HideOnEndListener(AccessAnimView animView) {
        this.animView = animView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        animView.setVisibility(View.GONE);
    }
}

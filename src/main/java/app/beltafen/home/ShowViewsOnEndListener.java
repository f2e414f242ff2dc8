/*
 * Reveals a layout and two further views once the animation they are attached to ends; until then
 * they keep whatever visibility they had.
 */
package app.beltafen.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

public class ShowViewsOnEndListener extends AnimatorListenerAdapter {
    public final RelativeLayout layout;
    public final View firstView;
    public final View secondView;

    public ShowViewsOnEndListener(CleanHomePresenter cleanHomePresenter, RelativeLayout relativeLayout, View view, View view2) {
        super();
        this.layout = relativeLayout;
        this.firstView = view;
        this.secondView = view2;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // All three become VISIBLE together; Android also calls onAnimationEnd after a cancel, so
        // a cancelled animation still reveals them.
        this.layout.setVisibility(View.VISIBLE);
        this.firstView.setVisibility(View.VISIBLE);
        this.secondView.setVisibility(View.VISIBLE);


    }
}

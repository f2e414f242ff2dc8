/*
 * Makes one view visible as soon as the animation it listens to starts, so the view appears
 * together with the motion rather than after it.
 */
package app.beltafen.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ShowViewOnStartListener extends AnimatorListenerAdapter {
    public final View targetView;

    public ShowViewOnStartListener(CleanHomePresenter cleanHomePresenter, View view) {
        super();
        this.targetView = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        this.targetView.setVisibility(View.VISIBLE);
    }
}

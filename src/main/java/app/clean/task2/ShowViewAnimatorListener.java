/*
 * Makes the view visible when its animation starts, so the view can stay hidden beforehand and
 * appear exactly as the animation begins.
 */
package app.clean.task2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ShowViewAnimatorListener extends AnimatorListenerAdapter {

    public final View view;

    public ShowViewAnimatorListener(AppStorageScanner scanner, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        view.setVisibility(View.VISIBLE);
    }
}

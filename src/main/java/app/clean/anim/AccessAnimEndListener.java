/*
 * When an animation finishes, shows the view's frame layout and starts a Lottie animation from
 * decoded asset folder and file names, then hands the next step to an AnimEndListener once that
 * Lottie run ends.
 */
package app.clean.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.solroto.clean.ui.main.widget.AccessAnimView;

import com.solroto.clean.ui.main.widget.AnimEndListener;

import app.util.StringDecoder;

public class AccessAnimEndListener extends AnimatorListenerAdapter {
    public final AccessAnimView view;

    public AccessAnimEndListener(AccessAnimView accessAnimationActivity) {
        this.view = accessAnimationActivity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        AccessAnimView activity = this.view;
        // 0 is View.VISIBLE, so the frame layout is shown before the Lottie animation starts
        // playing inside it.
        activity.frameLayout.setVisibility(0);
        activity.lottieAnimation.setImageAssetsFolder(StringDecoder.decode(""));
        activity.lottieAnimation.setAnimation(StringDecoder.decode(""));
        activity.lottieAnimation.playAnimation();
        activity.lottieAnimation.addAnimatorListener(new AnimEndListener(activity));
    }

}

/*
 * Runs when an earlier animation ends. It logs, plays a 400 ms two-property animation on the
 * view's top layout, and starts ColorSweepListener when that animation finishes, making it one
 * link in the view's chain of animation steps.
 */
package app.clean.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;

import com.solroto.clean.ui.main.widget.AccessAnimView;

import java.util.Objects;

import app.util.StringDecoder;

import app.util2.AppLog;

public class AnimChainListener extends AnimatorListenerAdapter {
    public final AccessAnimView view;

    public AnimChainListener(AccessAnimView accessAnimationActivity) {
        this.view = accessAnimationActivity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        AccessAnimView activity = this.view;
        Objects.requireNonNull(activity);
        AppLog.logError(StringDecoder.decode(""));
        // Both holders run from 1.0f to 1.0f, so the named properties hold their value for the 400
        // ms before ColorSweepListener takes over.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(StringDecoder.decode(""), new float[]{1.0f, 1.0f});
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(StringDecoder.decode(""), new float[]{1.0f, 1.0f});
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(activity.topLayout, new PropertyValuesHolder[]{scaleX, scaleY}).setDuration(400);
        anim.addListener(new ColorSweepListener(activity));
        anim.start();
    }

}

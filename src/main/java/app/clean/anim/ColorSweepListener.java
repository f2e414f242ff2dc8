/*
 * After the scale step ends, counts the view's data value down to zero over 3 seconds. At the same
 * time, after a 2.2 second delay, it sweeps a decoded int property of the content layout through
 * three ARGB colors over 0.8 seconds. Count frames go to CountAnimListener, color frames go to
 * AnimatorDispatcher, and DelayedRestartListener runs when the sweep ends. The view's enabled flag
 * is set to true here, and CountAnimListener clears it later.
 */
package app.clean.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solroto.clean.ui.main.widget.AccessAnimView;

import java.util.Objects;

import app.config2.AnimatorDispatcher;

import app.util.StringDecoder;

import app.util2.AppLog;

public class ColorSweepListener extends AnimatorListenerAdapter {
    public final AccessAnimView view;

    public ColorSweepListener(AccessAnimView accessAnimationActivity) {
        this.view = accessAnimationActivity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        AccessAnimView activity = this.view;
        TextView smallDataText = activity.dataText;
        TextView smallTv = activity.tvGb;
        RelativeLayout accessCircle = activity.contentLayout;
        int accessData = activity.data;
        Objects.requireNonNull(activity);
        // type picks CountAnimListener's final format: 1 shows the raw count, and 2 divides by
        // 1024 and formats the result.
        int type = TextUtils.equals(null, StringDecoder.decode("")) ? 2 : 1;
        Objects.requireNonNull(activity);
        AppLog.logError(StringDecoder.decode(""));
        ValueAnimator valueAnimator = ValueAnimator.ofInt(new int[]{accessData, 0});
        valueAnimator.setDuration(3000);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        // Set before the animators start; CountAnimListener resets it to false late in the count.
        activity.enabled = true;
        // The target 0 equals the end of the ofInt(accessData, 0) range, so CountAnimListener's
        // final-text branch runs when the count reaches zero.
        valueAnimator.addUpdateListener(new CountAnimListener(activity, smallDataText, smallTv, 0, type));
        // ArgbEvaluator blends these int values as ARGB colors; a 2200 ms delay plus an 800 ms
        // duration ends the sweep at 3000 ms, the same moment the count finishes.
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(accessCircle, StringDecoder.decode(""), new int[]{-168122, -21248, -16333439});
        objectAnimator.setEvaluator(new ArgbEvaluator());
        objectAnimator.setDuration(800);
        objectAnimator.setStartDelay(2200);
        objectAnimator.addUpdateListener(new AnimatorDispatcher(activity));
        objectAnimator.addListener(new DelayedRestartListener(activity));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{valueAnimator, objectAnimator});
        animatorSet.playTogether(valueAnimator);
        animatorSet.start();
    }
}

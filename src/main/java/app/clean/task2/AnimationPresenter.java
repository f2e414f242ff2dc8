/*
 * Runs the intro animation of the clean screen. It first builds a list of apps to show as junk,
 * then sets maxProgress from that list's size. Next it plays a 600 ms count-up and two colour
 * sweeps together. When the count-up ends, and only if the activity is not finishing, delete is
 * enabled and the clean button is shown. The presenter's view must be a PhoneCleanActivity for
 * that end step.
 */
package app.clean.task2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.ArrayList;

import app.config4.ActivityHolder;
import app.util.StringDecoder;
import app.util2.AppUtils;
import app.util2.NumberUtils;

import base.LifecycleBase;

import listener.BackgroundUpdateListener;

public class AnimationPresenter extends LifecycleBase {

    /**
     * Upper bound of the count-up, drawn at random between 5 and the junk list size and set again
     * on every playCleanAnimation call.
     */
    public int maxProgress;
    public final RxAppCompatActivity activity;

    public AnimationPresenter(RxAppCompatActivity activity) {
        super(2);
        this.activity = activity;
    }

    public void playCleanAnimation(View iconView, TextView appValueView, TextView tempValueView, TextView unitView, View progressView, View bgView, int fromColor, int toColor) {
        ArrayList<FirstJunkInfo> junkList = AppUtils.getRandomUserApps(activity, 20);
        // top up with system apps when too few user apps were found
        if (junkList.size() < 5) {
            junkList.addAll(AppUtils.getSystemApps(activity, 10));
        }
        this.maxProgress = NumberUtils.randomInt(5, junkList.size());
        // The count-up runs from 1 to maxProgress and decelerates, so the displayed numbers slow
        // down near the end.
        ValueAnimator progressAnim = ValueAnimator.ofInt(1, this.maxProgress);
        progressAnim.setDuration(600L);
        progressAnim.setInterpolator(new DecelerateInterpolator());
        progressAnim.addUpdateListener(new CountUpListener(appValueView, tempValueView, unitView));
        // Both colour animators run through the same three packed colour values; ArgbEvaluator
        // blends each channel on its own, so in-between frames stay valid colours rather than raw
        // integer steps.
        ValueAnimator borderColorAnim = ObjectAnimator.ofInt(progressView, StringDecoder.decode(""), -16333439, -928453, -168122);
        borderColorAnim.setEvaluator(new ArgbEvaluator());
        borderColorAnim.setDuration(600L);
        ValueAnimator iconColorAnim = ObjectAnimator.ofInt(iconView, StringDecoder.decode(""), -16333439, -928453, -168122);
        iconColorAnim.setEvaluator(new ArgbEvaluator());
        iconColorAnim.setDuration(600L);
        // Only the border animator feeds the background listener, so bgView changes in step with
        // its frames.
        borderColorAnim.addUpdateListener(new BackgroundUpdateListener(this, bgView));
        progressAnim.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The isFinishing check keeps the end callback from updating an activity that is
                // already closing.
                if (!((PhoneCleanActivity) (ActivityHolder) AnimationPresenter.this.view).isFinishing()) {
                    ((PhoneCleanActivity) (ActivityHolder) AnimationPresenter.this.view).setCanClickDelete(true);
                    ((PhoneCleanActivity) (ActivityHolder) AnimationPresenter.this.view).showCleanButton();
                }
            }
        });
        AnimatorSet set = new AnimatorSet();
        // playTogether starts all three at once; all three last 600 ms, so they also end together.
        set.playTogether(progressAnim, borderColorAnim, iconColorAnim);
        set.start();
    }
}

/*
 * Starts the second phase of the clean animation when the stop-rotation animator ends. It builds a
 * 3-second count from the entity's total size down to zero and two 1-second colour sweeps over the
 * footer and info layouts, and plays all three together. It attaches CleanAnimEndListener to the
 * countdown so the finishing stage follows it. It also passes along the rotation set the view
 * holds, so that listener can stop it. When the animator starts, it schedules a DispatchRunnable
 * for 600 ms later.
 */
package app.clean.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;

import com.solroto.clean.ui.main.bean.CountEntity;
import com.solroto.clean.ui.main.widget.CleanAnimView;

import app.click2.DispatchRunnable;
import app.config2.AnimatorDispatcher;
import app.count.SizeUpdateListener;
import app.util.StringDecoder;

public class CountAnimListener2 implements Animator.AnimatorListener {
    public final CleanAnimView animView;
    public final CountEntity countEntity;

    public CountAnimListener2(final CleanAnimView animView, CountEntity countEntity) {
        this.animView = animView;
        this.countEntity = countEntity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Handler() binds to the calling thread's looper, which is the thread animator callbacks
        // run on, so the runnable, which receives this listener, runs there after 600 ms.
        new Handler().postDelayed(new DispatchRunnable(this), 600);
    }


    @Override
    public void onAnimationEnd(Animator animation) {
        // SpinAnimListener stored this set on the view before the stop-rotation animator started;
        // it is passed on untouched so the end listener can end it.
        AnimatorSet animatorSet = animView.animatorSet;
        CountEntity entity = countEntity;

        // 拼装一个数字类型的动画
        ValueAnimator numAnimator = ObjectAnimator.ofFloat(
                Float.valueOf(entity.getTotalSize())
                , 0f);
        // The value moves from the total size to 0 over 3000 ms, for example from 512 toward 0.
        // Each frame is passed with the entity's unit to SizeUpdateListener.
        numAnimator.setDuration(3000);
        final String unit = entity.getUnit();
        numAnimator.addUpdateListener(new SizeUpdateListener(animView, unit));
        //动画结束之后进行第二段动画
        numAnimator.addListener(new CleanAnimEndListener(animView, animatorSet));


        // The three ints are packed ARGB colours. Without the ArgbEvaluator set below, ofInt would
        // interpolate them as plain numbers and produce wrong colours between keyframes.
        ValueAnimator headerColorAnimator = ObjectAnimator.ofInt(animView.footerLayout, StringDecoder.decode(""),
                new int[]{0xffff6862, 0xffffb231, 0xff29cabc});
        headerColorAnimator.setEvaluator(new ArgbEvaluator());
        headerColorAnimator.setDuration(1000);
        headerColorAnimator.setStartDelay(100);
        ValueAnimator middleColorAnimator = ObjectAnimator.ofInt(animView.infoLayout, StringDecoder.decode(""),
                new int[]{0xffff6862, 0xffffb231, 0xff29cabc});
        middleColorAnimator.setEvaluator(new ArgbEvaluator());
        middleColorAnimator.setDuration(1000);
        middleColorAnimator.setStartDelay(100);
        // Only the header animator gets the per-frame dispatcher. Both colour animators use the
        // same 1000 ms duration and 100 ms delay, so its frames line up with the middle one.
        headerColorAnimator.addUpdateListener(new AnimatorDispatcher(animView));

        AnimatorSet resultAnimatorSet = new AnimatorSet();
        // All three start at once, and the colour sweeps wait 100 ms first. The set lasts as long
        // as its longest member, the 3000 ms countdown.
        resultAnimatorSet.playTogether(numAnimator, headerColorAnimator, middleColorAnimator);
        resultAnimatorSet.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}

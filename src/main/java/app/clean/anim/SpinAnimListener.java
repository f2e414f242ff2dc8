/*
 * Runs the first phase of the clean animation. When the intro animator starts, the check icon,
 * scan icon and result panel are shown and the given spin animator starts 400 ms later. When it
 * ends, a 500 ms single turn of the scan icon plays alongside a check-icon rotation that loops
 * forever, and the end of that single turn hands over to CountAnimListener2. An endless 300 ms
 * scan rotation is stored in the view's animatorSet but not started in this class.
 */
package app.clean.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.solroto.clean.ui.main.bean.CountEntity;
import com.solroto.clean.ui.main.widget.CleanAnimView;

import app.util.StringDecoder;

public class SpinAnimListener implements Animator.AnimatorListener {

    public final CleanAnimView animView;
    public final ObjectAnimator spinAnimator;

    public SpinAnimListener(CleanAnimView animView, final ObjectAnimator spinAnimator) {
        this.animView = animView;
        this.spinAnimator = spinAnimator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // 动画要开始执行，显示相关视图
        animView.checkIcon.setVisibility(View.VISIBLE);
        animView.scanIcon.setVisibility(View.VISIBLE);
        animView.resultPanel.setVisibility(View.VISIBLE);
        // The method reference defers start() to the calling thread's looper after 400 ms.
        new Handler().postDelayed(spinAnimator::start, 400);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ImageView iconView = animView.checkIcon;
        ImageView icon2View = animView.scanIcon;
        CountEntity countEntity = animView.countEntity;
        //弹性360以后，持续转动
        try {
            ObjectAnimator stopAnimator = ObjectAnimator.ofFloat(icon2View, StringDecoder.decode("Q19EU0VYX14="), 0, 360f);
            ObjectAnimator rotate05s = ObjectAnimator.ofFloat(icon2View, StringDecoder.decode("Q19EU0VYX14="), 0, 360f);
            // All three animate the same property; the check icon starts at -35 and still covers a
            // full 360 degrees, ending at 325.
            ObjectAnimator checkCircleAnim = ObjectAnimator.ofFloat(iconView, StringDecoder.decode("Q19EU0VYX14="), -35, 325f);

            stopAnimator.setDuration(500);
            rotate05s.setDuration(300);
            // With infinite repeats this animator never ends by itself; it only goes into the
            // view's animatorSet, which later listeners receive.
            rotate05s.setRepeatCount(ObjectAnimator.INFINITE);
            rotate05s.setInterpolator(new LinearInterpolator());

            checkCircleAnim.setDuration(200);
            checkCircleAnim.setRepeatCount(ObjectAnimator.INFINITE);
            // This rotation also loops forever, so the local set never finishes; the next phase is
            // keyed to stopAnimator's own end instead.
            checkCircleAnim.setInterpolator(new LinearInterpolator());
            animView.animatorSet = new AnimatorSet();
            animView.animatorSet.playTogether(rotate05s);
            stopAnimator.addListener(new CountAnimListener2(animView, countEntity));

            AnimatorSet localAnimSet = new AnimatorSet();
            localAnimSet.playTogether(stopAnimator, checkCircleAnim);
            localAnimSet.start();

        } catch (Exception e) {
            // Any exception while building or starting the animators is only printed, and the view
            // stays in whatever state it reached.
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}

/*
 * Listener on the countdown animator that moves the clean view into its finishing stage once the
 * countdown ends. It first ends the shared rotation set. On Android N (API 24) and later it hides
 * the scan and check icons and both panels, shows the title and plays a Lottie animation with a
 * further listener attached. On older versions it goes straight to the view's completion callback.
 */
package app.clean.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.os.Build;
import android.view.View;

import com.solroto.clean.ui.main.widget.CleanAnimView;

import app.callback4.Callback2;
import app.util.StringDecoder;

public class CleanAnimEndListener implements Animator.AnimatorListener {

    public final CleanAnimView animView;
    public final AnimatorSet animSet;

    public CleanAnimEndListener(CleanAnimView animView, AnimatorSet animSet) {
        this.animView = animView;
        this.animSet = animSet;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 设置结束
        if (animSet != null) {
            // Ending the set here stops the endlessly repeating rotation it holds, so the spinner
            // does not keep turning behind the result; a null set skips this step.
            animSet.end();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 隐藏扫描视图，播放完成动画
            animView.scanIcon.setVisibility(View.GONE);
            animView.checkIcon.setVisibility(View.GONE);

            animView.bottomPanel.setVisibility(View.GONE);
            animView.resultPanel.setVisibility(View.GONE);

            animView.animTitle.setVisibility(View.VISIBLE);
            animView.lottieView.setAnimation(StringDecoder.decode(""));
            animView.lottieView.setImageAssetsFolder(StringDecoder.decode(""));
            animView.lottieView.playAnimation();
            // The listener is added after playAnimation starts, and completion on this path is
            // handed to it instead of being signalled directly as in the else branch.
            animView.lottieView.addAnimatorListener(new ConnectivityHelper(animView));
        } else {
            // Below API 24 there is no Lottie stage; if no completion callback is set, nothing
            // further happens.
            Callback2 listener = animView.animationEndListener;
            if (listener != null) {
                listener.onComplete();
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}

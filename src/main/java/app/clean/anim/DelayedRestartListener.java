/*
 * When the color sweep ends, waits 200 ms on a Handler and then reruns AccessAnimEndListener's end
 * step with the same animation, which shows the frame layout and starts the Lottie animation.
 */
package app.clean.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;


import com.solroto.clean.ui.main.widget.AccessAnimView;

public class DelayedRestartListener extends AnimatorListenerAdapter {
    public final AccessAnimView view;

    public DelayedRestartListener(AccessAnimView accessAnimationActivity) {
        this.view = accessAnimationActivity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        new Handler().postDelayed(() -> new AccessAnimEndListener(view).onAnimationEnd(animation), 200);
    }
}

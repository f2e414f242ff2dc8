/*
 * Runs when the access animation ends. It logs, restarts the eight icons with staggered delays and
 * keeps each returned animator on the view. It then shows the corner image with a running frame
 * animation. Finally it either fires the view's completion callback or reveals the right layout,
 * depending on the list size and the popup preference.
 */
package app.clean.anim;

import android.animation.Animator;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.solroto.clean.ui.main.widget.AccessAnimView;

import app.callback4.Callback2;
import app.util.StringDecoder;
import app.util2.AppLog;
import app.util2.CleanPrefs;

public class FinishActionHandler implements Animator.AnimatorListener {
    public final AccessAnimView view;

    public FinishActionHandler(AccessAnimView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 动画结束回调
        AppLog.logError(StringDecoder.decode(""));
        AppLog.logError(StringDecoder.decode(""));
        // 归位动画，每个图标依次延迟启动
        view.firstAnimator = view.startDelayedAnimation(view.icon1, 0L);
        view.secondAnimator = view.startDelayedAnimation(view.icon2, 80L);
        view.thirdAnimator = view.startDelayedAnimation(view.icon3, 160L);
        view.fourthAnimator = view.startDelayedAnimation(view.icon4, 240L);
        view.fifthAnimator = view.startDelayedAnimation(view.icon5, 320L);
        view.sixthAnimator = view.startDelayedAnimation(view.icon6, 400L);
        view.seventhAnimator = view.startDelayedAnimation(view.icon7, 480L);
        view.eighthAnimator = view.startDelayedAnimation(view.icon8, 540L);
        animation.cancel();
        view.cornerImage.setVisibility(View.VISIBLE);
        view.cornerImage.setImageResource(2131231141);
        // The cast requires the resource set just above to be an AnimationDrawable, otherwise a
        // ClassCastException is thrown; the isRunning check avoids restarting a running frame
        // animation.
        AnimationDrawable drawable = (AnimationDrawable) view.cornerImage.getDrawable();
        if (!drawable.isRunning()) {
            drawable.start();
        }

        // The callback fires when the list is empty or the popup is not stale. Otherwise the right
        // layout is shown and no completion is signalled here.
        if (view.listInfoSize == 0 || !CleanPrefs.isPopupStale()) {
            Callback2 listener = view.animationEndListener;
            if (listener != null) {
                listener.onComplete();
            }
        } else {
            view.rightLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}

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
        view.iconAnimator1 = view.createIconAnimator(view.iconView1, 0L);
        view.iconAnimator2 = view.createIconAnimator(view.iconView2, 80L);
        view.iconAnimator3 = view.createIconAnimator(view.iconView3, 160L);
        view.iconAnimator4 = view.createIconAnimator(view.iconView4, 240L);
        view.iconAnimator5 = view.createIconAnimator(view.iconView5, 320L);
        view.iconAnimator6 = view.createIconAnimator(view.iconView6, 400L);
        view.iconAnimator7 = view.createIconAnimator(view.iconView7, 480L);
        view.iconAnimator8 = view.createIconAnimator(view.iconView8, 540L);
        animation.cancel();
        view.loadingImage.setVisibility(View.VISIBLE);
        view.loadingImage.setImageResource(2131231141);
        AnimationDrawable drawable = (AnimationDrawable) view.loadingImage.getDrawable();
        if (!drawable.isRunning()) {
            drawable.start();
        }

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

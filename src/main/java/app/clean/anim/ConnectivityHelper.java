package app.clean.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.solroto.clean.ui.main.widget.CleanAnimView;

import app.callback4.Callback2;

/**
 * End of the finish animation of CleanAnimView (started by CleanAnimEndListener): tells the view's end listener.
 */
public class ConnectivityHelper extends AnimatorListenerAdapter {
    public final CleanAnimView animView;

    public ConnectivityHelper(CleanAnimView animView) {
        this.animView = animView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Callback2 listener = animView.animationEndListener;
        if (listener != null) {
            listener.onComplete();
        }
    }
}

/*
 * Restarts each finished animator on the main looper 400 ms after it ends, so the animation
 * repeats with a pause until this listener is removed.
 */
package app.config2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;


public class FastAnimEndListener extends AnimatorListenerAdapter {

    public static final int INITIAL_TYPE = 0;

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        new Handler(Looper.getMainLooper()).postDelayed(animator::start, 400L);
    }

}

/*
 * On each animation end, posts a DispatchRunnable built from the ended animator to the main looper
 * with a 1200 ms delay.
 */
package app.config2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;

import app.click2.DispatchRunnable;

public class SlowAnimEndListener extends AnimatorListenerAdapter {

   public static final int DEFAULT_TYPE = 0;

   @Override
   public void onAnimationEnd(Animator animator) {
      super.onAnimationEnd(animator);
      new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(animator), 1200L);
   }
}

/*
 * Callback for a splash outcome, given as a success flag plus info text, and for the view whose
 * animation starts.
 */
package app.splash;

import android.view.View;

public interface SplashResultListener {
    void onSplashResult(boolean success, String info);

    void onAnimationStart(View view);
}

package app.splash;

import android.content.Context;
import android.graphics.Rect;

/**
 * The small-window ad a splash leaves on screen after it closes: shown in an area with a listener, destroyed when done.
 */
public interface LoadedAd {
    void show(Context context, Rect splashViewRect, SplashResultListener listener);

    void destroy();
}

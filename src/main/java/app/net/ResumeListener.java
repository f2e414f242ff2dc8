package app.net;

import android.app.Activity;

/**
 * Gets the resumed activity, plus each change between foreground and background.
 */
public interface ResumeListener {

    void onActivityResumed(Activity activity);

    void onStateChanged(boolean isForeground);
}

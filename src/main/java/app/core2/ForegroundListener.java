/*
 * Callbacks that ForegroundTracker invokes when the app moves between foreground and background.
 */
package app.core2;

import android.app.Activity;

public interface ForegroundListener {
    void onForeground(Activity activity);
    void onBackground(Activity activity);
}

/*
 * Shares the current Toast and a Handler bound to the main looper.
 */
package ads.config;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastState {
    public static Toast currentToast;
    /**
     * Runnables posted to this handler run on the main thread, whichever thread posts them.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
}

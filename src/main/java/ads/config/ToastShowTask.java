/*
 * Shows whatever Toast ToastState holds when run, and does nothing if none is set.
 */
package ads.config;

import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;

public class ToastShowTask implements Runnable {
    public ToastShowTask() {
    }

    @Override
    public void run() {
        // The toast is read at run time and not at construction, so the one shown is the latest
        // assigned before the task runs.
        Toast toast = ToastState.currentToast;
        if (toast != null) {
            ShadowToast.show(toast);
        }
    }
}

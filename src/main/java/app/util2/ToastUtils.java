/*
 * Shows toasts by reusing one shared Toast and posting its display to the main thread 50 ms later
 * through a Handler bound to the main looper.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.didiglobal.booster.instrument.ShadowToast;

public class ToastUtils {

    /**
     * Shared across calls, so a new message replaces the previous toast's text and duration
     * instead of building another Toast.
     */
    public static Toast toast;
    public static Handler handler = new Handler(Looper.getMainLooper());

    public static void showToastRes(@StringRes int resId) {
        final CharSequence text = AppContext.getContext().getResources().getText(resId);
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(final CharSequence text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(final CharSequence text, final int duration) {
        // Null or empty text, or a missing application context, shows nothing.
        if (TextUtils.isEmpty(text) || AppContext.getContext() == null) {
            return;
        }
        if (toast == null) {
            // Only the first call creates the Toast, on whatever thread calls it; later calls just
            // update it.
            toast = Toast.makeText(AppContext.getContext(), text, duration);
        } else {
            toast.setText(text);
            toast.setDuration(duration);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The static field is read when the post runs, so several calls within 50 ms each
                // show the latest text.
                if (toast != null) ShadowToast.show(toast);
            }
        }, 50);
    }

}

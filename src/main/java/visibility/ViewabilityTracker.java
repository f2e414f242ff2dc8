package visibility;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Watches a view until it is first seen on screen (shown, and at least half of it visible), then tells the
 * listener once. It checks every 100 ms on the main thread.
 */
public class ViewabilityTracker {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View view;
    private ViewEventListener listener;

    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            if (view == null) {
                return;
            }
            if (isViewable(view)) {
                ViewEventListener shown = listener;
                stopTracking();
                shown.onViewShown();
            } else {
                handler.postDelayed(this, 100);
            }
        }
    };

    public ViewabilityTracker(Context context) {
    }

    public void startTracking(View view, ViewEventListener listener) {
        stopTracking();
        this.view = view;
        this.listener = listener;
        handler.post(check);
    }

    public void stopTracking() {
        handler.removeCallbacks(check);
        view = null;
        listener = null;
    }

    static boolean isViewable(View view) {
        Rect visible = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(visible)
                && 2L * visible.width() * visible.height() >= (long) view.getWidth() * view.getHeight();
    }
}

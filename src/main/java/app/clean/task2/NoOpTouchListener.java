/*
 * Stateless touch listener shared through INSTANCE; it returns false, so the touch is never
 * consumed and the view's normal handling still runs.
 */
package app.clean.task2;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener implements View.OnTouchListener {
    public static final NoOpTouchListener INSTANCE = new NoOpTouchListener();

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}

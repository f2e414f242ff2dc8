/*
 * Handles touches on a dialog's window. A touch inside the content view's bounds, offset by the
 * parent rectangle's left and top, is passed on untouched. A touch outside is copied, rewritten
 * and handed to Dialog.onTouchEvent, so the dialog handles it as a touch outside its content.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class DialogOutsideTouchListener implements View.OnTouchListener {

    @NonNull
    public final Dialog dialog;

    public final int left, top, touchSlop;

    public DialogOutsideTouchListener(final @NonNull Dialog dialog, final @NonNull Rect parent) {
        this.dialog = dialog;
        this.left = parent.left;
        this.top = parent.top;
        // The scaled window touch slop is used so the relocated pre-P event lands beyond the
        // window edge by more than the slop.
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(final @NonNull View v, final @NonNull MotionEvent event) {
        // Get Dialog View
        final View content = v.findViewById(android.R.id.content);
        // Adding the stored parent offsets puts the content bounds in the frame of the event
        // coordinates. For example, content left 0 with parent left 24 starts the bounds at x 24,
        // so a touch at x 10 counts as outside.
        final int left = content.getLeft() + this.left;
        final int right = left + content.getWidth();
        final int top = content.getTop() + this.top;
        final int bottom = top + content.getHeight();
        final RectF mainDialogBounds = new RectF(left, top, right, bottom);

        // Check if touch event is outside the main dialog
        if (mainDialogBounds.contains(event.getX(), event.getY())) {
            // Returning false lets the view handle touches inside the dialog normally.
            return false;
        }
        // OK cancel the event.
        final MotionEvent copyEvent = MotionEvent.obtain(event);
        // Only an up event becomes ACTION_OUTSIDE; other actions keep their own value on P and
        // later.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            copyEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Below Android P, every outside touch is rewritten as a down at (-slop-1, -slop-1), which
        // overrides the step above. For a slop of 8 that gives (-9, -9), which lies outside the
        // window.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            copyEvent.setAction(MotionEvent.ACTION_DOWN);
            copyEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }

        v.performClick();

        return dialog.onTouchEvent(copyEvent);
    }
}

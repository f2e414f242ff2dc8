/*
 * Extends ScrollView so one listener hears every scroll change, together with a flag for reaching
 * the bottom, and gets the offset when each touch gesture ends. With no listener set, it behaves
 * as a plain ScrollView.
 */
package com.solroto.clean.ui.clean.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

// A ScrollView that reports its scroll position (and whether the bottom is reached) to a listener.
public class ObservableScrollView extends ScrollView {
    private ScrollViewListener scrollViewListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        this.scrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            // The bottom is reached when the child fits within the top plus the viewport. A 2000
            // px child, an 800 px view and t 1200 give 2000 ≤ 2000, so true. With no child the
            // flag is false.
            boolean scrollEnd = getChildCount() > 0 && getChildAt(0).getMeasuredHeight() <= t + getHeight();
            scrollViewListener.onScrollChanged(l, t, oldl, oldt, scrollEnd);
        }
    }

    // A finished drag reports how far the view is scrolled
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Reported before super handles the event, on both up and cancel, even when the gesture
        // did not scroll.
        if (scrollViewListener != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            scrollViewListener.onScrollEnded(getScrollY());
        }
        return super.onTouchEvent(ev);
    }

    public interface ScrollViewListener {
        void onScrollChanged(int l, int t, int oldl, int oldt, boolean scrollEnd);

        void onScrollEnded(int scrollHeight);
    }
}

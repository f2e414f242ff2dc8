/*
 * RelativeLayout that can keep new touch gestures away from its children when intercept is set.
 */
package com.solroto.clean.ui.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class MyRelativeLayout extends RelativeLayout {
    public boolean intercept;
    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {//事件拦截
        // Only the down event is taken. Returning true there sends the rest of that gesture to
        // this layout, so children receive none of it. With intercept false, RelativeLayout's
        // default handling applies.
        if (ev.getAction() == MotionEvent.ACTION_DOWN&&
                intercept){
            return true;
        } else {//子类进行处理
            return super.onInterceptTouchEvent(ev);
        }
    }

    /**
     * Takes effect from the next down event; a gesture already passed to a child is not taken
     * back.
     */
    public void setIntercept(boolean intercept){
        this.intercept = intercept;
    }
}

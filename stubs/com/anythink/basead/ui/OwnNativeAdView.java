// Stand-in for the AnyThink (TopOn) SDK class com.anythink.basead.ui.OwnNativeAdView, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.basead.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** Container of an own-offer native ad; records where the last touch went down and up. */
public class OwnNativeAdView extends FrameLayout {
    private final int[] clickRecord = new int[4];

    public OwnNativeAdView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            clickRecord[0] = (int) event.getX();
            clickRecord[1] = (int) event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            clickRecord[2] = (int) event.getX();
            clickRecord[3] = (int) event.getY();
        }
        return super.dispatchTouchEvent(event);
    }

    /** Down x, down y, up x, up y of the last touch, in this view's coordinates. */
    public int[] getAdClickRecord() {
        return clickRecord.clone();
    }
}

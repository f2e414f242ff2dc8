/*
 * Grows target's touch area by scale around its centre and installs it on touchView. It needs
 * target laid out, and it uses parent coordinates.
 */
package ads.util;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public final class TouchDelegateExpander implements Runnable {
    public final View target;
    public final float scale;
    public final View touchView;

    public TouchDelegateExpander(View target, float scale, View touchView) {
        this.target = target;
        this.scale = scale;
        this.touchView = touchView;
    }

    @Override
    public final void run() {
        Rect hitRect = new Rect();
        target.getHitRect(hitRect);
        float f2 = scale;
        // A 100x40 view at scale 1.5 gains 25 px on each side and 10 px above and below.
        int i = ((int) (hitRect.width() * (f2 - 1f))) / 2;
        int i2 = ((int) (hitRect.height() * (f2 - 1f))) / 2;
        hitRect.top -= i2;
        hitRect.bottom += i2;
        hitRect.left -= i;
        hitRect.right += i;
        touchView.setTouchDelegate(new TouchDelegate(hitRect, target));
    }
}

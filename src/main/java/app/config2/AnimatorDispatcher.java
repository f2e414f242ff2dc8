/*
 * Routes ValueAnimator updates to one of seven UI targets. Each constructor stores its target and
 * a fixed type tag from 0 to 6. onAnimationUpdate switches on that tag, casts the target back and
 * applies the current animated value. Tags 0 to 2 expect Float values and tags 5 and 6 expect
 * Integer values. Tags 3 and 4 hand the whole animator to a static method on the activity.
 */
package app.config2;

import android.animation.ValueAnimator;

import com.solroto.adsdk.widget.RadiusTextView.RadiusRotateListener;
import com.solroto.adsdk.widget.RadiusTextView.RadiusSizeListener;
import com.solroto.clean.tool.notify.activity.NotityCleanAnimView;
import com.solroto.clean.ui.clean.activity.SuperCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity.StatusBarNumListener;
import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.main.widget.AccessAnimView;
import com.solroto.clean.ui.main.widget.CleanAnimView;

import ad.callback.RadiusAnimTarget;
import ad.callback.RadiusTextTarget;

import app.callback2.IntCallback;

import app.util.StringDecoder;

public final class AnimatorDispatcher implements ValueAnimator.AnimatorUpdateListener {
    /**
     * The target is held as Object, so the type tag alone decides which cast onAnimationUpdate
     * applies. Both fields must therefore be set together by one constructor.
     */
    public final Object target;
    public final int type;

    public AnimatorDispatcher(RadiusAnimTarget widget) {
        this.type = 0;
        this.target = widget;
    }

    public AnimatorDispatcher(RadiusTextTarget changeTextWidget) {
        this.type = 1;
        this.target = changeTextWidget;
    }

    public AnimatorDispatcher(NotityCleanAnimView notityCleanAnimView) {
        this.type = 2;
        this.target = notityCleanAnimView;
    }

    public AnimatorDispatcher(SuperCleanActivity superCleanActivity) {
        this.type = 3;
        this.target = superCleanActivity;
    }

    public AnimatorDispatcher(PhoneCoolingActivity phoneCoolingActivity) {
        this.type = 4;
        this.target = phoneCoolingActivity;
    }

    public AnimatorDispatcher(AccessAnimView accessAnimView) {
        this.type = 5;
        this.target = accessAnimView;
    }

    public AnimatorDispatcher(CleanAnimView cleanAnimView) {
        this.type = 6;
        this.target = cleanAnimView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Tag 6 has no case of its own and is handled by the default branch.
        switch (this.type) {
            case 0:
                RadiusAnimTarget widget = (RadiusAnimTarget) this.target;
                if (widget != null) {
                    // The animator must produce Float values here. The angle is written straight
                    // into the listener's text view, and invalidate schedules a redraw with it.
                    float angle = (Float) valueAnimator.getAnimatedValue();
                    RadiusRotateListener textView = (RadiusRotateListener) widget;
                    textView.textView.rotateAngle = angle;
                    textView.textView.invalidate();
                    return;
                }
                return;
            case 1:
                RadiusTextTarget changeTextWidget = (RadiusTextTarget) this.target;
                if (changeTextWidget != null) {
                    // This follows the rotation case, but the Float value becomes the drawn corner
                    // radius.
                    float radius = (Float) valueAnimator.getAnimatedValue();
                    RadiusSizeListener sizeListener = (RadiusSizeListener) changeTextWidget;
                    sizeListener.textView.radius = radius;
                    sizeListener.textView.invalidate();
                    return;
                }
                return;
            case 2:
                NotityCleanAnimView notityCleanAnimView = (NotityCleanAnimView) this.target;
                // The value is rounded to the nearest whole number before formatting, so an
                // animated 42.6 is shown as 43.
                float progress = (Float) valueAnimator.getAnimatedValue();
                notityCleanAnimView.valueText.setText(String.format(StringDecoder.decode("FEM="), Integer.valueOf(Math.round(progress))));
                return;
            case 3:
                // Tags 3 and 4 pass the raw animator, so the activity reads and interprets the
                // value itself.
                SuperCleanActivity.dispatchCleanCountUpdate((SuperCleanActivity) this.target, valueAnimator);
                return;
            case 4:
                PhoneCoolingActivity.onAnimatorUpdate((PhoneCoolingActivity) this.target, valueAnimator);
                return;
            case 5:
                AccessAnimView accessAnimView = (AccessAnimView) this.target;
                // The Integer value is used as a color and becomes the title background. When a
                // listener is attached, the value is also forwarded to the listener's activity
                // through setStatusBarNum.
                int intValue = (Integer) valueAnimator.getAnimatedValue();
                accessAnimView.lineTitle.setBackgroundColor(intValue);
                AccessAnimView.OnAccessListener listener = accessAnimView.listener;
                if (listener != null) {
                    ((StatusBarNumListener) listener).activity.setStatusBarNum(intValue);
                    return;
                }
                return;
            default:
                // The color goes only to colorChangeListener, and with no listener set the update
                // is dropped.
                CleanAnimView cleanAnimView = (CleanAnimView) this.target;
                int color = (Integer) valueAnimator.getAnimatedValue();
                IntCallback callback = cleanAnimView.colorChangeListener;
                if (callback != null) {
                    callback.accept(color);
                    return;
                }
                return;
        }
    }
}

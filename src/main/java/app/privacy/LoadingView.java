/*
 * An image view that shows a drawable looked up by name at run time and spins it one full turn per
 * second around its own center from the moment it is built; the static helper starts the same spin
 * on any view.
 */
package app.privacy;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import ads.util.SdkUtils;

public class LoadingView extends ImageView {
    public LoadingView(Context context) {
        super(context);
        setImageDrawable(getResources().getDrawable(SdkUtils.getAnythinkResId(getContext(),"core_loading","drawable")));
        try {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } catch (Exception error) {}
        startRotation(this);
    }
    public static void startRotation(View view) {
        // Both 1 arguments are Animation.RELATIVE_TO_SELF, so the 0.5f values put the pivot at the
        // view's own center rather than at a pixel offset.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(linearInterpolator);
        rotateAnimation.setDuration(1000);
        view.startAnimation(rotateAnimation);
    }
}

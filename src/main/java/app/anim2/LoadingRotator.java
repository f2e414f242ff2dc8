/*
 * Starts an endless linear ObjectAnimator on an image view, moving a float property named by a
 * decoded string from 0 to 360 every 500 ms, and returns it so the caller can cancel it.
 */
package app.anim2;

import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.util.StringDecoder;

import base.LifecycleBase;

/**
 * 旋转动画
 */
public class LoadingRotator extends LifecycleBase {
    /**
     * The activity argument is not used; only the value 2 reaches the base constructor.
     */
    public LoadingRotator(RxAppCompatActivity activity) { super(2); }

    public ObjectAnimator startRotation(ImageView imageView) {
        ObjectAnimator objectAnimator =
            ObjectAnimator.ofFloat(imageView, StringDecoder.decode("Q19EU0VYX14="), 0,360);
        objectAnimator.setDuration(500);
        objectAnimator.setRepeatCount(-1);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
        return objectAnimator;
    }
}

/*
 * Presenter that sets up LifecycleBase with 2 and makes the spinning animator for the scan screen.
 */
package app.gifmaker;

import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.util.StringDecoder;

import base.LifecycleBase;

// Presenter of the short-video cache clean screen: the scanning rotation.
public class GifShowPresenter extends LifecycleBase {
    public GifShowPresenter(RxAppCompatActivity activity) {
        super(2);
    }

    /**
     * The animator is started before it is returned. It animates the property named via
     * StringDecoder from 0 to 360 over each 500 ms with a linear interpolator. A repeat count of
     * -1 is ValueAnimator.INFINITE, so the caller must cancel it.
     */
    public ObjectAnimator createRotation(ImageView imageView) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, StringDecoder.decode(""), 0, 360);
        animator.setDuration(500);
        animator.setRepeatCount(-1);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        return animator;
    }
}

// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGAImageView (com.github.yyued:SVGAPlayer-Android),
// which the registry here does not serve. The app only starts and stops the view's animation; this
// replacement is an ImageView that runs the animation of its drawable (an Animatable such as an
// AnimationDrawable given in the layout), and on stop clears the image when clearsAfterStop is set.
// setProgress(percentage, andPlay) is called on the clean screen's binding.svgaImage.
// Written from the app's calls; only those members exist.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private boolean clearsAfterStop = true;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void startAnimation() {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable && !((Animatable) drawable).isRunning()) {
            ((Animatable) drawable).start();
        }
    }

    /** Shows the frame at percentage (0..1) of the drawable's animation; plays on from there if andPlay. */
    public void setProgress(double percentage, boolean andPlay) {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable frames = (AnimationDrawable) drawable;
            int count = frames.getNumberOfFrames();
            if (count > 0) {
                double p = Math.max(0.0, Math.min(1.0, percentage));
                frames.selectDrawable((int) Math.round(p * (count - 1)));
            }
        }
        if (andPlay) {
            startAnimation();
        }
    }

    public void stopAnimation(boolean clear) {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        if (clear) {
            setImageDrawable(null);
        }
    }
}

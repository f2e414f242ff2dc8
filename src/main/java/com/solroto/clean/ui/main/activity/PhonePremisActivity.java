/*
 * Plays a Lottie animation loaded from assets, attaches an ImpressionTracker to its animator
 * events, and closes on the first touch.
 */
package com.solroto.clean.ui.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import app.util.StringDecoder;

import app.clean.listeners.ImpressionTracker;

public class PhonePremisActivity extends Activity {
    public LottieAnimationView lottieView;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492960);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById(2131298887);
        this.lottieView = lottieAnimationView;
        lottieAnimationView.setAnimation(StringDecoder.decode(""));
        // Images that the animation references are resolved from this assets folder.
        this.lottieView.setImageAssetsFolder(StringDecoder.decode(""));
        this.lottieView.playAnimation();
        this.lottieView.addAnimatorListener(new ImpressionTracker(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Any touch event, including the first down, finishes the activity; the event is still
        // passed on to the default handler.
        finish();
        return super.onTouchEvent(motionEvent);
    }
}

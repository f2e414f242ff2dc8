/*
 * Shows a full-screen Lottie animation over a transparent status bar. onCreate applies the status
 * bar mode and inflates the layout, then points the animation view at the asset folder and
 * animation fields and starts playback. It then registers an AccAnimationEndListener holding this
 * activity, so the end of playback can be handled outside this class.
 */
package com.solroto.clean.ui.accwidget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.R;

import app.util.StringDecoder;

import ui.accwidget.receiver.AccAnimationEndListener;

import app.util2.StatusBarUtils;

public final class AccDesktopAnimationActivity extends Activity {
    /**
     * Holds this activity as a Context; getContext returns it.
     */
    public Context context = this;
    /**
     * Passed to setImageAssetsFolder before the animation is set, so image assets referenced by
     * the animation resolve from this folder.
     */
    public String imageAssetsFolder = StringDecoder.decode("");
    public String animationAsset = StringDecoder.decode("");

    public final Context getContext() {
        return this.context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 23 the same colour is applied with true as the third argument; older versions
        // pass false.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtils.applyStatusBarMode(this, getResources().getColor(17170445), true);
        } else {
            StatusBarUtils.applyStatusBarMode(this, getResources().getColor(17170445), false);
        }
        setContentView(R.layout.activity_accwidget_desktop_animation);
        ((LottieAnimationView) findViewById(R.id.anim_view)).setImageAssetsFolder(this.imageAssetsFolder);
        ((LottieAnimationView) findViewById(R.id.anim_view)).setAnimation(this.animationAsset);
        ((LottieAnimationView) findViewById(R.id.anim_view)).playAnimation();
        ((LottieAnimationView) findViewById(R.id.anim_view)).addAnimatorListener(new AccAnimationEndListener(this));
    }
}

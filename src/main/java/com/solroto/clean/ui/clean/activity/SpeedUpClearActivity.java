/*
 * Adds a centered boost icon, stops background processes through ActivityManager before any
 * animation, then spins the icon two full turns over 1.5 seconds. When the spin ends it opens the
 * finish page with the count of stopped packages and closes itself. onImageAnimationUpdate is a
 * static helper that multiplies the animated angle by a factor and applies it as the image's
 * rotation.
 */
package com.solroto.clean.ui.clean.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solroto.clean.R;
import com.solroto.clean.base.SimpleActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;

import java.util.List;

import app.util.StringDecoder;
import ui.animation.AnimationUpdateListener;

/**
 * Speed-up clearing: stops the running background apps while the boost icon spins, then opens the
 * result page with the number of apps stopped.
 */
public class SpeedUpClearActivity extends SimpleActivity {

    private ImageView icon;

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public void initView() {
        ViewGroup content = findViewById(R.id.main_content);
        icon = new ImageView(this);
        icon.setImageResource(R.drawable.home_icon_onekey_speed);
        content.addView(icon, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Counted once up front, so the kills are already done and the animation only delays the
        // result.
        int stopped = stopRunningApps();
        ValueAnimator rotate = ValueAnimator.ofFloat(0F, 720F);
        rotate.setDuration(1500);
        rotate.addUpdateListener(new AnimationUpdateListener(1F, icon, 0));
        rotate.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showResult(stopped);
            }
        });
        rotate.start();
    }

    private int stopRunningApps() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses may return null, and the service lookup is null-checked as well.
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager != null ? activityManager.getRunningAppProcesses() : null;
        int stopped = 0;
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pkgList == null) {
                    continue;
                }
                // Counts per package, not per process, so a process hosting three packages adds
                // three; this app's own package is skipped.
                for (String packageName : process.pkgList) {
                    if (!getPackageName().equals(packageName)) {
                        activityManager.killBackgroundProcesses(packageName);
                        stopped++;
                    }
                }
            }
        }
        return stopped;
    }

    private void showResult(int stopped) {
        // Skips navigation if the activity is already finishing, for example after back during the
        // spin.
        if (isFinishing()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), getString(R.string.home_acceleration));
        bundle.putString(StringDecoder.decode(""), String.valueOf(stopped));
        bundle.putBoolean(StringDecoder.decode(""), true);
        Intent intent = new Intent(this, NewCleanFinishPlusActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    public static void onImageAnimationUpdate(float value, ImageView imageView, ValueAnimator valueAnimator) {
        // Example: an animated value of 180 with a factor of 0.5 sets a rotation of 90 degrees.
        imageView.setRotation((Float) valueAnimator.getAnimatedValue() * value);
    }
}

/*
 * Receives package names from the detail screen, shows their count under an icon, and posts a
 * DispatchRunnable to the content view. startSaving asks ActivityManager to stop each package's
 * background processes, runs a 0-to-360 animator on the icon, and counts the number down to 0 in
 * 800 ms. When the count ends, showResult records the time and opens the result page with the
 * package count. The saving flag and the isFinishing checks keep these steps from running twice or
 * on a closing screen.
 */
package com.solroto.clean.ui.main.activity;

import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didiglobal.booster.instrument.ShadowSharedPreferences;
import com.solroto.clean.CleanModule;
import com.solroto.clean.R;
import com.solroto.clean.base.SimpleActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;

import java.util.ArrayList;

import app.click2.DispatchRunnable;
import app.util.StringDecoder;
import ui.animation.AnimationUpdateListener;

/**
 * Power saving now: stops the apps chosen on the detail page one after the other while their count goes
 * down, starts the power-saving cool-down window, then opens the result page.
 */
public class PhoneSuperSavingNowActivity extends SimpleActivity {

    /**
     * Never null after initView, because an absent extra becomes an empty list.
     */
    private ArrayList<String> packages;
    private TextView countText;
    private ImageView icon;
    /**
     * Set by the first startSaving call so a second call does nothing.
     */
    private boolean saving;

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public void initView() {
        packages = getIntent().getStringArrayListExtra(PhoneSuperPowerDetailActivity.EXTRA_PACKAGES);
        if (packages == null) {
            packages = new ArrayList<>();
        }
        ViewGroup content = findViewById(R.id.main_content);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        icon = new ImageView(this);
        icon.setImageResource(R.drawable.phone_power_icon);
        column.addView(icon);
        countText = new TextView(this);
        countText.setText(String.valueOf(packages.size()));
        column.addView(countText);
        content.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The posted task runs from the view's message queue after initView has returned.
        content.post(new DispatchRunnable(this));
    }

    public static void startSaving(PhoneSuperSavingNowActivity activity) {
        if (activity.saving || activity.isFinishing()) {
            return;
        }
        activity.saving = true;
        // killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission and acts only on
        // background processes; a null service skips every package.
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        for (String packageName : activity.packages) {
            if (activityManager != null) {
                activityManager.killBackgroundProcesses(packageName);
            }
        }
        // Runs 0 to 360 over 800 ms, the same length as the countdown.
        ValueAnimator rotate = ValueAnimator.ofFloat(0F, 360F);
        rotate.setDuration(800);
        rotate.addUpdateListener(new AnimationUpdateListener(1F, activity.icon, 1));
        rotate.start();
        int total = activity.packages.size();
        // Counts from the package total down to 0, so 5 shows 5, 4 and so on down to 0; with no
        // packages it still runs 800 ms before the result.
        ValueAnimator count = ValueAnimator.ofInt(total, 0);
        count.setDuration(800);
        count.addUpdateListener(animation -> activity.countText.setText(String.valueOf(animation.getAnimatedValue())));
        count.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // The number of packages requested becomes the result figure.
                activity.showResult(total);
            }
        });
        count.start();
    }

    private void showResult(int stopped) {
        // Skips the result when the screen is closing, for example when the user left during the
        // animation.
        if (isFinishing()) {
            return;
        }
        // Start the cool-down window of the power saving
        ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).edit()
                .putLong(StringDecoder.decode(""), System.currentTimeMillis()).apply();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), getString(R.string.home_rapid_power_save));
        // The count is passed as a string.
        bundle.putString(StringDecoder.decode(""), String.valueOf(stopped));
        bundle.putBoolean(StringDecoder.decode(""), true);
        Intent intent = new Intent(this, NewCleanFinishPlusActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    public static void onIconAnimationUpdate(float value, ImageView imageView, ValueAnimator valueAnimator) {
        // Rotation is the animated value times the factor, so a factor of 1F turns the view by
        // exactly the animated degrees; the animated value must be a Float.
        imageView.setRotation((Float) valueAnimator.getAnimatedValue() * value);
    }

    public static void onImageAnimationUpdate(float value, ImageView imageView, ValueAnimator valueAnimator) {
        // Alpha rises from 0 to value along with the animation fraction, for example 0.5 at the
        // halfway point when value is 1.
        imageView.setAlpha(value * valueAnimator.getAnimatedFraction());
    }
}

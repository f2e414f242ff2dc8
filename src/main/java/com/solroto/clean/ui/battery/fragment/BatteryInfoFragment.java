/*
 * Reads battery figures once, stores them in fields and writes them into the fragment's text
 * views, while a Lottie animation plays. initViews wires the title, margin, back and optimize
 * buttons and text style, and creates the BatteryOptimizeFragment that onOptimizeClick later adds,
 * so a click before initViews would find a null field. initData calls getBatteryInfo before
 * setValueToViews, because the latter only prints the stored fields. Most view lookups cast and
 * use the getView() result at once, so both steps need the layout to exist. The animation is
 * resumed, paused and cancelled in step with onResume, onPause and onDestroy.
 */
package com.solroto.clean.ui.battery.fragment;

import app.click2.ViewClickRouter;

import app.ui.click.ClickDispatcher;

import ads.config.AdUtils;

import ad.offer.OfferCapTracker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.R;
import com.solroto.clean.base.BaseActivity;
import com.solroto.clean.mvp.BaseFragment;

import java.text.DecimalFormat;

import app.util.StringDecoder;

import app.util2.CleanPrefs;
import app.util2.TimedCheckTask;

public final class BatteryInfoFragment extends BaseFragment {
    /**
     * Tag under which the optimize fragment is added and later looked up, so that a second add can
     * be detected.
     */
    private final String fragmentTag = StringDecoder.decode("");
    private BatteryOptimizeFragment fragmentBatteryOptimize;
    private Double currentCapacity;
    private Double totalCapacity;
    private Integer electricity;
    private Integer health;
    private String voltage;
    private Float temperature;
    private String technology;
    /**
     * Shown in tv_timed_start_no; getBatteryInfo fills it from getRemainingSeconds, or with null
     * when no Context is attached.
     */
    private Integer restHour;
    private Integer restSeconds;

    public int setLayout() {
        return R.layout.fragment_battery_info;
    }

    public void initData() {
        this.getBatteryInfo();
        this.setValueToViews();
    }

    public void initViews(Bundle savedInstanceState) {
        this.setHeaderTitle();
        this.setToolBarMargin();
        this.setOnBackClickListener();
        this.setOnOptimizeClickListener();
        this.batteryCheckAnimation();
        this.setTextThickness();
        this.fragmentBatteryOptimize = new BatteryOptimizeFragment();
    }

    private final void batteryCheckAnimation() {
       // The animation file and image folder are set before playAnimation so playback starts from
       // the loaded assets; a missing view ends in a NullPointerException on the cast result.
       View view = getView();
        ((LottieAnimationView)(view == null ? null : view.findViewById(R.id.animation_view))).setAnimation(StringDecoder.decode(""));
        view = getView();
        ((LottieAnimationView)(view == null ? null : view.findViewById(R.id.animation_view))).setImageAssetsFolder(StringDecoder.decode(""));
        view = getView();
        ((LottieAnimationView)(view == null ? null : view.findViewById(R.id.animation_view))).playAnimation();
    }

    private final void getBatteryInfo() {
        OfferCapTracker mBatteryUtil = new OfferCapTracker(getContext(), 1);
        this.electricity = mBatteryUtil.getPercent();
        Intent batteryInfoIntent = mBatteryUtil.getStickyIntent();
        // A missing extra yields 0.
        int it = batteryInfoIntent.getIntExtra(StringDecoder.decode(""), 0);
        // Only the value 2 maps to 1; every other value, including the default 0, maps to 0.
        this.health = it != 2 ? 0 : 1;
        temperature = mBatteryUtil.getScaledExtra();
        totalCapacity = mBatteryUtil.getPacingSeconds();
        // Dividing by 100. keeps the result fractional: a total of 4000.0 at 55 percent gives
        // 2200.0 rather than a truncated integer.
        currentCapacity = mBatteryUtil.getPacingSeconds() * mBatteryUtil.getPercent() / 100.;
        // The integer extra goes through formatVol, so 4200 becomes 4.2 before formatting; a
        // missing extra gives 0.
        voltage = formatVol(mBatteryUtil.getStickyIntent().getIntExtra(StringDecoder.decode(""), 0));
        technology = AdUtils.orDefault(mBatteryUtil.getStickyIntent().getStringExtra(StringDecoder.decode("")));
        Context context = this.getContext();
        // Boxed so that a detached fragment stores null instead of failing.
        this.restHour = context == null ? null : Integer.valueOf(TimedCheckTask.Holder.getInstance().getRemainingSeconds(context));
        this.restSeconds = CleanPrefs.getMaxItems();
    }

    private final void setHeaderTitle() {
        View view = getView();
        ((TextView)(view == null ? null : view.findViewById(R.id.tv_header_title))).setText(StringDecoder.decode(""));
    }

    private final void setToolBarMargin() {
        // getView() is not null-checked here, and the cast below assumes the header's parent is a
        // LinearLayout; any other parent throws ClassCastException.
        ViewGroup.LayoutParams layoutParams = (getView().findViewById(R.id.cl_title_header).getLayoutParams());
        // The top margin is set to the status bar height so the header clears the transparent
        // status bar that BatteryCheckActivity sets up.
        if (layoutParams != null) {
            ((LinearLayout.LayoutParams)layoutParams).topMargin = BaseActivity.Companion.getStatusBarHeight();
        } else {
            // Null layout params are treated as a fatal layout error.
            throw new NullPointerException(StringDecoder.decode(""));
        }
    }

    private final void setOnBackClickListener() {
        View view = getView();
        ((ImageView)(view == null ? null : view.findViewById(R.id.iv_back))).setOnClickListener(new ViewClickRouter(this));
    }

    private final void setOnOptimizeClickListener() {
        View view = getView();
        ((Button)(view == null ? null : view.findViewById(R.id.btn_optimize))).setOnClickListener(new ClickDispatcher(this));
    }

    private final void setTextThickness() {
        View view = getView();
        TextPaint paint = ((TextView)(view == null ? null : view.findViewById(R.id.tv_low_warn_no))).getPaint();
        // Fake bold thickens glyph strokes in the paint without needing a bold font face.
        paint.setFakeBoldText(true);
        view = getView();
        paint = ((TextView)(view == null ? null : view.findViewById(R.id.tv_temperature_no))).getPaint();
        paint.setFakeBoldText(true);
        view = getView();
        paint = ((TextView)(view == null ? null : view.findViewById(R.id.tv_total_capacity_no))).getPaint();
        paint.setFakeBoldText(true);
        view = getView();
        paint = ((TextView)(view == null ? null : view.findViewById(R.id.tv_current_capacity_no))).getPaint();
        paint.setFakeBoldText(true);
        view = getView();
        paint = ((TextView)(view == null ? null : view.findViewById(R.id.tv_voltage_no))).getPaint();
        paint.setFakeBoldText(true);
        view = getView();
        paint = ((TextView)(view == null ? null : view.findViewById(R.id.tv_status_no))).getPaint();
        paint.setFakeBoldText(true);
    }

    @SuppressLint({""})
    private final void setValueToViews() {
        // String concatenation prints a null field as the text null, so a value getBatteryInfo
        // could not read shows up literally.
        View view = getView();
        ((TextView)(view == null ? null : view.findViewById(R.id.tv_electricity_no))).setText(" " + electricity + "%");
        view = getView();
        ((TextView)(view == null ? null : view.findViewById(R.id.tv_timed_start_no))).setText(" " + restHour + " ");
        view = getView();
        ((TextView)(view == null ? null : view.findViewById(R.id.tv_max_items_no))).setText(" " + restSeconds + " ");
        view = getView();
        ((TextView)(view == null ? null : view.findViewById(R.id.tv_temperature_no))).setText(temperature + "");
        // The capacities are Doubles, so their default text, such as 2200.0, comes before the
        // decoded unit suffix.
        view = getView();
        ((TextView)(view == null ? null : view.findViewById(R.id.tv_total_capacity_no))).setText(totalCapacity + StringDecoder.decode(""));
        view = getView();
        ((TextView)(view == null ? null : view.findViewById(R.id.tv_current_capacity_no))).setText(currentCapacity + StringDecoder.decode(""));
        view = getView();
        ((TextView)(view == null ? null : view.findViewById(R.id.tv_voltage_no))).setText(voltage + StringDecoder.decode(""));
    }

    private final String formatVol(int value) {
        // Dividing by 1000.0F turns the integer into a fraction: 4200 gives 4.2F.
        float vol = (float)value / 1000.0F;
        // Fallback returned when building or applying the pattern throws.
        String voltage = StringDecoder.decode("");

        try {
            DecimalFormat df = new DecimalFormat(StringDecoder.decode(""));
            voltage = df.format((double)vol);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return voltage;
    }

    @Override
    public Boolean onBackPressed() {
        // Returns the base class's decision unchanged.
        Boolean handled = super.onBackPressed();
        return handled;
    }

    @Override
    public void onResume() {
        super.onResume();
        View view = getView();
        // The view may already be gone, so the animation is only touched when it is found.
        LottieAnimationView lottieAnimationView = (LottieAnimationView) (view == null ? null : view.findViewById(R.id.animation_view));
        if (lottieAnimationView != null) {
            lottieAnimationView.resumeAnimation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        View view = getView();
        LottieAnimationView lottieAnimationView = (LottieAnimationView) (view == null ? null : view.findViewById(R.id.animation_view));
        if (lottieAnimationView != null) {
            lottieAnimationView.pauseAnimation();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy while the view may still be reachable; the null check
        // covers the case where it is already gone.
        View view = getView();
        LottieAnimationView lottieAnimationView = (LottieAnimationView) (view == null ? null : view.findViewById(R.id.animation_view));
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }

        super.onDestroy();
    }

    private static final void onBackClick(BatteryInfoFragment fragment, View view) {
        // Does nothing when the fragment is no longer attached to an activity.
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }

    }
    private static final void onOptimizeClick(BatteryInfoFragment fragment, View view) {
        BatteryOptimizeFragment optimizeFragment = fragment.fragmentBatteryOptimize;
        // Two guards stop a second copy: isAdded on the held instance and a lookup of fragmentTag
        // in the fragment manager.
        if (!optimizeFragment.isAdded()) {
            FragmentManager fragmentManager = fragment.getFragmentManager();
            Fragment existing = fragmentManager == null ? null : fragmentManager.findFragmentByTag(fragment.fragmentTag);
            FragmentTransaction transaction;
            if ((existing) == null) {
                FragmentManager manager = fragment.getFragmentManager();
                if (manager != null) {
                    transaction = manager.beginTransaction();
                    if (transaction != null) {
                        optimizeFragment = fragment.fragmentBatteryOptimize;
                        // add keeps whatever already occupies frame_container and places the
                        // optimize fragment over it, under fragmentTag.
                        FragmentTransaction added = transaction.add(R.id.frame_container, optimizeFragment, fragment.fragmentTag);
                        if (added != null) {
                            // The commit is allowed after state saving, so a tap late in the
                            // lifecycle does not throw.
                            added.commitAllowingStateLoss();
                        }
                    }
                }
            }
        }
    }

    // Entry points used by the click listener classes.
    public static void dispatchBackClick(BatteryInfoFragment fragment, View view) {
        onBackClick(fragment, view);
    }

    public static void dispatchOptimizeClick(BatteryInfoFragment fragment, View view) {
        onOptimizeClick(fragment, view);
    }
}

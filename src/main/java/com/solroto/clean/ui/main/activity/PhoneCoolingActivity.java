/*
 * Shows the battery temperature, hardware text and the running background processes that are not
 * on the white list, then, on a cooling request, stops those processes and animates toward a
 * result page. initView reads the temperature and, when the presenter is present, starts loading
 * processes through it as a HardwareInfoCollector. The list that is shown is kept in the static
 * mRunningProcess, and startCooling later iterates that same list. startCooling starts three
 * animators at once, and when the 1500 ms countdown ends, CoolingListener posts a follow-up task;
 * setViewFinishTrans opens the result page. The cooling and finished flags let each of those two
 * steps run at most once per screen.
 */
package com.solroto.clean.ui.main.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.didiglobal.booster.instrument.ShadowSharedPreferences;
import com.solroto.clean.CleanModule;
import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.adapter.ProcessInfoAdapter;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.HardwareInfo;
import com.solroto.clean.widget.ArcProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.clean.listeners.CoolingAnimatorListener;
import app.clean.listeners.CoolingLayoutAnimatorListener;
import app.clean.task2.HardwareInfoCollector;
import app.click2.CleanActionHandler;
import app.click2.DispatchRunnable;
import app.click2.WifiCoolingClickListener;
import app.config2.AnimatorDispatcher;
import app.injection.ActivityNavigator;
import app.net.JunkSizeUtils;
import app.util.StringDecoder;
import base.LifecycleBase;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import whitelist.WhiteListStore;

/**
 * Phone cooling: shows the battery temperature, the hardware state and the running background processes
 * (white-list left out); cooling stops those processes, starts the cool-down window and opens the result page.
 */
public class PhoneCoolingActivity extends BaseMvpActivity<LifecycleBase> {

    // The running processes last listed, read by the process list page.
    public static List<FirstJunkInfo> mRunningProcess;

    /**
     * These view fields are public so the static helpers and listener classes can reach them
     * through an activity reference. initView uses them without null checks, so they must be set
     * before it runs.
     */
    public TextView mTextTemperature;
    public RelativeLayout mBgTitle;
    public ImageView mImageTitle;
    public TextView mTextTemperatureTips;
    public TextView mTextTitleProcess;
    public RecyclerView mRecyclerProcess;
    public ConstraintLayout mLayoutProcess;
    public TextView mTextTitleHardware;
    public ImageView mIconCpu;
    public ConstraintLayout mLayoutHardware;
    public LinearLayout mLayoutBottom;
    public ArcProgressBar mProgressBar;
    public ImageView mImagePoint;
    public TextView mTextTemperatureNumber;
    public ConstraintLayout mLayoutAnimCool;
    public RelativeLayout mLayoutContentCool;
    public ConstraintLayout mLayoutCoolView;
    public RelativeLayout mLayoutTitleContent;
    public LottieAnimationView mLottieAnimationView;
    public LottieAnimationView mAnimationView;
    public ConstraintLayout mLayoutCleanFinish;
    public NestedScrollView mNestedScrollView;
    public LinearLayout mLayoutNotNet;
    public RelativeLayout mLayoutJunkClean;
    public LinearLayout mLayoutBottomContent;
    public ImageView mLayoutCoolBottom;
    public TextView mTvCooling;
    public FrameLayout mFlAnim;
    public RelativeLayout mRlAnim;

    private ProcessInfoAdapter processAdapter;
    /**
     * Whole degrees Celsius, read once in initView; it is also the starting value of the countdown
     * in startCooling.
     */
    private int temperature;
    /**
     * Set by the first startCooling call so repeated taps neither stop processes again nor restart
     * the animations.
     */
    private boolean cooling;
    /**
     * Set by the first setViewFinishTrans call so the result page opens only once.
     */
    private boolean finished;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_cooling;
    }

    @Override
    public void inject(ActivityNavigator activityNavigator) {
        activityNavigator.openPhoneCooling(this);
    }

    @Override
    public void netError() {
    }

    @Override
    public void initView() {
        // A sticky battery reading of 365 tenths gives 36 here, shown as "36" and "36℃".
        temperature = readTemperature(this);
        mTextTemperatureNumber.setText(String.valueOf(temperature));
        mTextTemperature.setText(temperature + "\u2103");
        mProgressBar.setMaxProgress(100);
        // The arc is scaled 0 to 100 and clamps higher readings: 36 fills 36 of 100, while 104
        // shows a full arc.
        mProgressBar.setProgress(Math.min(100, temperature));
        processAdapter = new ProcessInfoAdapter();
        mRecyclerProcess.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerProcess.setAdapter(processAdapter);
        mTvCooling.setOnClickListener(WifiCoolingClickListener.COOLING_CLICK);
        // Tapping the bottom image goes through the same guarded startCooling as the other cooling
        // entry points.
        mLayoutCoolBottom.setOnClickListener(v -> startCooling(this));
        // The result layout stays hidden until setViewFinishTrans shows it.
        mLayoutCleanFinish.setVisibility(View.GONE);
        // With no presenter, neither hardware info nor the process list is requested, and
        // mRunningProcess keeps whatever it held before.
        HardwareInfoCollector collector = (HardwareInfoCollector) mPresenter;
        if (collector != null) {
            collector.collectHardwareInfo(false);
            loadProcesses(collector);
        }
    }

    // Battery temperature in degrees Celsius, from the sticky battery broadcast.
    private static int readTemperature(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // EXTRA_TEMPERATURE is reported in tenths of a degree; when there is no sticky broadcast
        // the reading is 0.
        int tenths = battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        // Integer division drops the fraction: 365 becomes 36, and any reading under 10 becomes 0.
        return tenths / 10;
    }

    private void loadProcesses(HardwareInfoCollector collector) {
        // Builds the list on an I/O thread and delivers it on the main thread, so the scan does
        // not block the UI.
        Observable.create(emitter -> {
                    ArrayList<FirstJunkInfo> list = new ArrayList<>();
                    ArrayList<FirstJunkInfo> running = collector.collector.getMemoryJunk(false);
                    Set<String> whiteList = WhiteListStore.getPackages();
                    // A null scan result produces an empty list rather than an error.
                    if (running != null) {
                        for (FirstJunkInfo info : running) {
                            // A null white list excludes nothing; otherwise each process whose
                            // package is listed is dropped, so three running processes with one
                            // white-listed give two.
                            if (whiteList == null || !whiteList.contains(info.getAppPackageName())) {
                                list.add(info);
                            }
                        }
                    }
                    emitter.onNext(list);
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CleanActionHandler(collector), error -> ((Throwable) error).printStackTrace());
    }

    public void showProcess(ArrayList list) {
        // Stored statically, so startCooling stops exactly these entries.
        mRunningProcess = list;
        processAdapter.setData(list);
        // The title starts with the entry count, for example 4 for four processes.
        mTextTitleProcess.setText(list.size() + StringDecoder.decode(""));
    }

    public void showHardwareInfo(HardwareInfo info, boolean needUpdate) {
        // Joins the CPU core text and the battery level with one space and leaves out null parts;
        // when only the battery level is present, the text starts with a space.
        StringBuilder text = new StringBuilder();
        if (info.getCPUCore() != null) {
            text.append(info.getCPUCore());
        }
        if (info.getBatteryLevel() != null) {
            text.append(' ').append(info.getBatteryLevel());
        }
        mTextTitleHardware.setText(text.toString());
    }

    public void onMLayoutProcessClicked() {
        startActivity(new Intent(this, ProcessInfoActivity.class));
    }

    public void onMLayoutHardwareClicked() {
        // Scrolls until the hardware section's top edge, taken from its position inside its
        // parent, reaches the top of the scroll view.
        mNestedScrollView.smoothScrollTo(0, mLayoutHardware.getTop());
    }

    public void onNetLayoutClicked() {
        mLayoutNotNet.setVisibility(View.GONE);
    }

    public void onMLayoutCoolClicked() {
        startCooling(this);
    }

    // The cooling button: its screen starts cooling.
    public static void onCoolingClick(View view) {
        Context context = view.getContext();
        // Only a view whose context is this activity starts cooling; views from any other context
        // are ignored.
        if (context instanceof PhoneCoolingActivity) {
            startCooling((PhoneCoolingActivity) context);
        }
    }

    // Stops the listed processes, plays the cooling animation and then opens the result page.
    public static void startCooling(PhoneCoolingActivity activity) {
        // Returns when cooling has already started or the activity is closing, so only the first
        // request stops processes and starts the animations.
        if (activity.cooling || activity.isFinishing()) {
            return;
        }
        activity.cooling = true;
        // A null list, meaning nothing has been shown yet, skips the stopping step; the animation
        // still runs.
        if (mRunningProcess != null) {
            for (FirstJunkInfo info : mRunningProcess) {
                JunkSizeUtils.killProcess(info.getAppPackageName(), info.getPid());
            }
        }
        // Start the cool-down window of the cooling
        ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).edit()
                .putLong(StringDecoder.decode(""), System.currentTimeMillis()).apply();
        activity.mLayoutAnimCool.setVisibility(View.VISIBLE);
        // Fades the process and hardware sections from fully visible to transparent over 500 ms.
        ValueAnimator first = ValueAnimator.ofFloat(1F, 0F);
        first.setDuration(500);
        first.addUpdateListener(new CoolingAnimatorListener(activity, 0));
        first.start();
        // The cast requires mLayoutContentCool to sit in a RelativeLayout; its height then shrinks
        // from the current pixel height to 0 over the same 500 ms.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.mLayoutContentCool.getLayoutParams();
        if (params != null) {
            ValueAnimator layout = ValueAnimator.ofInt(activity.mLayoutContentCool.getHeight(), 0);
            layout.setDuration(500);
            layout.addUpdateListener(new CoolingLayoutAnimatorListener(activity, params, 0));
            layout.start();
        }
        // Counts the shown temperature down by 3 degrees over 1500 ms, never below 0: 36 runs to
        // 33, and 2 runs to 0.
        ValueAnimator progress = ValueAnimator.ofInt(activity.temperature, Math.max(0, activity.temperature - 3));
        progress.setDuration(1500);
        progress.addUpdateListener(new AnimatorDispatcher(activity));
        // Only this longest animator carries the end listener, so the result step comes after the
        // 500 ms animations are over.
        progress.addListener(new CoolingListener(activity));
        progress.start();
    }

    public static void onFirstAnimationUpdate(PhoneCoolingActivity activity, ValueAnimator valueAnimator) {
        // The cast requires a float animator such as the 1-to-0 fade in startCooling; both
        // sections share one alpha value.
        activity.mLayoutProcess.setAlpha((Float) valueAnimator.getAnimatedValue());
        activity.mLayoutHardware.setAlpha((Float) valueAnimator.getAnimatedValue());
    }

    public static void onSecondAnimationUpdate(PhoneCoolingActivity activity, ValueAnimator valueAnimator) {
        // Requires a float animator; the value becomes the alpha of the result layout.
        activity.mLayoutCleanFinish.setAlpha((Float) valueAnimator.getAnimatedValue());
    }

    public static void onFirstLayoutAnimationUpdate(PhoneCoolingActivity activity, RelativeLayout.LayoutParams layoutParams,
                                                    ValueAnimator valueAnimator) {
        // Requires an int animator; each frame writes the height and reassigns the params so the
        // layout is measured again.
        layoutParams.height = (Integer) valueAnimator.getAnimatedValue();
        activity.mLayoutContentCool.setLayoutParams(layoutParams);
    }

    public static void onSecondLayoutAnimationUpdate(PhoneCoolingActivity activity, RelativeLayout.LayoutParams layoutParams,
                                                     ValueAnimator valueAnimator) {
        // Follows the same pattern as the height update, but moves the title block through its top
        // margin.
        layoutParams.topMargin = (Integer) valueAnimator.getAnimatedValue();
        activity.mLayoutTitleContent.setLayoutParams(layoutParams);
    }

    // The temperature counting down while cooling.
    public static void onAnimatorUpdate(PhoneCoolingActivity activity, ValueAnimator valueAnimator) {
        // Requires an int animator such as the countdown in startCooling; the number and the arc
        // move together, with the arc clamped at 100.
        int value = (Integer) valueAnimator.getAnimatedValue();
        activity.mTextTemperatureNumber.setText(String.valueOf(value));
        activity.mProgressBar.setProgress(Math.min(100, value));
    }

    // Cooling over: the result page.
    public void setViewFinishTrans() {
        // Returns after the first call or when the activity is closing, so the result page is
        // started only once.
        if (finished || isFinishing()) {
            return;
        }
        finished = true;
        mLayoutCleanFinish.setVisibility(View.VISIBLE);
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), getString(R.string.overheat_clean));
        bundle.putBoolean(StringDecoder.decode(""), true);
        Intent intent = new Intent(this, NewCleanFinishPlusActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        // Closing this screen after starting the result page keeps back navigation from returning
        // to a cooling screen that has already finished.
        finish();
    }

    // Ends the cooling animation: the result page comes next, posted to the main thread.
    public static class CoolingListener extends AnimatorListenerAdapter {
        /**
         * The activity whose result layout receives the posted follow-up.
         */
        public final PhoneCoolingActivity this$0;

        public CoolingListener(PhoneCoolingActivity activity) {
            this.this$0 = activity;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Posting to mLayoutCleanFinish runs the follow-up on the main thread after the
            // current animation callback returns.
            this$0.mLayoutCleanFinish.post(new DispatchRunnable(this));
        }
    }
}

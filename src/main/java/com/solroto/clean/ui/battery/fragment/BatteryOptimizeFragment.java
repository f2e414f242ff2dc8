/*
 * Runs a battery-optimization screen that plays a Lottie animation and counts a number down to
 * zero. initData picks a random total between 15 and 30, shows it, and starts an RxJava ticker
 * that fires every 300 ms. Each tick lowers the displayed count. When the tick index reaches the
 * total, optimizeEnd records a timestamp, starts TimedCheckTask, opens the finish screen and
 * closes the host activity. The ticker lives in compositeDisposable and the animation follows the
 * fragment's pause, resume and destroy callbacks, so neither touches the view after it is
 * destroyed.
 */
package com.solroto.clean.ui.battery.fragment;

import app.click2.PreferenceEditors;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.CleanModule;
import com.solroto.clean.R;
import com.solroto.clean.base.BaseActivity;
import com.solroto.clean.mvp.BaseFragment;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;

import java.util.concurrent.TimeUnit;

import app.util.StringDecoder;
import app.util2.CleanPrefs;
import app.util2.NumberUtils;
import app.util2.TimedCheckTask;

import io.reactivex.Observable;

import io.reactivex.internal.functions.Functions;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class BatteryOptimizeFragment extends BaseFragment {
    /**
     * Holds the interval subscription so onDestroy can stop ticks from reaching a destroyed view.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();//任务管理者
    /**
     * Target count chosen once in initData; the countdown and the end check both compare against
     * it.
     */
    private int optimizeListSize;//优化结果大小
    /**
     * Index of the last applied tick, read by checkContinueLambda to decide whether the ticker
     * keeps running.
     */
    private int currentIndex;

    @Override
    public int setLayout() {
        return R.layout.fragment_battery_optimize;
    }

    @Override
    public void initData() {
        // The same random value feeds both text views, so the result count and the apps count
        // always match.
        optimizeListSize = NumberUtils.randomInt(15, 30);
        ((TextView) this.getView().findViewById(R.id.tv_optimize_result_size)).setText(String.valueOf(optimizeListSize));
        ((TextView) this.getView().findViewById(R.id.tv_optimize_apps_size)).setText(StringDecoder.decode("") + optimizeListSize);
        // Starts the countdown only after optimizeListSize is set, because takeWhile compares
        // against it on every tick.
        updateView();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Needs the view to exist and its tt_layout to already have layout params.
        setToolBarMargin();        //根据沉浸状态栏Top距离
        setHeaderTitle();
        setOnBackClickListener();
        batteryOptimizeAnimation();
    }


    /**
     * 优化动画
     */
    private void batteryOptimizeAnimation() {
        ((LottieAnimationView) this.getView().findViewById(R.id.animation_view)).setAnimation(StringDecoder.decode(""));
        ((LottieAnimationView) this.getView().findViewById(R.id.animation_view)).setImageAssetsFolder(StringDecoder.decode(""));
        ((LottieAnimationView) this.getView().findViewById(R.id.animation_view)).playAnimation();
    }

    /**
     * 优化完成
     */
    private void optimizeEnd() {
        int mode = CleanPrefs.mode;
        // Stores the completion time under the decoded key in the named preference editor; apply
        // writes it asynchronously.
        PreferenceEditors.openEditor("", CleanModule.getContext()).
                putLong(StringDecoder.decode(""), System.currentTimeMillis()).apply();//第一步 保存优化完成时间
        Context context = getContext();
        if (context != null) {
            // Only starts the timer when the fragment still has a context.
            TimedCheckTask.timer.getInstance().start(context);
        }
        if (getActivity() != null) {//第三步 启动完成页
            NewCleanSecurityFinishPlusActivity.Companion companion = NewCleanSecurityFinishPlusActivity.Companion;
            FragmentActivity requireActivity = getActivity();
            // Passes the fixed arguments 109 and true to the finish screen.
            companion.start(requireActivity, 109, true);
            // Closes the host activity after launching the finish screen, so back navigation does
            // not return to the countdown.
            if (getActivity() != null) getActivity().finish(); //第四步 关闭当前页面
        }
    }

    private void setHeaderTitle() {
        ((TextView) this.getView().findViewById(R.id.tv_action_bar)).setText(StringDecoder.decode(""));
    }

    private void setOnBackClickListener() {
        ((ImageView) this.getView().findViewById(R.id.iv_back)).setOnClickListener(this::handleBackClickLambda);
    }

    private void handleBackClickLambda(View v) {
        // Sends the toolbar back arrow through the activity's normal back handling.
        if (getActivity() != null) getActivity().onBackPressed();
    }


    @Override
    public Boolean onBackPressed() {
        Boolean bl = super.onBackPressed();
        return bl;
    }

    private void setToolBarMargin() {
        // The cast below needs tt_layout to sit inside a LinearLayout, otherwise it throws
        // ClassCastException.
        ViewGroup.LayoutParams layoutParams = this.getView().findViewById(R.id.tt_layout).getLayoutParams();
        if (layoutParams != null) {
            ((LinearLayout.LayoutParams) layoutParams).topMargin = BaseActivity.Companion.getStatusBarHeight();
        } else {
            // Fails fast if the toolbar has no layout params to adjust.
            throw new NullPointerException(StringDecoder.decode(""));
        }
    }

    /**
     * 更新View
     */
    private void updateView() {
        // Interval emits 0, 1, 2 and so on. takeWhile runs before each emission is passed on, and
        // the tick handler runs on the main thread because it changes views.
        Disposable disposable = Observable.interval(300L, TimeUnit.MILLISECONDS)
                .takeWhile(this::checkContinueLambda)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applyTick, Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer());
        compositeDisposable.add(disposable);
    }

    /**
     * 跳动条件
     */
    private boolean checkContinueLambda(Long it) {
        // Tracing a total of 20: tick 20 passes because currentIndex is still 19, it shows 0 and
        // ends the run, and tick 21 fails here, which completes the stream.
        return currentIndex < optimizeListSize;
    }

    public static boolean shouldContinue(BatteryOptimizeFragment fragment, Long it) {
        return fragment.checkContinueLambda(it);
    }

    public static void onBackClick(BatteryOptimizeFragment fragment, View v) {
        fragment.handleBackClickLambda(v);
    }

    public static void onTimerTick(BatteryOptimizeFragment fragment, Long aLong) {
        fragment.applyTick(aLong);
    }

    private void applyTick(Long aLong) {
        ((TextView) this.getView().findViewById(R.id.tv_optimize_result_size)).setText(String.valueOf(optimizeListSize - aLong));
        // The tick value doubles as the index, so tick n means n steps are done.
        currentIndex = (int) aLong.longValue();
        // Equality holds on exactly one tick, so optimizeEnd runs once.
        if (optimizeListSize == currentIndex) {
            optimizeEnd();
        }
    }


    @Override
    public void onDestroy() {
        View view = this.getView();
        // getView can be null in onDestroy, so the animation lookup is guarded.
        LottieAnimationView lottieAnimationView = view == null ? null : view.findViewById(R.id.animation_view);
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
        // Disposing stops further ticks, so applyTick never calls getView on a destroyed fragment.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        View view = this.getView();
        LottieAnimationView lottieAnimationView = view == null ? null : view.findViewById(R.id.animation_view);
        if (lottieAnimationView != null) {
            // Pauses rather than cancels, so onResume can continue from the same frame.
            lottieAnimationView.pauseAnimation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        View view = this.getView();
        LottieAnimationView lottieAnimationView = view == null ? null : view.findViewById(R.id.animation_view);
        if (lottieAnimationView != null) {
            lottieAnimationView.resumeAnimation();
        }
    }

    public void _$_clearFindViewByIdCache() {
    }
}

/*
 * Runs a timed scan screen: it asks for two runtime permissions through RxPermissions, and on
 * grant starts three things together: a percentage ticker, a ticker that cycles through top-level
 * external-storage paths, and a Lottie animation. When permission is denied, a dialog offers the
 * app's settings page or exit; after returning from settings, onResume asks again once. The
 * percentage ticker drives the background colour steps and, at 100, stores a timestamp and a
 * random count, then opens the finish screen. Every subscription goes into one
 * CompositeDisposable, which onDestroy disposes.
 */
package com.solroto.clean.ui.viruskilloverall;

import app.click2.PreferenceEditors;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.beizi.fusion.R;
import com.solroto.clean.CleanModule;
import com.solroto.clean.base.BaseActivity;
import com.solroto.clean.databinding.ActivityVirusKillOverallBinding;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.util2.CleanPrefs;
import app.util2.NumberUtils;
import app.util2.StatusBarUtils;

import static app.util.StringDecoder.decode;

import app.permission.RxPermissions;

import io.reactivex.Observable;

import io.reactivex.internal.functions.Functions;

import io.reactivex.internal.operators.observable.ObservableTakeWhile;

import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Ref.IntRef;
import holder.VirusScanListener;
import viruskill.VirusScanState;

public final class VirusKillOverallActivity extends BaseActivity<ActivityVirusKillOverallBinding> {

    private final int pBackGround = -37544;
    private final int vBackGround = -21248;
    private final int nBackGround = -16592762;

    private RxPermissions rxPermissions;

    /**
     * Holds the permission request and both tickers, so onDestroy can stop all of them with a
     * single dispose.
     */
    private io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Set only when the settings intent actually launched; onResume uses it to re-request
     * permission once and then clears it.
     */
    private boolean isGotoSetting;

    @Override
    public int getLayoutId() {
        return 2131493010;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setTransparentStatusBar(this);

        setStatusBarDarkTheme(false);

        getBinding().pageTitleView.setTitleText(getString(2131756001));

        initData();
    }

    public final void initData() {
        rxPermissions = new RxPermissions(this);
        checkStoragePermission();
    }

    private void checkStoragePermission() {

        // Results are moved to the main thread because the grant path touches views and starts
        // animations.
        compositeDisposable.add(rxPermissions.request(decode(""),
                decode(""))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onStoragePermissionResult, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()));
    }

    private void onStoragePermissionResult(boolean result) {

        // On grant, the percentage ticker, the path ticker and the animation all start at the same
        // moment, and each ticker waits its own one-second delay before its first tick.
        if (result) {
            updateProgress();
            scanFiles();
            virusKillOverallStart();
        } else {
            showPermissionDialog();
        }
    }

    private final void showPermissionDialog() {
        // The dialog is built before the finishing check, but it is only shown when the activity
        // is still alive, which avoids showing a window for a dying activity.
        AlertDialog dialog = new AlertDialog.Builder(this).create();

        if (isFinishing()) {
            return;
        }

        // show() comes before setContentView on the window so that the custom layout replaces the
        // content the AlertDialog installs when shown.
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(2131493033);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            // A transparent window background lets the custom layout's own shape show instead of
            // the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView bt_setting = window.findViewById(R.id.bt_setting);
            TextView bt_exit = window.findViewById(R.id.bt_exit);
            TextView tv_title = window.findViewById(R.id.tv_title);
            TextView tv_content = window.findViewById(R.id.content);

            bt_exit.setText(decode(""));
            bt_setting.setText(decode(""));
            tv_title.setText(decode(""));
            tv_content.setText(decode(""));

            bt_setting.setOnClickListener(v -> {
                dialog.dismiss();
                goSetting();
            });
            bt_exit.setOnClickListener(v -> {
                dialog.dismiss();
                // Exit closes the whole screen, since nothing on it can run without the
                // permission.
                finish();
            });

        }
    }

    private final void goSetting() {
        Intent locationIntent = new Intent(decode(""));
        locationIntent.setData(Uri.parse(decode("") + getPackageName()));
        locationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The flag is set only when some activity can handle the intent; otherwise nothing
        // launches and onResume will not re-request.
        if (locationIntent.resolveActivity(getPackageManager()) != null) {
            setIsGotoSetting(true);
            startActivity(locationIntent);
        }
    }

    /**
     * 模拟扫描文件
     */
    private void scanFiles() {

        LongRef times = new LongRef();
        LongRef nextFileIndex = new LongRef();
        ObjectRef<File[]> files = new ObjectRef<>();
        // listFiles lists only the top level and may return null when storage is unreadable;
        // onScanFileTick handles that case.
        files.element = Environment.getExternalStorageDirectory().listFiles();

        // Ticks every 50 ms after a one-second delay. takeWhile reads times, which the main-thread
        // handler writes, so the stop check sees the last value that was handled. At tick 300 the
        // stream stops, roughly 16 seconds in.
        compositeDisposable.add(new ObservableTakeWhile<>(Observable.interval(50, TimeUnit.MILLISECONDS)
                .delay(1000, TimeUnit.MILLISECONDS, Schedulers.computation(), false),
                aLong -> shouldContinueScan(times, aLong))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aLong -> onScanFileTick(times, nextFileIndex, files, this, aLong),
                        Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        );
    }

    public static void onScanFileTick(LongRef times, LongRef nextFileIndex, ObjectRef<File[]> files, VirusKillOverallActivity activity, Long aLong) {
        // times is updated before the empty check, so the ticker still reaches its stop value when
        // there are no files to show.
        times.element = aLong;
        // 外部存储不可读或为空时没有可显示的文件
        if (files.element == null || files.element.length == 0) {
            return;
        }
        // The index advances before use and wraps at the last entry. With 3 files the shown order
        // is 1, 2, 0, 1, and so on; with 1 file it stays at 0.
        if (nextFileIndex.element < files.element.length - 1) {
            nextFileIndex.element = nextFileIndex.element + 1;
        } else {
            nextFileIndex.element = 0;
        }
        activity.getBinding().tvScanningProgressFile.setText(activity.getString(2131755858, files.element[((int) nextFileIndex.element)].getAbsolutePath()));
    }

    private static boolean shouldContinueScan(LongRef times, Long aLong) {
        return times.element < 300;
    }

    public static boolean shouldEmit(VirusScanState times, Long aLong) {
        return times.value < 300;
    }

    public static boolean shouldContinue(VirusScanListener progress, Long aLong) {
        return progress.value < 100;
    }

    public static void onTimerTick(VirusScanListener progress, VirusKillOverallActivity activity, Long aLong) {
        IntRef ref = new IntRef();
        ref.element = progress.value;
        onProgressTick(ref, activity, aLong);
        progress.value = ref.element;
    }

    public static void onPermissionResult(VirusKillOverallActivity activity, Boolean result) {
        activity.onStoragePermissionResult(result);
    }

    // 启动一个线程来模拟进度
    // 重复执行一个线程，直到进度条走到100位置
    private void updateProgress() {

        IntRef progress = new IntRef();


        // Ticks every 150 ms after a one-second delay. The tick number is used directly as the
        // percentage, so 100% arrives about 16 seconds in. takeWhile stops once the handler has
        // stored 100.
        compositeDisposable.add(new ObservableTakeWhile<>(Observable.interval(150, TimeUnit.MILLISECONDS)
                .delay(1000, TimeUnit.MILLISECONDS, Schedulers.computation(), false),
                aLong -> shouldContinueProgress(progress, aLong))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aLong -> onProgressTick(progress, this, aLong),
                        Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    /**
     * 这里我们使用三处状态来演示渐变，
     * 分别是15%、30%以及60%
     */
    private final void transitionBackgroundVirus() {

        // ofInt animates the named property of rootView from the first colour to the second over
        // one second.
        ValueAnimator linearAnimator = ObjectAnimator.ofInt(getBinding().rootView
                , decode("")
                , pBackGround, vBackGround);
        linearAnimator.setDuration(1000);
        // ArgbEvaluator blends each channel separately. Without it the raw ints would be
        // interpolated and the steps in between would be unrelated colours.
        linearAnimator.setEvaluator(new ArgbEvaluator());
        linearAnimator.start();
    }

    private final void transitionBackgroundNet() {

        ValueAnimator linearAnimator = ObjectAnimator.ofInt(getBinding().rootView
                , decode(""), vBackGround
                , nBackGround);
        linearAnimator.setDuration(1000);
        linearAnimator.setEvaluator(new ArgbEvaluator());
        linearAnimator.start();
    }

    private final void transitionBackgroundFinal() {
        // At 60% the animated colour is replaced outright by a drawable, with no animation.
        getBinding().rootView.setBackground(getDrawable(2131231312));
    }

    private void virusKillOverallStart() {

        getBinding().lottieVirusKillOverall.setAnimation(decode(""));
        getBinding().lottieVirusKillOverall.setImageAssetsFolder(decode(""));
        getBinding().lottieVirusKillOverall.playAnimation();
    }

    private void virusKillOverallEnd() {

        int itemsRisky = CleanPrefs.ZERO;
        // Stores the completion time in milliseconds under the decoded key.
        PreferenceEditors.openEditor(
                "",
                CleanModule.getContext()
        )
                .putLong(decode(""), System.currentTimeMillis())
                .apply();
        // The count is a random number drawn by NumberUtils with bounds 10000 and 50000, returned
        // as text and then parsed back to an int for storage.
        String itemsVirusKilled = NumberUtils
                .randomIntText(10000, 50000);

        String Count = itemsVirusKilled;
        //获取病毒数量存入
        int value = Integer.parseInt(Count);
        PreferenceEditors.openEditor(
                "",
                CleanModule.getContext()
        ).putInt(decode(""), value).apply();

        // Opens the finish screen with 107 and true, then finishes so that Back does not return to
        // this screen.
        NewCleanSecurityFinishPlusActivity.Companion.start(this,
                107, true);
        finish();
    }

    private static void onProgressTick(
            IntRef progress,
            VirusKillOverallActivity activity,
            Long aLong
    ) {
        // Unboxes the Long and narrows it to int. Tick values stay near 100, so nothing is lost.
        progress.element = (int) (long) aLong;
        // Each case fires once, because the ticker emits each number only once: 15 starts the
        // first colour fade, 30 starts the second, 60 sets the drawable, and 100 ends the screen.
        switch (progress.element){
            case 15:
                activity.transitionBackgroundVirus();
                break;
            case 30:
                activity.transitionBackgroundNet();
                break;
            case 60:
                activity.transitionBackgroundFinal();
                break;
            case 100:
                activity.virusKillOverallEnd();
                break;
            default:
                break;
        }
        decode("");
        // Limits the label to 100% in case a tick past 100 is handled before takeWhile stops the
        // stream.
        if (aLong < 101) {
            activity.getBinding().tvProgress.setText(aLong + "%");
        }
    }

    private static boolean shouldContinueProgress(
            IntRef progress,
            Long aLong
    ) {
        return progress.element < 100;
    }

    @Override
    public void onResume() {
        super.onResume();
        getBinding().lottieVirusKillOverall.resumeAnimation();

        // The flag is cleared right after re-requesting, so later resumes do not ask again unless
        // settings was opened again.
        if (isGotoSetting) {
            checkStoragePermission();
            isGotoSetting = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        getBinding().lottieVirusKillOverall.pauseAnimation();
    }

    @Override
    public void onDestroy() {
        // Cancelling and disposing happen before super.onDestroy, so no queued tick or animation
        // touches the binding after teardown.
        getBinding().lottieVirusKillOverall.cancelAnimation();
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

    private final void setIsGotoSetting(boolean isGotoSetting) {
        this.isGotoSetting = isGotoSetting;
    }
}

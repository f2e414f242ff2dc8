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

import app.permission.o000OO_2;

import o0O000O.OooOOO_2;

import o0O000oo.OooO0OO_2;

import o0O00O0o.o00000O0_2;

import o0O00o0O.o0000_2;

import o0O0OO0O.o00oO0o_2;
import o0O0OO0O.o0ooOOo_2;
import o0O0OO0O.oo000o_2;

public final class VirusKillOverallActivity extends BaseActivity<ActivityVirusKillOverallBinding> {

    private final int pBackGround = -37544;
    private final int vBackGround = -21248;
    private final int nBackGround = -16592762;

    private o000OO_2 rxPermissions;

    private o0OoOoOO.OooO00o_2 compositeDisposable = new o0OoOoOO.OooO00o_2();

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
        rxPermissions = new o000OO_2(this);
        checkStoragePermission();
    }

    private void checkStoragePermission() {

        compositeDisposable.OooO0O0(rxPermissions.OooO00o(decode(""),
                decode(""))
                .OooOO0o(o0O000Oo.OooO00o_2.OooO00o())
                .OooOOO0(this::onStoragePermissionResult, OooO0OO_2.OooO0o0, OooO0OO_2.OooO0OO_4,
                        OooO0OO_2.OooO0Oo));
    }

    private void onStoragePermissionResult(boolean result) {

        if (result) {
            updateProgress();
            scanFiles();
            virusKillOverallStart();
        } else {
            showPermissionDialog();
        }
    }

    private final void showPermissionDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();

        if (isFinishing()) {
            return;
        }

        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(2131493033);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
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
                finish();
            });

        }
    }

    private final void goSetting() {
        Intent locationIntent = new Intent(decode(""));
        locationIntent.setData(Uri.parse(decode("") + getPackageName()));
        locationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (locationIntent.resolveActivity(getPackageManager()) != null) {
            setIsGotoSetting(true);
            startActivity(locationIntent);
        }
    }

    /**
     * 模拟扫描文件
     */
    private void scanFiles() {

        o00oO0o_2 times = new o00oO0o_2();
        o00oO0o_2 nextFileIndex = new o00oO0o_2();
        o0ooOOo_2<File[]> files = new o0ooOOo_2<>();
        files.OooO0o0 = Environment.getExternalStorageDirectory().listFiles();

        compositeDisposable.OooO0O0(new o00000O0_2<>(OooOOO_2.OooO(50, TimeUnit.MILLISECONDS)
                .OooO0o0(1000, TimeUnit.MILLISECONDS, o0000_2.OooO00o, false),
                aLong -> shouldContinueScan(times, aLong))
                .OooOO0o(o0O000Oo.OooO00o_2.OooO00o())
                .OooOOO0(aLong -> onScanFileTick(times, nextFileIndex, files, this, aLong),
                        OooO0OO_2.OooO0o0, OooO0OO_2.OooO0OO_4, OooO0OO_2.OooO0Oo)
        );
    }

    private static void onScanFileTick(o00oO0o_2 times, o00oO0o_2 nextFileIndex, o0ooOOo_2<File[]> files, VirusKillOverallActivity activity, Long aLong) {
        times.OooO0o0 = aLong;
        // 外部存储不可读或为空时没有可显示的文件
        if (files.OooO0o0 == null || files.OooO0o0.length == 0) {
            return;
        }
        if (nextFileIndex.OooO0o0 < files.OooO0o0.length - 1) {
            nextFileIndex.OooO0o0 = nextFileIndex.OooO0o0 + 1;
        } else {
            nextFileIndex.OooO0o0 = 0;
        }
        activity.getBinding().tvScanningProgressFile.setText(activity.getString(2131755858, files.OooO0o0[((int) nextFileIndex.OooO0o0)].getAbsolutePath()));
    }

    private static boolean shouldContinueScan(o00oO0o_2 times, Long aLong) {
        return times.OooO0o0 < 300;
    }

    // 启动一个线程来模拟进度
    // 重复执行一个线程，直到进度条走到100位置
    private void updateProgress() {

        oo000o_2 progress = new oo000o_2();


        compositeDisposable.OooO0O0(new o00000O0_2<>(OooOOO_2.OooO(150, TimeUnit.MILLISECONDS)
                .OooO0o0(1000, TimeUnit.MILLISECONDS, o0000_2.OooO00o, false),
                aLong -> shouldContinueProgress(progress, aLong))
                .OooOO0o(o0O000Oo.OooO00o_2.OooO00o())
                .OooOOO0(aLong -> onProgressTick(progress, this, aLong),
                        OooO0OO_2.OooO0o0, OooO0OO_2.OooO0OO_4, OooO0OO_2.OooO0Oo));
    }

    /**
     * 这里我们使用三处状态来演示渐变，
     * 分别是15%、30%以及60%
     */
    private final void transitionBackgroundVirus() {

        ValueAnimator linearAnimator = ObjectAnimator.ofInt(getBinding().rootView
                , decode("")
                , pBackGround, vBackGround);
        linearAnimator.setDuration(1000);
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
        getBinding().rootView.setBackground(getDrawable(2131231312));
    }

    private void virusKillOverallStart() {

        getBinding().lottieVirusKillOverall.setAnimation(decode(""));
        getBinding().lottieVirusKillOverall.setImageAssetsFolder(decode(""));
        getBinding().lottieVirusKillOverall.playAnimation();
    }

    private void virusKillOverallEnd() {

        int itemsRisky = CleanPrefs.ZERO;
        PreferenceEditors.openEditor(
                "",
                CleanModule.getContext()
        )
                .putLong(decode(""), System.currentTimeMillis())
                .apply();
        String itemsVirusKilled = NumberUtils
                .randomIntText(10000, 50000);

        String Count = itemsVirusKilled;
        //获取病毒数量存入
        int value = Integer.parseInt(Count);
        PreferenceEditors.openEditor(
                "",
                CleanModule.getContext()
        ).putInt(decode(""), value).apply();

        NewCleanSecurityFinishPlusActivity.Companion.start(this,
                107, true);
        finish();
    }

    private static void onProgressTick(
            oo000o_2 progress,
            VirusKillOverallActivity activity,
            Long aLong
    ) {
        progress.OooO0o0 = (int) (long) aLong;
        switch (progress.OooO0o0){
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
        if (aLong < 101) {
            activity.getBinding().tvProgress.setText(aLong + "%");
        }
    }

    private static boolean shouldContinueProgress(
            oo000o_2 progress,
            Long aLong
    ) {
        return progress.OooO0o0 < 100;
    }

    @Override
    public void onResume() {
        super.onResume();
        getBinding().lottieVirusKillOverall.resumeAnimation();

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
        getBinding().lottieVirusKillOverall.cancelAnimation();
        if (!compositeDisposable.OooO0o) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

    private final void setIsGotoSetting(boolean isGotoSetting) {
        this.isGotoSetting = isGotoSetting;
    }
}

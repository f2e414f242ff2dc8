/*
 * Scans one path under external storage, shows its size with a counting animation, and lets the
 * user keep or drop two portions of it (split 70/30) before deleting. initView starts the spinning
 * images and the SVGA animation, then posts startScan. startScan schedules onScanFinished after
 * 800 ms, which reaches updateScanResult only once, guarded by isFirst. updateScanResult measures
 * the path, splits the formatted size text into the number sizeMb and the unit strGb, and fills
 * the labels. It then calls getSelectCacheSize, which derives selectSize from the two toggles and
 * refreshes the delete button through delNumber. The delete click branches on whether sizeMb is
 * zero.
 */
package com.solroto.clean.tool.tiktok.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.opensource.svgaplayer.SVGAImageView;
import com.solroto.clean.CleanModule;
import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanResultActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

import events.ActivityHost;

import kotlin.jvm.internal.Intrinsics;

import app.files.MainDispatcher;
import app.files.ForegroundListener;

import app.navigation.Navigator;

import app.beltafen.home.PercentTextUpdater;

import app.anim2.LoadingRotator;

import app.util2.FileSizes;
import app.util2.NumberUtils;
import app.util2.CleanPrefs;

import app.clean.anim.FontUtils;

import app.util.StringDecoder;

import app.click2.PreferenceEditors;

import app.injection.ActivityNavigator;

/**
 * The presenter type supplies startRotation, which setScanStatus uses to spin the two images.
 */
public class TikTokCleanActivity extends BaseMvpActivity<LoadingRotator> {

    /**
     * Each field here is assigned by TikTokCleanActivity_ViewBinding under the same numeric id and
     * nulled again in its unbind, so adding or removing a bound view means changing both files.
     */
    @BindView(2131298587)
    public TextView tvGabsize;
    @BindView(2131298588)
    public TextView tvGarbageSize1;
    @BindView(2131298743)
    public TextView tvGarbageSize2;
    @BindView(2131298589)
    public TextView tvGb;
    @BindView(2131298568)
    public TextView tvDelete;
    @BindView(2131298689)
    public TextView tvSelectSize;
    @BindView(2131298680)
    public TextView tvSelect1;
    @BindView(2131298681)
    public TextView tvSelect2;
    @BindView(2131298664)
    public TextView tv_ql;

    @BindView(2131297689)
    public LinearLayout llScannerResult;

    @BindView(2131298062)
    public RelativeLayout relGasize;
    @BindView(2131298068)
    public RelativeLayout relSelects;

    @BindView(2131298236)
    public SVGAImageView svgaImageView;

    @BindView(2131297651)
    public LinearLayout lineSming;

    @BindView(2131297090)
    public ImageView ivHua1;
    @BindView(2131297092)
    public ImageView ivHua3;

    /**
     * These are set by setScanStatus(true) and cancelled by setScanStatus(false), so the true call
     * must come first.
     */
    public ObjectAnimator roundAnim1, roundAnim3;

    /**
     * Set by getScanGarbageResult; updateScanResult returns at once while it is false.
     */
    public boolean scanGarbageOver = false;
    public boolean cleanStarted, cleanFinished;

    /**
     * mSelected prefixes the two portion labels; strGb holds the unit suffix chosen in
     * updateScanResult and reused by getSelectCacheSize.
     */
    private String mSelected = StringDecoder.decode(""), strGb;

    public WeakActivityHandler weakActivity;

    /**
     * startScan reads both of these; neither is changed anywhere in this class.
     */
    public long pendingSize = 0L;
    public String garbageUnit = StringDecoder.decode("");

    /**
     * Lets getScanGarbageResult do its work once, even if startScan runs again through message 2.
     */
    public boolean isFirst = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tiktok_clean;
    }

    @Override
    public void netError() {//网络错误

    }

    @Override
    public void initView() {
        // Created before anything below can post messages to it.
        weakActivity = new WeakActivityHandler(this);

        FontUtils.applyDefaultFont(tvGabsize);
        FontUtils.applyDefaultFont(tvGb);
        lineSming.setVisibility(View.VISIBLE);
        // Loads the scanning drawable and starts both rotations before the scan result exists.
        setScanStatus(true);
        // Posting to the decor view runs startScan on the UI thread after initView has returned,
        // so the scan begins after the first layout work.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                startScan();
            }
        });
        // Both toggles start selected, so the first getSelectCacheSize takes the full scanned
        // size.
        tvSelect1.setSelected(true);
        tvSelect2.setSelected(true);
        svgaImageView.startAnimation();
    }

    /**
     * The handler is static and holds the activity only weakly, so queued messages do not keep a
     * finished activity alive. Messages that arrive after the activity has been collected are
     * dropped.
     */
    public static class WeakActivityHandler extends Handler {
        public WeakReference<TikTokCleanActivity> activityRef;

        public WeakActivityHandler(TikTokCleanActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().WeakActivity(msg);
            }
        }
    }

    private void startScan() {
        cleanStarted = true;
        Handler handler = new Handler();
        // new Handler() binds to the looper of the calling thread, which is the UI thread here.
        // onScanFinished therefore touches views on that thread 800 ms later.
        handler.postDelayed(this::onScanFinished, 800);
        if (pendingSize <= 0L && !StringDecoder.decode("").equals(garbageUnit)) {
            if (!StringDecoder.decode("").equals(garbageUnit)) {
                weakActivity.sendEmptyMessageDelayed(4, 500);
            }
        }
    }

    private void onScanFinished() {
        getScanGarbageResult();
    }

    /**
     * Only what == 2 has an action. It reruns startScan, whose later result is then ignored
     * because of isFirst.
     */
    public void WeakActivity(Message msg) {
        switch (msg.what) {
            case 2:
                startScan();
                break;
        }
    }

    @Override
    public void inject(ActivityNavigator mActivityNavigator) {
        mActivityNavigator.openTikTokClean(this);
    }

    /**
     * The four SafeClickListeners set in the binding class forward here; the switch chooses the
     * branch by view id.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_view:
                finish();
                break;
            case R.id.select1_view:
                // Each toggle flips its own selected state and then recomputes selectSize and the
                // delete label.
                tvSelect1.setSelected(!tvSelect1.isSelected());
                getSelectCacheSize();
                break;
            case R.id.select2_view:
                tvSelect2.setSelected(!tvSelect2.isSelected());
                getSelectCacheSize();
                break;
            case R.id.delete_view:
                ForegroundListener.log(StringDecoder.decode(""));
                float a = 0F;
                // Both comparisons test for zero. A nonzero scanned size deletes the path, while
                // zero leads to the finish screen.
                if (sizeMb != a && sizeMb != 0.0f) {
                    ForegroundListener.log(StringDecoder.decode(""));
                    // The boolean result of MainDispatcher.delete is only logged; deleteResult
                    // runs whether the delete succeeded or not.
                    @SuppressLint("") boolean b = MainDispatcher.delete(Environment.getExternalStorageDirectory() + StringDecoder.decode(""));
                    ForegroundListener.log(StringDecoder.decode("") + b);
                    deleteResult();
                } else {
                    ForegroundListener.log(StringDecoder.decode(""));
                    // With nothing to clean, the code posts ActivityHost(2) and opens
                    // NewCleanFinishPlusActivity with the wx_clean title. A failure to start it is
                    // printed, and the activity still finishes.
                    EventBus.getDefault().post(new ActivityHost(2));
                    Intent intent = new Intent().putExtra(StringDecoder.decode(""), getString(R.string.wx_clean));
                    Intrinsics.checkNotNullParameter(intent, StringDecoder.decode(""));
                    try {
                        intent.setClass(this, NewCleanFinishPlusActivity.class);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    finish();
                }
                int i = CleanPrefs.ZERO;
                // This report runs after either branch.
                Navigator.report(PreferenceEditors.openEditor("", CleanModule.getContext()), StringDecoder.decode(""));
                break;
        }
    }

    //设置扫描状态动画
    public void setScanStatus(boolean scanStatus) {
        // Returns before the views are bound, so an early call does nothing.
        if (ivHua1 == null) return;

        // Both images use the same drawable: cool1 while scanning, cool2 when done.
        int scanImg1 = scanStatus ? R.drawable.cool1 : R.drawable.cool2;
        int scanImg3 = scanStatus ? R.drawable.cool1 : R.drawable.cool2;
        //加载图片
        ivHua1.setImageResource(scanImg1);
        ivHua3.setImageResource(scanImg3);
        //旋转动画
        if (scanStatus) {
            try {
                // If the presenter throws, the error is only printed and the animator fields keep
                // their earlier values.
                roundAnim1 = mPresenter.startRotation(ivHua1);
                roundAnim3 = mPresenter.startRotation(ivHua3);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            roundAnim1.cancel();
            roundAnim3.cancel();
            // Cancelling leaves each image at whatever angle it had reached, so a 10 ms animation
            // turns it back to 0.
            ivHua1.animate().rotation(0).setDuration(10).start();
            ivHua3.animate().rotation(0).setDuration(10).start();
        }
    }

    /**
     * sizeMb is the number parsed from the formatted size text, expressed in the unit strGb. A
     * value of zero means nothing was found, and that switches the delete behaviour. longTotalSize
     * is the raw size that was measured, and selectSize is the part of it the toggles currently
     * select.
     */
    private float sizeMb;
    private long longTotalSize;
    public long selectSize = 0L;

    public void getScanGarbageResult() {
        if (!isFirst) { return; }
        isFirst = false;
        scanGarbageOver = true;
        updateScanResult();
    }

    @SuppressLint("")
    public void updateScanResult() {
        if (!scanGarbageOver) { return; }
        // Stops the spinners and keeps the scanning panel shown; the result panel stays hidden
        // until the count animation ends.
        setScanStatus(false);
        if (lineSming != null) { lineSming.setVisibility(View.VISIBLE); }
        if (llScannerResult != null) { llScannerResult.setVisibility(View.GONE); }

        String strSizeMb = "";
        // A missing path counts as size 0 instead of being measured.
        if (MainDispatcher.exists(Environment.getExternalStorageDirectory() + StringDecoder.decode(""))) {
            ForegroundListener.log(StringDecoder.decode(""));
            longTotalSize = MainDispatcher.sizeOf(Environment.getExternalStorageDirectory() + StringDecoder.decode(""));
        } else {
            ForegroundListener.log(StringDecoder.decode(""));
            longTotalSize = 0;
        }

        strSizeMb = FileSizes.formatSizeText(longTotalSize);
        ForegroundListener.log(StringDecoder.decode("") + strSizeMb);
        ForegroundListener.log(StringDecoder.decode("") + longTotalSize);

        strGb = StringDecoder.decode("");
        sizeMb = 0.0F;
        // This cuts the last two characters, on the assumption that the unit suffix is two
        // characters long; for 12.5 followed by a two-character unit, it leaves 12.5. The final
        // else branch cuts only one character.
        String strSizeMB = strSizeMb.substring(0, strSizeMb.length() - 2);
        // Each matching suffix parses the same trimmed number and picks its own unit label for
        // strGb.
        if (strSizeMb.endsWith(StringDecoder.decode(""))) {
            sizeMb = NumberUtils.parseFloatRounded(strSizeMB);
            strGb = StringDecoder.decode("");
        } else if (strSizeMb.endsWith(StringDecoder.decode(""))) {
            sizeMb = NumberUtils.parseFloatRounded(strSizeMB);
            strGb = StringDecoder.decode("");
        } else if (strSizeMb.endsWith(StringDecoder.decode(""))) {
            sizeMb = NumberUtils.parseFloatRounded(strSizeMB);
            strGb = StringDecoder.decode("");
        } else {
            sizeMb = NumberUtils.parseFloatRounded(strSizeMb.substring(0, strSizeMb.length() - 1));
            strGb = StringDecoder.decode("");
        }
        tvGb.setText(strGb);

        tvSelectSize.setText(StringDecoder.decode("") + NumberUtils.formatDouble(sizeMb) + strGb);
        getSelectCacheSize();

        // The two portions are fixed shares of the total: with sizeMb at 10, the labels read 7 and
        // 3 in the same unit.
        tvGarbageSize1.setText(mSelected + NumberUtils.formatDouble((double) sizeMb * 0.7) + strGb);
        tvGarbageSize2.setText(mSelected + NumberUtils.formatDouble((double) sizeMb * 0.3) + strGb);

        //数值增长动画，结束后显示扫描结果
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, sizeMb);
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new PercentTextUpdater(tvGabsize, 1));
        animator.start();
        // When the count ends, the code stops the SVGA animation and swaps the scanning panel for
        // the result panel.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                svgaImageView.stopAnimation(svgaImageView.getClearsAfterStop());
                lineSming.setVisibility(View.GONE);
                llScannerResult.setVisibility(View.VISIBLE);
            }
        });
    }

    @SuppressLint("")
    private void getSelectCacheSize() {
        // The four branches cover every combination of the toggles. For a longTotalSize of 1000,
        // only the first toggle gives 700, only the second gives 300, both give 1000, and neither
        // gives 0. The float products are truncated toward zero when cast to long.
        if (tvSelect1.isSelected() && tvSelect2.isSelected()) {
            selectSize = longTotalSize;
            tvSelectSize.setText(StringDecoder.decode("") + NumberUtils.formatDouble(sizeMb) + strGb);
        } else if (tvSelect1.isSelected() && !tvSelect2.isSelected()) {
            selectSize = (long) ((float) longTotalSize * 0.7f);
            tvSelectSize.setText(StringDecoder.decode("") + NumberUtils.formatDouble((double) sizeMb * 0.7) + strGb);
        } else if (!tvSelect1.isSelected() && tvSelect2.isSelected()) {
            selectSize = (long) ((float) longTotalSize * 0.3f);
            tvSelectSize.setText(StringDecoder.decode("") + NumberUtils.formatDouble((double) sizeMb * 0.3) + strGb);
        } else if (!tvSelect1.isSelected() && !tvSelect2.isSelected()) {
            selectSize = 0L;
            tvSelectSize.setText(StringDecoder.decode(""));
        }
        delNumber();
    }

    @SuppressLint("")
    private void delNumber() {
        // The label shows the formatted selectSize. A nonzero value enables the button with
        // sp_delete_bg; zero disables it with button_del_bg.
        tvDelete.setText(StringDecoder.decode("") + FileSizes.formatSizeText(selectSize));
        tvDelete.setBackgroundResource(selectSize != 0 ? R.drawable.sp_delete_bg : R.drawable.button_del_bg);
        ForegroundListener.log(StringDecoder.decode("") + selectSize);
        tvDelete.setEnabled(selectSize != 0);

        float a = 0F;
        // When nothing was scanned, this overrides the state set above: the button is enabled with
        // different text, so a click takes the finish-screen branch of onClick.
        if (sizeMb == a || sizeMb == 0.0) {
            ForegroundListener.log(StringDecoder.decode("") + selectSize);
            tvDelete.setEnabled(true);
            tvDelete.setText(StringDecoder.decode(""));
            tvDelete.setBackgroundResource(R.drawable.sp_delete_bg);
        }
    }

    /**
     * Hands selectSize and the wx_clean title to WechatCleanResultActivity and then closes this
     * screen.
     */
    public void deleteResult() {
        Intent intent = new Intent(this, WechatCleanResultActivity.class);
        intent.putExtra(StringDecoder.decode(""), selectSize);
        intent.putExtra(StringDecoder.decode(""), getString(R.string.wx_clean));
        startActivity(intent);
        finish();
    }

}

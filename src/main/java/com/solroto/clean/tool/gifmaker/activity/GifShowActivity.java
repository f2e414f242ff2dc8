/*
 * Shows a scanning screen for one folder on external storage, measures that folder and lets the
 * user pick two portions of it to release. initView starts spinners and an SVGA animation, then
 * schedules a delayed scan through scheduleScan. The scan runs once and reaches updateScanResult,
 * which reads the folder size, parses the formatted size into a number and a unit, and fills in
 * the result views. The two select toggles recompute selectSize, and the delete button either
 * deletes the folder path or opens a finish screen. sizeMb, longTotalSize, strGb and selectSize
 * are the shared state these methods read and write.
 */
package com.solroto.clean.tool.gifmaker.activity;

import app.click2.PreferenceEditors;

import ads.config.RotateAnimator;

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

import kotlin.jvm.internal.Intrinsics;

import app.files.MainDispatcher;
import app.files.ForegroundListener;

import app.navigation.Navigator;

import app.gifmaker.GifShowPresenter;
import app.beltafen.home.PercentTextUpdater;

import app.util2.NumberUtils;
import app.util2.CleanPrefs;

import app.util.StringDecoder;
import app.injection.ActivityNavigator;
import app.clean.anim.FontUtils;
import app.util2.FileSizes;

/**
 * The presenter supplies the rotation animators used while scanning; views are assigned by the
 * companion binding class.
 */
public class GifShowActivity extends BaseMvpActivity<GifShowPresenter> {

    @BindView(R.id.line_sming)
    public LinearLayout lineSming;
    @BindView(R.id.ll_scanner_result)
    public LinearLayout llScannerResult;
    @BindView(R.id.iv_hua1)
    public ImageView ivHua1;
    @BindView(R.id.iv_hua3)
    public ImageView ivHua3;

    public boolean scanStarted;
    public boolean hasPending;
    /**
     * Gate for updateScanResult: it returns without doing anything until this is true.
     */
    public boolean scanGarbageOver = false;
    private String mSelected=StringDecoder.decode("");
    public long pendingCount = 0;
    public String lastPath = StringDecoder.decode("");
    @BindView(R.id.tv_cancel)
    public TextView tvDelete;
    @BindView(R.id.tv_garbage_size2)
    public TextView tvGarbageSize2;
    /**
     * Makes getScanGarbageResult act only on its first call, so a repeated scan cannot rebuild the
     * result views.
     */
    public boolean isFirst = true;
    public long selectSize = 0;


    @BindView(R.id.tv_gabsize)
    public TextView tvGabsize;
    @BindView(R.id.tv_garbage_size1)
    public TextView tvGarbageSize1;
    @BindView(R.id.rl_gasize)
    public RelativeLayout relGasize;
    @BindView(R.id.rl_selects)
    public RelativeLayout relSelects;

    /**
     * Total size in bytes from MainDispatcher.folderSize, or 0 when the folder does not exist; the
     * base for both the 70% and 30% shares.
     */
    private long longTotalSize;
    /**
     * Number parsed from the formatted size text, in the unit held in strGb, so it is not always
     * megabytes.
     */
    private float sizeMb;
    @BindView(R.id.tv_ql)
    public TextView tv_ql;

    @BindView(R.id.tv_select_size)
    public TextView tvSelectSize;

    @BindView(R.id.svgaImageView)
    public SVGAImageView svgaImageView;
    @BindView(R.id.tv_select1)
    public TextView tvSelect1;
    @BindView(R.id.tv_select2)
    public TextView tvSelect2;
    @BindView(R.id.tv_gb)
    public TextView tvGb;
    private String strGb;


    /**
     * Created by setScanStatus(true) and cancelled by setScanStatus(false).
     */
    public ObjectAnimator roundAnim1;
    public ObjectAnimator roundAnim3;
    public WeakActivityHandler weakActivity;

    /**
     * Holds the activity only weakly, so queued messages do not keep a finished activity alive.
     */
    public static class WeakActivityHandler extends Handler {

        public WeakReference<GifShowActivity> activityRef;

        public WeakActivityHandler(GifShowActivity activity) {
            activityRef = new WeakReference<GifShowActivity>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            // A message delivered after the activity is collected is dropped rather than
            // dispatched.
            if (activityRef == null || activityRef.get() == null) {
                return;
            }
            activityRef.get().WeakActivity(message);
        }
    }

    /**
     * Refreshes the delete button from selectSize, then overrides it when sizeMb is 0.
     */
    @SuppressLint("")
    private void delNumber() {
        tvDelete.setText(StringDecoder.decode("") + FileSizes.formatSizeText(selectSize));
        tvDelete.setBackgroundResource(selectSize != 0 ? R.drawable.bg_roundrect_48_delete : R.drawable.bg_roundrect_48_delete_cen);
        ForegroundListener.log(StringDecoder.decode("") + selectSize);
        tvDelete.setEnabled(selectSize != 0);//只有当可释放大小大于0时才可以点击
        //触发：没有刷新到释放空间
        if (sizeMb == 0 || sizeMb == 0.0) {
            // With nothing measured, the button stays enabled with the active background, so a
            // click reaches the finish-screen branch of onClick.
            ForegroundListener.log(StringDecoder.decode("") + selectSize);
            tvDelete.setEnabled(true);
            tvDelete.setText(StringDecoder.decode(""));
            tvDelete.setBackgroundResource(R.drawable.bg_roundrect_48_delete);
        }
    }


    /**
     * Message 2 starts scheduleScan; message 4, which scheduleScan queues, and every other code
     * are ignored.
     */
    public void WeakActivity(Message message) {
        switch (message.what) {
            case 2:
                scheduleScan();
                break;
            case 4:
                break;
            default:
                break;
        }
    }



    /**
     * Marks the scan as started and runs the one-time result step after a delay.
     */
    private void scheduleScan() {
        scanStarted = true;
        // The Handler is created on the calling thread, and initView calls this through a UI post,
        // so runScanGarbage runs on the main thread 800 ms later.
        new Handler().postDelayed(() -> {
            runScanGarbage();
        }, 800);
        boolean noPendingResults = pendingCount <= 0;
        if (noPendingResults) {
            // If lastPath equals either decoded string, no follow-up message is queued; otherwise
            // message 4 is sent 500 ms later.
            if(StringDecoder.decode("").equals(lastPath)||StringDecoder.decode("").equals(lastPath)){
                return;
            }
            weakActivity.sendEmptyMessageDelayed(4, 500);
        }
    }

    /**
     * Passes the selected byte count and the gif_res label to the result screen, then closes this
     * one.
     */
    public void deleteResult() {
        Intent intent = new Intent(this, WechatCleanResultActivity.class);
        intent.putExtra(StringDecoder.decode(""), selectSize);
        intent.putExtra(StringDecoder.decode(""), getString(R.string.gif_res));
        startActivity(intent);
        finish();
    }

    /**
     * Later calls return at once because isFirst is cleared on the first call.
     */
    public void getScanGarbageResult() {
        if (!isFirst) {
            return;
        }
        isFirst = false;
        // Must be set before updateScanResult, which returns early while it is false.
        scanGarbageOver = true;
        //更新结果
        updateScanResult();
    }

    private void runScanGarbage() {
        getScanGarbageResult();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_gif_show;
    }


    /**
     * Order matters here: the handler must exist before scheduleScan uses it, and
     * setScanStatus(true) must create the animators before the scan's setScanStatus(false) cancels
     * them.
     */
    @Override
    public void initView() {
        // scheduleScan dereferences this handler, so it is created before the scan is posted.
        weakActivity = new WeakActivityHandler(GifShowActivity.this);
        FontUtils.applyDefaultFont(tvGabsize);
        FontUtils.applyDefaultFont(tvGb);
        lineSming.setVisibility(View.VISIBLE);
        setScanStatus(true);
        // Posting to the decor view defers the scan until the window's views are laid out.
        getWindow().getDecorView().post(()->{
            scheduleScan();
        });
        tvSelect1.setSelected(true);
        tvSelect2.setSelected(true);
        svgaImageView.startAnimation();

    }

    @Override
    public void inject(ActivityNavigator activityNavigator) {
        activityNavigator.openGifShow(this);
    }


    /**
     * Back closes the screen; the delete button releases space; each toggle flips its selection
     * and recomputes the selected size.
     */
    @OnClick({R.id.rl_back, R.id.tv_cancel, R.id.tv_select1, R.id.tv_select2})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.rl_back:
                finish();
                break;
            //清理
            case R.id.tv_cancel: {
                //释放选中的空间
                ForegroundListener.log(StringDecoder.decode(""));
                // Both comparisons test the same float zero; true means the scan measured
                // something.
                boolean gocal2 = sizeMb != 0 && sizeMb !=0.0;
                if(gocal2){
                    ForegroundListener.log(StringDecoder.decode(""));
                    String localPath = Environment.getExternalStorageDirectory()+StringDecoder.decode("");
                    // The delete call receives only the path, so the toggles change the size shown
                    // and passed on but not what is deleted.
                    boolean lfiles = MainDispatcher.delete(localPath);
                    ForegroundListener.log(StringDecoder.decode("")+lfiles);
                    deleteResult();
                }else {
                    ForegroundListener.log(StringDecoder.decode(""));
                    // Nothing was measured: an event with value 2 is posted and the finish screen
                    // opens with the gif_qingli label.
                    EventBus.getDefault().post(new RotateAnimator(2));
                    Intent intent = new Intent().putExtra(StringDecoder.decode(""),getString(R.string.gif_qingli));
                    Intrinsics.checkNotNullExpressionValue(intent, StringDecoder.decode(""));
                    try {
                        intent.setClass(this, NewCleanFinishPlusActivity.class);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // finish() does not stop this method, so the navigation call after the if/else
                    // still runs in both branches.
                    finish();
                }
                int instance = CleanPrefs.ZERO;
                Navigator.navigate(PreferenceEditors.openEditor("", CleanModule.getContext()), StringDecoder.decode(""));
            }
            break;
            case R.id.tv_select1:
                tvSelect1.setSelected(!tvSelect1.isSelected());
                getSelectCacheSize();
                break;
            case R.id.tv_select2:
                tvSelect2.setSelected(!tvSelect2.isSelected());
                getSelectCacheSize();
                break;
        }
    }

    /**
     * Each toggle carries a fixed share: select1 is 70% and select2 is 30%. Example: longTotalSize
     * 10,000,000 bytes with only select1 on gives selectSize (long)(10,000,000 × 0.7F) =
     * 7,000,000; both on gives the full 10,000,000, neither gives 0. The text uses sizeMb with the
     * same factors, and delNumber then updates the button.
     */
    @SuppressLint("")
    private void getSelectCacheSize() {
        //两项分别按总大小的 70% 和 30% 计算
        if (tvSelect1.isSelected() && tvSelect2.isSelected()) {
            selectSize = longTotalSize;
            tvSelectSize.setText(StringDecoder.decode("")+NumberUtils.formatDouble(sizeMb) + strGb);
        } else if (tvSelect1.isSelected() && !tvSelect2.isSelected()) {
            selectSize = (long) (longTotalSize * 0.7F);
            tvSelectSize.setText(StringDecoder.decode("") + NumberUtils.formatDouble(sizeMb * 0.7) + strGb);
        } else if (!tvSelect1.isSelected() && tvSelect2.isSelected()) {
            selectSize = (long) (longTotalSize * 0.3F);
            tvSelectSize.setText(StringDecoder.decode("")+NumberUtils.formatDouble(sizeMb * 0.3) + strGb );
        } else if (!tvSelect1.isSelected() && !tvSelect2.isSelected()) {
            selectSize = 0;
            tvSelectSize.setText(StringDecoder.decode(""));
        }
        delNumber();
    }

    @Override
    public void netError() {

    }

    /**
     * Switches both spinner images between scanning and finished, and starts or stops their
     * rotation.
     */
    public void setScanStatus(boolean scanning) {
        // Returns when the views are no longer bound.
        if (ivHua1 == null) {
            return;
        }
        ivHua1.setImageResource(scanning ? R.mipmap.icon_tool_loading_backgroung : R.mipmap.icon_tool_loading_cir);
        // Both images show the loading background while scanning and the circle image when done.
        ivHua3.setImageResource(!scanning ? R.mipmap.icon_tool_loading_cir : R.mipmap.icon_tool_loading_backgroung);

        if (scanning) {
            try {
                roundAnim1 = mPresenter.createRotation(ivHua1);
                roundAnim3 = mPresenter.createRotation(ivHua3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The 10 ms rotation back to 0 resets the images to upright after the spinners stop.
            roundAnim1.cancel();
            roundAnim3.cancel();
            ivHua1.animate().rotation(0f).setDuration(10).start();
            ivHua3.animate().rotation(0f).setDuration(10).start();
        }
    }



    /**
     * 更新扫描结果
     */
    @SuppressLint("")
    public void updateScanResult() {
        // Only runs after getScanGarbageResult has marked the scan as over.
        if(!scanGarbageOver){
            return;
        }
        setScanStatus(false);
        lineSming.setVisibility(View.VISIBLE);
        llScannerResult.setVisibility(View.GONE);

        ForegroundListener.log(StringDecoder.decode(""));
        // The same path string is built here and in onClick, so both measure and delete the same
        // folder.
        String localPath = Environment.getExternalStorageDirectory()+StringDecoder.decode("");
        if(MainDispatcher.exists(localPath)){
            ForegroundListener.log(StringDecoder.decode(""));
            longTotalSize = MainDispatcher.folderSize(localPath);
        }else {
            ForegroundListener.log(StringDecoder.decode(""));
            longTotalSize = 0;
        }

        String s = FileSizes.formatSizeText(longTotalSize);
        ForegroundListener.log(StringDecoder.decode("") + s);
        ForegroundListener.log(StringDecoder.decode("") + longTotalSize);
        strGb = StringDecoder.decode("");

        sizeMb = 0;


        // The formatted text ends in a unit: the first three cases drop two trailing characters to
        // get the number, and the last case drops one. Text of two characters or less is parsed
        // unchanged.
        String sizeText = s.length() > 2 ? s.substring(0, s.length() - 2) : s;
        if (s.endsWith(StringDecoder.decode(""))) {
            sizeMb = NumberUtils.parseFloatRounded(sizeText);
            strGb = StringDecoder.decode("");
        } else if (s.endsWith(StringDecoder.decode(""))) {
            sizeMb = NumberUtils.parseFloatRounded(sizeText);
            strGb = StringDecoder.decode("");
        } else if (s.endsWith(StringDecoder.decode(""))) {
            sizeMb = NumberUtils.parseFloatRounded(sizeText);
            strGb = StringDecoder.decode("");
        } else {
            sizeMb = NumberUtils.parseFloatRounded(s.substring(0, s.length() - 1));
            strGb = StringDecoder.decode("");
        }
        // Fallback when parsing gave 0 but bytes exist: for example, 524,288 bytes gives 524,288 /
        // 1,048,576 = 0.5.
        if (sizeMb == 0 && longTotalSize > 0) {
            sizeMb = longTotalSize / (1024f * 1024f);
        }
        tvGb.setText(strGb);
        tvSelectSize.setText(StringDecoder.decode("")+ NumberUtils.formatDouble(sizeMb) + strGb );
        // Both toggles are selected in initView, so the first call sets selectSize to the full
        // longTotalSize and refreshes the button.
        getSelectCacheSize();
        tvGarbageSize1.setText(mSelected + NumberUtils.formatDouble(sizeMb * 0.7) +strGb );
        tvGarbageSize2.setText(mSelected + NumberUtils.formatDouble(sizeMb * 0.3) + strGb);

        // Counts tvGabsize up from 0 to sizeMb over 500 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, sizeMb);
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new PercentTextUpdater(tvGabsize, 0));
        animator.start();
        // Added after start() but still receives the end callback, because the animation ends on a
        // later frame; the result views replace the scanning view only when it ends.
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
}

/*
 * Sizes two external-storage folders, one of pictures and one of videos, then deletes the ticked
 * kinds and opens a result screen with the freed bytes. Two background jobs run the presenter's
 * scans and report through observer classes; the two size setters and cancelLoadingDialog take
 * their results. mScansRunning counts the jobs still open, so the total and the delete button
 * appear only after both end. Deletion runs on an io thread, and deleteResult takes its byte
 * total.
 */
package com.solroto.clean.tool.qq.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanResultActivity;
import com.solroto.clean.ui.main.activity.BeltaFenImgActivity;
import com.solroto.clean.ui.main.activity.BeltaFenVideoActivity;

import java.io.File;

import app.beltafen.home.CleanHomePresenter;
import app.beltafen.home.DeleteResultObserver;
import app.beltafen.home.QQImgSizeObserver;
import app.beltafen.home.VideoSizeObserver;
import app.injection.ActivityNavigator;
import app.util.StringDecoder;
import app.util2.FileUtils;
import base.LifecycleBase;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * QQ-type messaging app clean home: sizes its picture and video folders, deletes the chosen kinds and shows the
 * freed size; its voice, file, picture and video rows open their lists.
 */
public class BeltaFenHomeActivity extends BaseMvpActivity<LifecycleBase> {

    public TextView tvGabsize, tvGb, tv_ql, tv1Top, tvVideoSize, tvPicSize, tvFileSize, tvAudSize, tvWxgabageSize, tv1File,
            tvDelete, tvSelect1, tvSelectSize, tvVideoDes, tvPicDes, tvFileDes, tvAudDes, tvSelectAud, tvSelectPic,
            tvSelectVideo, tvSelectFile;
    public RelativeLayout relGasize, relSelects;
    public ImageView iv_dun, ivGabcache, ivScanFrame, ivChatfile, ivHua3, ivHua1;
    public ConstraintLayout consGabcache, consAllfiles;
    public LinearLayout lineSming, lineSmed;

    /**
     * Byte sizes of the two folders; selectSize adds only those whose tick is on.
     */
    private long mPicSize;
    private long mVideoSize;
    /**
     * Scans not yet reported finished; delete stays off until this reaches 0.
     */
    private int mScansRunning;
    /**
     * mDeleting keeps delete off once deletion starts; the other two record which folders that
     * deletion covered, for deleteResult.
     */
    private boolean mDeleting, mDeletedPics, mDeletedVideos;
    private String mPicPath;
    private String mVideoPath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_belta_fen_home;
    }

    @Override
    public void inject(ActivityNavigator activityNavigator) {
        activityNavigator.openBeltaFenHome(this);
    }

    @Override
    public void netError() {
    }

    @Override
    public void initView() {
        String root = Environment.getExternalStorageDirectory().getPath();
        // Both folders are the storage root plus decoded sub-paths.
        mPicPath = root + StringDecoder.decode("");
        mVideoPath = root + StringDecoder.decode("");
        // Both kinds start ticked, so the full total is chosen by default once the scans end.
        tvSelectPic.setSelected(true);
        tvSelectVideo.setSelected(true);
        lineSming.setVisibility(View.VISIBLE);
        lineSmed.setVisibility(View.GONE);
        tvDelete.setEnabled(false);
        final CleanHomePresenter presenter = (CleanHomePresenter) mPresenter;
        // Without a presenter no scan starts, so the screen keeps its scanning state and delete
        // stays off.
        if (presenter == null) {
            return;
        }
        // Set before either job starts, so one early finish cannot bring the count to 0 while the
        // other still runs.
        mScansRunning = 2;
        Observable.<String>create(emitter -> {
            presenter.scanFileSizes(mPicPath);
            emitter.onNext("");
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new QQImgSizeObserver(presenter));
        Observable.<String>create(emitter -> {
            presenter.scanMatchingFiles(mVideoPath);
            emitter.onNext("");
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new VideoSizeObserver(presenter));
    }

    public void updateQQImgSize(String text, long size) {
        mPicSize = size;
        tvPicSize.setText(text);
        updateSelectSize();
    }

    public void updateVideoSize(String text, long size) {
        mVideoSize = size;
        tvVideoSize.setText(text);
        updateSelectSize();
    }

    // one scan has ended
    public void cancelLoadingDialog() {
        // The second call takes the count from 1 to 0. It then shows the result panel and the
        // combined total, e.g. 3,000 picture bytes plus 5,000 video bytes formatted as 8,000.
        if (--mScansRunning <= 0) {
            lineSming.setVisibility(View.GONE);
            lineSmed.setVisibility(View.VISIBLE);
            tvGabsize.setText(FileUtils.formatSize(mPicSize + mVideoSize));
            updateSelectSize();
        }
    }

    private long selectSize() {
        // With pictures at 3,000 and videos at 5,000 bytes and only videos ticked, the result is
        // 5,000.
        return (tvSelectPic.isSelected() ? mPicSize : 0L) + (tvSelectVideo.isSelected() ? mVideoSize : 0L);
    }

    private void updateSelectSize() {
        long size = selectSize();
        tvSelectSize.setText(FileUtils.formatSize(size));
        // Before both scans end, the button stays off even when the chosen size is positive.
        tvDelete.setEnabled(!mDeleting && mScansRunning <= 0 && size > 0);
    }

    public void onClickView(View v) {
        switch (v.getId()) {
            case 2131298568:
                deleteChosen();
                break;
            case 2131298680: {
                // Ticks both kinds unless both are already ticked, in which case it clears both.
                boolean all = !(tvSelectPic.isSelected() && tvSelectVideo.isSelected());
                tvSelectPic.setSelected(all);
                tvSelectVideo.setSelected(all);
                updateSelectSize();
                break;
            }
            case 2131296729:
                tvSelectPic.setSelected(!tvSelectPic.isSelected());
                updateSelectSize();
                break;
            case 2131296735:
                tvSelectVideo.setSelected(!tvSelectVideo.isSelected());
                updateSelectSize();
                break;
            case 2131296722:
                startActivity(new Intent(this, BeltaFenAudActivity.class));
                break;
            case 2131296723:
                startActivity(new Intent(this, BeltaFenFileActivity.class));
                break;
            case 2131298411:
                startActivity(new Intent(this, BeltaFenImgActivity.class));
                break;
            case 2131298410:
                startActivity(new Intent(this, BeltaFenVideoActivity.class));
                break;
            case 2131297068:
                finish();
                break;
            default:
                break;
        }
    }

    private void deleteChosen() {
        CleanHomePresenter presenter = (CleanHomePresenter) mPresenter;
        if (presenter == null || selectSize() == 0) {
            return;
        }
        // The ticks are read once here, so changing them during deletion alters neither what is
        // removed nor what deleteResult resets.
        final boolean pics = tvSelectPic.isSelected();
        final boolean videos = tvSelectVideo.isSelected();
        mDeleting = true;
        mDeletedPics = pics;
        mDeletedVideos = videos;
        tvDelete.setEnabled(false);
        // Pictures take every file under their folder, videos only names ending with a decoded
        // suffix; the emitted total sums both passes.
        Observable.<Long>create(emitter -> {
            long freed = 0L;
            if (pics) {
                freed += delete(new File(mPicPath), null);
            }
            if (videos) {
                freed += delete(new File(mVideoPath), StringDecoder.decode(""));
            }
            emitter.onNext(freed);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeleteResultObserver(presenter));
    }

    // deletes the files under dir (those ending with suffix when one is given), returns their total size
    private static long delete(File dir, String suffix) {
        long freed = 0L;
        // A missing or unreadable folder gives null here and counts 0 bytes.
        File[] files = dir.listFiles();
        if (files == null) {
            return 0L;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                freed += delete(file, suffix);
            } else if (suffix == null || file.getName().endsWith(suffix)) {
                // The length is read before deleting, because a removed file reports length 0; a
                // failed delete adds nothing, and folders themselves remain.
                long length = file.length();
                if (file.delete()) {
                    freed += length;
                }
            }
        }
        return freed;
    }

    public void deleteResult(Long size) {
        // Only the deleted kinds are zeroed; the other keeps its scanned size.
        if (mDeletedPics) {
            mPicSize = 0L;
            tvPicSize.setText(FileUtils.formatSize(0L));
        }
        if (mDeletedVideos) {
            mVideoSize = 0L;
            tvVideoSize.setText(FileUtils.formatSize(0L));
        }
        updateSelectSize();
        Intent intent = new Intent(this, WechatCleanResultActivity.class);
        // A null total is passed on as 0.
        intent.putExtra(StringDecoder.decode(""), size == null ? 0L : size.longValue());
        intent.putExtra(StringDecoder.decode(""), getString(R.string.wx_clean));
        startActivity(intent);
        finish();
    }
}

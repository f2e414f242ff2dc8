/*
 * Shows external storage usage as used/total from StatFs, then asks the presenter to load the
 * installed apps' figures. These arrive through updateData as a count and a byte total. Only the
 * back view is handled by the click method, and it closes the page.
 */
package com.solroto.clean.ui.main.activity;

import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpActivity;

import app.clean.task2.AppSizePresenter;
import app.injection.ActivityNavigator;
import base.LifecycleBase;

/**
 * Phone slimming result: used / total storage and the installed apps' count and size.
 */
public class PhoneThinResultActivity extends BaseMvpActivity<LifecycleBase> {

    public LinearLayout mLlSoft;
    public TextView mTvTitleName;
    public LinearLayout mLlVideoFile;
    public TextView mTxtVideoSize;
    public LinearLayout mLlSoftTitle;
    public TextView mTxtSoftSize;
    public LinearLayout mLlVideo;
    public TextView mTxtInstallSize;
    public TextView mTxtSpaceSize;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_thin_result;
    }

    @Override
    public void inject(ActivityNavigator activityNavigator) {
        activityNavigator.openPhoneThinResult(this);
    }

    @Override
    public void netError() {
    }

    @Override
    public void initView() {
        // Used space is total minus available. For example, 64,000,000,000 total with
        // 20,000,000,000 available gives 44,000,000,000 used, shown before the slash.
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        long total = statFs.getTotalBytes();
        long used = total - statFs.getAvailableBytes();
        mTxtSpaceSize.setText(Formatter.formatFileSize(this, used) + "/" + Formatter.formatFileSize(this, total));
        // Without a presenter, the app count and size fields keep whatever the layout gives them.
        AppSizePresenter presenter = (AppSizePresenter) mPresenter;
        if (presenter != null) {
            presenter.startLoad();
        }
    }

    /**
     * May be called off the UI thread, so the text writes are moved onto it. count goes to
     * mTxtInstallSize and the byte total to mTxtSoftSize.
     */
    public void updateData(int count, long totalSize) {
        runOnUiThread(() -> {
            mTxtInstallSize.setText(String.valueOf(count));
            mTxtSoftSize.setText(Formatter.formatFileSize(this, totalSize));
        });
    }

    public void onViewClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}

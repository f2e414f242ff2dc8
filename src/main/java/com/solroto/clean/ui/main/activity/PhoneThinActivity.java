/*
 * Builds a two-line progress view, then starts two scans through the presenter: a file walk of
 * external storage and an app size pass. Results come back through updateText, updateData and
 * onComplete. The flags filesDone and appsDone record which scan has finished. showResultWhenDone
 * checks both, so whichever scan reports last opens PhoneThinResultActivity and closes this page.
 */
package com.solroto.clean.ui.main.activity;

import android.content.Intent;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpActivity;

import app.clean.listeners.DeferredUpdateRunnable;
import app.clean.task2.AppStorageScanner;
import app.injection.ActivityNavigator;
import base.LifecycleBase;

/**
 * Phone slimming scan: walks the storage (showing each file) and sums the installed apps' sizes,
 * then opens the result page.
 */
public class PhoneThinActivity extends BaseMvpActivity<LifecycleBase> {

    public TextView mTvFile;
    public TextView mTvSize;
    /**
     * Set by onComplete. Together with appsDone it gates the move to the result page, so neither
     * scan alone can leave this screen.
     */
    public boolean filesDone;
    public boolean appsDone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public void inject(ActivityNavigator activityNavigator) {
        activityNavigator.openPhoneThin(this);
    }

    @Override
    public void netError() {
    }

    @Override
    public void initView() {
        // The views are built in code and added to main_content, with mTvSize above mTvFile.
        ViewGroup content = findViewById(R.id.main_content);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        mTvSize = new TextView(this);
        mTvFile = new TextView(this);
        column.addView(mTvSize);
        column.addView(mTvFile);
        content.addView(column);
        // The scans start only when a presenter is present. Without one, both flags stay false and
        // the page never advances.
        AppStorageScanner scanner = (AppStorageScanner) mPresenter;
        if (scanner != null) {
            scanner.scanFilesAsync(Environment.getExternalStorageDirectory().getAbsolutePath());
            scanner.scanAppSizes();
        }
    }

    /**
     * Shows the path being scanned and the running total in human-readable units chosen by the
     * platform formatter.
     */
    public void updateText(String file, long totalSize) {
        mTvFile.setText(file);
        mTvSize.setText(Formatter.formatFileSize(this, totalSize));
    }

    public void updateData(int count, long totalSize, boolean last) {
        // The size label is updated through a post to its view, so this can be called from a
        // worker thread. count is not shown anywhere.
        mTvSize.post(new DeferredUpdateRunnable(this, totalSize));
        // The last report marks the app scan done. The flag write and the check run together on
        // the UI thread.
        if (last) {
            runOnUiThread(() -> {
                appsDone = true;
                showResultWhenDone();
            });
        }
    }

    public void onComplete() {
        filesDone = true;
        showResultWhenDone();
    }

    /**
     * Receiver for DeferredUpdateRunnable. It is given the activity and the total, and writes the
     * formatted size.
     */
    public static void onDeferredUpdate(PhoneThinActivity activity, long totalSize) {
        activity.mTvSize.setText(Formatter.formatFileSize(activity, totalSize));
    }

    private void showResultWhenDone() {
        // Both scans must be done. After finish() isFinishing is true, so a later caller cannot
        // open the result page a second time.
        if (filesDone && appsDone && !isFinishing()) {
            startActivity(new Intent(this, PhoneThinResultActivity.class));
            finish();
        }
    }
}

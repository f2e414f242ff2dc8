package com.solroto.clean.ui.viruskill.fragment;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.solroto.clean.R;
import com.solroto.clean.base.SimpleFragment;
import com.solroto.clean.ui.viruskill.VirusKillActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util2.TaskExecutor;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Virus scan page: collects the installed apps and the files of the storage in the background, then walks
 * that list on a timer, showing each entry and the progress; the confirm button opens the result.
 */
public final class NewVirusScanFragment extends SimpleFragment {
    // at most this many storage files are walked
    private static final int MAX_FILES = 500;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ArrayList<String> mScanList = new ArrayList<>();
    // third-party apps built debuggable: the risks the scan reports
    private final ArrayList<String> mRiskApps = new ArrayList<>();
    private final ArrayList<String> mFoundRisks = new ArrayList<>();
    private Disposable mDisposable;
    private boolean mScanFinished;

    private TextView mTvProgress;
    private TextView mTvScanning;
    private TextView mTvCount;
    private Button mBtnConfirm;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_virus_kill_scan_layout;
    }

    @Override
    public void initView() {
        ViewGroup root = (ViewGroup) mView;
        mTvProgress = new TextView(mContext);
        mTvScanning = new TextView(mContext);
        mTvCount = new TextView(mContext);
        mBtnConfirm = new Button(mContext);
        mBtnConfirm.setText(android.R.string.ok);
        mBtnConfirm.setVisibility(View.GONE);
        mBtnConfirm.setOnClickListener(v -> onConfirmClick(this, v));
        root.addView(mTvProgress);
        root.addView(mTvScanning);
        root.addView(mTvCount);
        root.addView(mBtnConfirm);
        mTvProgress.setText(0 + "%");
        startCollect();
    }

    // gathers what the scan walks, off the main thread
    private void startCollect() {
        final Context context = mContext.getApplicationContext();
        TaskExecutor.execute(() -> {
            ArrayList<String> apps = new ArrayList<>();
            ArrayList<String> risks = new ArrayList<>();
            PackageManager pm = context.getPackageManager();
            List<ApplicationInfo> infos = pm.getInstalledApplications(0);
            for (ApplicationInfo info : infos) {
                apps.add(info.packageName);
                if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    risks.add(info.packageName);
                }
            }
            ArrayList<String> files = new ArrayList<>();
            collectFiles(Environment.getExternalStorageDirectory(), files);
            synchronized (mRiskApps) {
                mRiskApps.clear();
                mRiskApps.addAll(risks);
            }
            mHandler.post(() -> updateScanLists(this, apps, files));
        });
    }

    private static void collectFiles(File dir, ArrayList<String> out) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (out.size() >= MAX_FILES) {
                return;
            }
            if (file.isDirectory()) {
                collectFiles(file, out);
            } else {
                out.add(file.getAbsolutePath());
            }
        }
    }

    // the lists are ready: walk them one entry every 30 ms
    public static void updateScanLists(NewVirusScanFragment fragment, ArrayList features, ArrayList runnablePQ) {
        if (!fragment.isAdded() || fragment.mTvScanning == null) {
            return;
        }
        fragment.mScanList.clear();
        fragment.mScanList.addAll(features);
        fragment.mScanList.addAll(runnablePQ);
        final int total = fragment.mScanList.size();
        if (fragment.mDisposable != null) {
            fragment.mDisposable.dispose();
        }
        fragment.mDisposable = Observable.interval(30, TimeUnit.MILLISECONDS)
                .take(total + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> fragment.onScanTick(tick.intValue(), total));
    }

    private void onScanTick(int index, int total) {
        if (mTvScanning == null) {
            return;
        }
        if (index < total) {
            String entry = mScanList.get(index);
            mTvScanning.setText(entry);
            synchronized (mRiskApps) {
                if (mRiskApps.contains(entry) && !mFoundRisks.contains(entry)) {
                    mFoundRisks.add(entry);
                }
            }
        }
        int progress = total == 0 ? 100 : Math.min(100, (index + 1) * 100 / total);
        mTvProgress.setText(progress + "%");
        mTvCount.setText(Math.min(index + 1, total) + "/" + total);
        if (index >= total) {
            mScanFinished = true;
            mBtnConfirm.setVisibility(View.VISIBLE);
        }
    }

    public static void onConfirmClick(NewVirusScanFragment fragment, View view) {
        if (!fragment.mScanFinished) {
            return;
        }
        if (fragment.mActivity instanceof VirusKillActivity) {
            ((VirusKillActivity) fragment.mActivity).showScanResult(fragment.mScanList.size(), new ArrayList<>(fragment.mFoundRisks));
        }
    }

    @Override
    public void onDestroyView() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mHandler.removeCallbacksAndMessages(null);
        mTvScanning = null;
        super.onDestroyView();
    }
}

/*
 * Builds its views in code on the layout root and asks for storage write permission through
 * RxPermissions, subscribing a CleanTaskHandler to the answer. A grant starts a scan:
 * JunkScanPresenter produces the work and ScanResultPresenter consumes it, calling the ScanView
 * methods here. Group lists are summed into the size shown. When the scan finishes, the elapsed
 * seconds are shown and this fragment is replaced in its parent container by ScanResultFragment.
 * The stop, back and onDestroyView paths all end the scan through stopScan.
 */
package com.solroto.clean.ui.clean.fragment;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solroto.clean.R;
import com.solroto.clean.base.SimpleFragment;
import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.solroto.clean.ui.main.bean.JunkGroup;

import java.util.LinkedHashMap;
import java.util.List;

import app.clean.handler.CleanTaskHandler;
import app.listener.ScanFragmentActionListener;
import app.listener.ScanFragmentClickListener;
import app.net.JunkSizeUtils;
import app.permission.RxPermissions;
import app.util2.CleanManager;
import io.reactivex.disposables.Disposable;
import presenter.JunkScanPresenter;
import presenter.ScanResultPresenter;
import ui.clean.ScanView;

/**
 * Junk scan: with storage access it scans running apps, installers, uninstall leftovers and cache junk,
 * shows the size found as it grows, and hands the groups to the scan result page when the scan is over.
 */
public class ScanFragment extends SimpleFragment implements ScanView {

    private TextView pathText;
    private TextView totalText;
    private TextView timeText;
    private TextView startButton;
    private ScanResultPresenter resultPresenter;
    private Disposable scanDisposable;
    private long startTime;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scan;
    }

    @Override
    public void initView() {
        // The layout root must be a ViewGroup, or this cast throws; views are added in the order
        // written.
        ViewGroup root = (ViewGroup) mView;
        TextView back = new TextView(mContext);
        back.setText(R.string.clean_junk);
        back.setOnClickListener(new ScanFragmentClickListener(this, 1));
        root.addView(back);
        totalText = new TextView(mContext);
        totalText.setOnClickListener(new ScanFragmentClickListener(this, 0));
        root.addView(totalText);
        pathText = new TextView(mContext);
        root.addView(pathText);
        timeText = new TextView(mContext);
        root.addView(timeText);
        startButton = new TextView(mContext);
        startButton.setText(R.string.clean_junk);
        startButton.setOnClickListener(new ScanFragmentActionListener(this, 0));
        // LinearLayout parameters give the start button the full width.
        root.addView(startButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView stop = new TextView(mContext);
        stop.setText(android.R.string.cancel);
        stop.setOnClickListener(new ScanFragmentActionListener(this, 1));
        root.addView(stop);
        checkPermissionAndScan();
    }

    private void checkPermissionAndScan() {
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new CleanTaskHandler(this));
    }

    private void startScan() {
        // resultPresenter is null before the first scan, so the first call always passes.
        if (resultPresenter != null && resultPresenter.scanning) {
            return;
        }
        // setScanningFinish measures elapsed time from here.
        startTime = System.currentTimeMillis();
        CleanManager scanner = new CleanManager();
        // A new presenter per scan drops the groups of any earlier scan.
        resultPresenter = new ScanResultPresenter(this);
        scanDisposable = resultPresenter.startScan(new JunkScanPresenter(scanner).scan());
    }

    private void stopScan() {
        // Disposes only a live scan. Resetting the flag afterwards lets startScan run again.
        if (scanDisposable != null && !scanDisposable.isDisposed()) {
            scanDisposable.dispose();
        }
        if (resultPresenter != null) {
            resultPresenter.scanning = false;
        }
    }

    @Override
    public void onDestroyView() {
        stopScan();
        super.onDestroyView();
    }

    public static void onPermissionResult(ScanFragment fragment, Boolean granted) {
        // A null result counts as a denial.
        if (Boolean.TRUE.equals(granted)) {
            fragment.startScan();
        } else if (fragment.startButton != null) {
            fragment.startButton.setVisibility(View.VISIBLE);
        }
    }

    // Start (again).
    public static void onPrimaryActionClick(ScanFragment fragment, View view) {
        fragment.checkPermissionAndScan();
    }

    // Stop the scan.
    public static void onSecondaryActionClick(ScanFragment fragment, View view) {
        fragment.stopScan();
    }

    // The size found: shows the result page with what was found so far.
    public static void onPrimaryViewClick(ScanFragment fragment, View view) {
        // Opens the result page only when no scan is running, using whatever groups the presenter
        // holds.
        if (fragment.resultPresenter != null && !fragment.resultPresenter.scanning) {
            fragment.setScanningFinish(fragment.resultPresenter.junkGroups);
        }
    }

    // Back.
    public static void onSecondaryViewClick(ScanFragment fragment, View view) {
        fragment.stopScan();
        // mActivity is null once the fragment is detached.
        if (fragment.mActivity != null) {
            fragment.mActivity.onBackPressed();
        }
    }

    @Override
    public void setInitScanningModel(List<JunkGroup> groups) {
        long total = 0L;
        // Group sizes are summed. 1200 and 800 give 2000.
        for (JunkGroup group : groups) {
            total += group.mSize;
        }
        setScanningJunkTotal(total);
    }

    @Override
    public void setScanningFinish(LinkedHashMap<ScanningResultType, JunkGroup> groups) {
        // The time is shown before the checks, so it appears even when the page cannot be
        // replaced.
        setScanningCountTime(System.currentTimeMillis() - startTime);
        // The replacement needs the attached view's parent container id; without one, the fragment
        // stays.
        if (!isAdded() || getView() == null || !(getView().getParent() instanceof ViewGroup)) {
            return;
        }
        int containerId = ((ViewGroup) getView().getParent()).getId();
        if (containerId == View.NO_ID) {
            return;
        }
        // commitAllowingStateLoss keeps a scan that finishes after the state is saved from
        // throwing.
        getParentFragmentManager().beginTransaction()
                .replace(containerId, ScanResultFragment.newInstance(groups))
                .commitAllowingStateLoss();
    }

    @Override
    public void setScanningCountTime(long millis) {
        // Integer division truncates. 4999 ms shows "4".
        timeText.setText(String.valueOf(millis / 1000));
    }

    @Override
    public void setScanningJunkTotal(String total, String unit) {
        totalText.setText(total + unit);
    }

    @Override
    public void setScanningJunkTotal(long total) {
        CountEntity countEntity = JunkSizeUtils.buildCountEntity(total);
        setScanningJunkTotal(countEntity.getTotalSize(), countEntity.getUnit());
    }

    @Override
    public void setScanningBackgroundColor(int startColor, int endColor) {
        mView.setBackgroundColor(endColor);
    }

    @Override
    public void setScanningFilePath(String path) {
        pathText.setText(path);
    }

    @Override
    public android.content.Context getContext() {
        return super.getContext();
    }
}

/*
 * Lists the user-installed apps with their storage size and offers to uninstall the checked ones.
 * The list is rebuilt on every onResume. loadApps runs on an io thread through RxJava, and the
 * result reaches the adapter on the main thread, so apps removed while the user was away drop out
 * on return. Selection lives in each AppInfoBean's isSelect flag. refreshSelection derives the
 * select-all box and the delete button from the adapter's selected items after each change.
 */
package com.solroto.clean.ui.main.activity;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.ui.main.adapter.InstallPackageManageAdapter;
import com.solroto.clean.ui.main.bean.AppInfoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.injection.ActivityNavigator;
import app.ui.click.ClickDispatcher;
import base.LifecycleBase;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * App manager: the installed apps with their sizes; the checked ones are offered for uninstall.
 */
public class SoftManageActivity extends BaseMvpActivity<LifecycleBase> {

    public RecyclerView mRecyclerView;
    public ImageButton mCheckBoxAll;
    public Button mBtnDel;
    public InstallPackageManageAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_soft_manage;
    }

    @Override
    public void inject(ActivityNavigator activityNavigator) {
        activityNavigator.openSoftManage(this);
    }

    @Override
    public void netError() {
    }

    @Override
    public void initView() {
        mAdapter = new InstallPackageManageAdapter();
        // The adapter reports checkbox changes here, keeping select-all and the button in step
        // with single-row changes.
        mAdapter.onSelectChanged = this::refreshSelection;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mCheckBoxAll.setOnClickListener(new ClickDispatcher(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Context context = getApplicationContext();
        // The package scan and size queries run on an io thread. An error is only printed and
        // leaves the previous list shown.
        Observable.fromCallable(() -> loadApps(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apps -> {
                    mAdapter.setList(apps);
                    refreshSelection();
                }, Throwable::printStackTrace);
    }

    // The user's installed apps with the bytes each takes.
    public static List<AppInfoBean> loadApps(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<AppInfoBean> apps = new ArrayList<>();
        for (PackageInfo info : packageManager.getInstalledPackages(0)) {
            ApplicationInfo applicationInfo = info.applicationInfo;
            // Skips packages without application info, system apps, and this app itself.
            if (applicationInfo == null || (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                    || info.packageName.equals(context.getPackageName())) {
                continue;
            }
            AppInfoBean bean = new AppInfoBean();
            bean.packageName = info.packageName;
            bean.name = applicationInfo.loadLabel(packageManager).toString();
            bean.icon = applicationInfo.loadIcon(packageManager);
            bean.installTime = info.firstInstallTime;
            bean.versionName = info.versionName;
            bean.isInstall = true;
            bean.path = applicationInfo.sourceDir;
            // The size combines app, data and cache bytes, with the fallback described at appSize.
            bean.packageSize = appSize(context, bean.packageName, applicationInfo.sourceDir);
            apps.add(bean);
        }
        return apps;
    }

    /**
     * Sums code, data and cache bytes for the current user on the default volume; for example, 40
     * MB + 10 MB + 5 MB gives 55 MB. If the query throws, for example a SecurityException without
     * usage access or an unknown package, it returns the APK file length instead. It returns 0
     * when there is no source path.
     */
    private static long appSize(Context context, String packageName, String sourceDir) {
        try {
            StorageStatsManager statsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
            StorageStats stats = statsManager.queryStatsForPackage(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle());
            return stats.getAppBytes() + stats.getDataBytes() + stats.getCacheBytes();
        } catch (Exception e) {
            return sourceDir == null ? 0 : new File(sourceDir).length();
        }
    }

    public void onViewClick(View view) {
        // The back view closes the page. Any other view routed here asks to uninstall the selected
        // apps.
        if (view.getId() == R.id.id_7f0902e9) {
            finish();
            return;
        }
        for (AppInfoBean bean : mAdapter.getSelected()) {
            // Each selected app gets its own system uninstall request. The list itself is not
            // changed here; the reload in onResume does that.
            startActivity(new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", bean.packageName, null)));
        }
    }

    // "select all"
    public static void onClick(SoftManageActivity activity, View view) {
        // Sets every row to the opposite of the select-all box. If all rows are checked they are
        // cleared; otherwise all become checked.
        boolean select = !activity.mCheckBoxAll.isSelected();
        for (AppInfoBean bean : activity.mAdapter.mList) {
            bean.isSelect = select;
        }
        activity.mAdapter.notifyDataSetChanged();
        activity.refreshSelection();
    }

    private void refreshSelection() {
        int selected = mAdapter.getSelected().size();
        // Select-all shows checked only when every row is selected and the list is not empty. For
        // example, 3 of 3 selected is checked, and 0 of 0 is not.
        mCheckBoxAll.setSelected(selected > 0 && selected == mAdapter.mList.size());
        mBtnDel.setEnabled(selected > 0);
    }
}

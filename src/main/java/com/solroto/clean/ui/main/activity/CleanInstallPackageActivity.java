/*
 * Lists the APK files found on external storage in two tabs, split by mTab, and deletes the
 * checked ones. Each onResume clears the presenter's apps and files and rescans, so returning from
 * another screen, such as the white-list manager, redraws from fresh data. The walk of the storage
 * tree runs on an io thread through ApkScanner, with results going to an InstallPackageObserver.
 * updateData filters the presenter's entries for the current tab against the white list read from
 * the default preferences. Deleting runs DeleteAppFilesTask, and updateDelFileView drops the
 * deleted entries from both presenter lists before redrawing.
 */
package com.solroto.clean.ui.main.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.ui.main.adapter.InstallPackageManageAdapter;
import com.solroto.clean.ui.main.adapter.WhiteListInstallPackageAdapter;
import com.solroto.clean.ui.main.bean.AppInfoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.click2.ViewClickRouter;
import app.clean.task2.ApkScanner;
import app.clean.task2.AppSelector;
import app.clean.task2.DeleteAppFilesTask;
import app.clean.task2.DeleteFileViewObserver;
import app.clean.task2.InstallPackageObserver;
import app.injection.ActivityNavigator;
import app.net2.AppUtils;
import base.LifecycleBase;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Install packages (APK files) on the storage, in two tabs: apps installed and apps not installed.
 * Packages of white-listed apps are left out; the checked ones are deleted.
 */
public class CleanInstallPackageActivity extends BaseMvpActivity<LifecycleBase> {

    public RecyclerView mRecyclerView;
    public TextView mTxtInstall;
    public View mViewLineIntall;
    public View mViewLineUninstall;
    public Button mBtnDel;
    public ImageButton mCheckBoxAll;
    public LinearLayout mLLCheckAll;
    public LinearLayout mLLEmptyView;
    public InstallPackageManageAdapter mAdapter;
    // 0: installed apps' packages, 1: packages of apps not installed
    public int mTab;

    @Override
    public int getLayoutId() {
        return R.layout.activity_clean_install_package;
    }

    @Override
    public void inject(ActivityNavigator activityNavigator) {
        activityNavigator.openInstallPackageClean(this);
    }

    @Override
    public void netError() {
    }

    @Override
    public void initView() {
        mAdapter = new InstallPackageManageAdapter();
        // Single row check changes also reach refreshSelection, so the select-all box and the
        // delete button follow them.
        mAdapter.onSelectChanged = this::refreshSelection;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mLLCheckAll.setOnClickListener(new ViewClickRouter(this));
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppSelector presenter = (AppSelector) mPresenter;
        // Both lists are emptied before every rescan; without this, each return to the screen
        // would add the same packages again.
        presenter.apps.clear();
        presenter.files.clear();
        // defer postpones the directory walk until subscription, so it runs on the io thread
        // instead of the main thread.
        Observable.defer(() -> {
                    Set<String> paths = FileHomeActivity.findApkPaths(Environment.getExternalStorageDirectory());
                    return Observable.create(new ApkScanner(presenter, paths));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InstallPackageObserver(presenter));
    }

    // The scanned packages, without those of white-listed apps, for the current tab.
    public void updateData(List apps) {
        AppSelector presenter = (AppSelector) mPresenter;
        // The white list is read again on each call, so changes made on the white-list screen
        // apply at the next refresh.
        Set<String> whiteList = WhiteListInstallPackageAdapter.getWhiteList(AppUtils.getDefaultPreferences(this));
        List<AppInfoBean> shown = new ArrayList<>();
        // The presenter picks the entries for the tab. Here only packages whose packageName is on
        // the white list are dropped.
        for (Object o : presenter.filterByInstall(mTab)) {
            AppInfoBean bean = (AppInfoBean) o;
            if (!whiteList.contains(bean.packageName)) {
                shown.add(bean);
            }
        }
        mAdapter.setList(shown);
        mLLEmptyView.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        // The underline marks the active tab. INVISIBLE rather than GONE keeps its space, so the
        // tab row does not shift.
        mViewLineIntall.setVisibility(mTab == 0 ? View.VISIBLE : View.INVISIBLE);
        mViewLineUninstall.setVisibility(mTab == 1 ? View.VISIBLE : View.INVISIBLE);
        // Called after setList because the new rows can change both the checked count and the row
        // count.
        refreshSelection();
    }

    public void updateDelFileView(List files) {
        AppSelector presenter = (AppSelector) mPresenter;
        // removeAll matches beans by equals. The files list is matched by File equality on the
        // bean's path.
        presenter.apps.removeAll(files);
        for (Object o : files) {
            presenter.files.remove(new File(((AppInfoBean) o).path));
        }
        updateData(presenter.apps);
    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.cl_clean_tab_tv_install) {
            mTab = 0;
            updateData(((AppSelector) mPresenter).apps);
        } else if (id == R.id.cl_clean_tab_tv_uninstall) {
            mTab = 1;
            updateData(((AppSelector) mPresenter).apps);
        } else if (id == R.id.cl_check_manager) {
            // Nothing is refreshed here; the onResume rescan on return applies any white-list
            // change.
            startActivity(new Intent(this, WhiteListInstallPackgeManageActivity.class));
        } else if (id == R.id.cl_clean_btn_del) {
            List<AppInfoBean> selected = mAdapter.getSelected();
            // With nothing checked, no delete task is started.
            if (selected.isEmpty()) {
                return;
            }
            AppSelector presenter = (AppSelector) mPresenter;
            // Files are deleted on an io thread. The observer gets the same selection so the list
            // can later drop exactly those entries.
            Observable.create(new DeleteAppFilesTask(presenter, selected))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DeleteFileViewObserver(presenter, selected));
        }
    }

    // "select all"
    public static void handleViewClick(CleanInstallPackageActivity activity, View view) {
        // Toggles: if every row is checked, all become unchecked; otherwise all become checked.
        boolean select = !activity.mCheckBoxAll.isSelected();
        for (AppInfoBean bean : activity.mAdapter.mList) {
            bean.isSelect = select;
        }
        activity.mAdapter.notifyDataSetChanged();
        activity.refreshSelection();
    }

    private void refreshSelection() {
        int selected = mAdapter.getSelected().size();
        // The box counts as checked only when the list has rows and all of them are checked: 3 of
        // 3 sets it, 0 of 0 or 2 of 3 do not.
        mCheckBoxAll.setSelected(selected > 0 && selected == mAdapter.mList.size());
        mBtnDel.setEnabled(selected > 0);
    }
}

/*
 * Builds the list of user-installed apps in initView on the UI thread. Each app is marked selected
 * when its package is in the white-list read from the default preferences. The list lives in the
 * presenter's apps field and is handed, with the preferences, to WhiteListInstallPackageAdapter.
 * An empty view shows when no user apps are found, and any click routed here closes the page.
 */
package com.solroto.clean.ui.main.activity;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.ui.main.adapter.WhiteListInstallPackageAdapter;
import com.solroto.clean.ui.main.bean.AppInfoBean;

import java.util.Set;

import app.clean.task2.AppListModel;
import app.injection.ActivityNavigator;
import app.net2.AppUtils;
import base.LifecycleBase;

/**
 * White-list of the install package clean: the installed apps, the checked ones keep their packages.
 */
public class WhiteListInstallPackgeManageActivity extends BaseMvpActivity<LifecycleBase> {

    public RecyclerView mRecyclerView;
    public LinearLayout mLLEmptyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_white_list_install_package;
    }

    @Override
    public void inject(ActivityNavigator activityNavigator) {
        activityNavigator.openWhiteListInstallPackageManage(this);
    }

    @Override
    public void netError() {
    }

    @Override
    public void initView() {
        // The presenter's apps list backs the adapter. It is cleared before refilling, so running
        // initView again does not double the entries.
        AppListModel presenter = (AppListModel) mPresenter;
        SharedPreferences preferences = AppUtils.getDefaultPreferences(this);
        Set<String> whiteList = WhiteListInstallPackageAdapter.getWhiteList(preferences);
        PackageManager packageManager = getPackageManager();
        presenter.apps.clear();
        // Labels and icons for every package are loaded here before the list is shown.
        for (PackageInfo info : packageManager.getInstalledPackages(0)) {
            // Entries without application info, system apps and this app itself are left out.
            if (info.applicationInfo == null || (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                    || info.packageName.equals(getPackageName())) {
                continue;
            }
            AppInfoBean bean = new AppInfoBean();
            bean.packageName = info.packageName;
            bean.name = info.applicationInfo.loadLabel(packageManager).toString();
            bean.icon = info.applicationInfo.loadIcon(packageManager);
            bean.isInstall = true;
            // Checked means the package is already in the stored white-list set.
            bean.isSelect = whiteList.contains(info.packageName);
            presenter.apps.add(bean);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new WhiteListInstallPackageAdapter(presenter.apps, preferences));
        mLLEmptyView.setVisibility(presenter.apps.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Every click routed here closes the page, whichever view it came from.
     */
    public void onViewClick(View view) {
        finish();
    }
}

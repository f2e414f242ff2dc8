/*
 * Shows the speed white-list through WhiteListSpeedAdapter. load asks the AppListPresenter to
 * fetch the apps asynchronously. refData copies the presenter's apps into the adapter and updates
 * the empty view, the list visibility and the count. Loading runs on every onResume, so apps added
 * on the add page appear on return, and again after each removal.
 */
package com.solroto.clean.ui.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.ui.main.adapter.WhiteListSpeedAdapter;

import java.util.HashSet;
import java.util.Set;

import app.clean.task2.AppListPresenter;
import app.injection.ActivityNavigator;
import app.util.StringDecoder;
import base.LifecycleBase;
import whitelist.WhiteListStore;

/**
 * The speed-up white-list: the apps kept out of boost; a tap takes an app off the list, the menu adds apps.
 */
public class WhiteListSpeedManageActivity extends BaseMvpActivity<LifecycleBase> {

    public RecyclerView mRecyclerView;
    public LinearLayout mLLEmptyView;
    public LinearLayout mLLHead;
    public TextView mTvSubTitle;
    public TextView mTvTopTitle;
    public TextView tvDefault;

    private WhiteListSpeedAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_white_list_speed_manage;
    }

    @Override
    public void inject(ActivityNavigator activityNavigator) {
        activityNavigator.openWhiteListSpeedManage(this);
    }

    @Override
    public void netError() {
    }

    @Override
    public void initView() {
        adapter = new WhiteListSpeedAdapter();
        // Any check event removes the package from the stored white-list, whatever isCheck says,
        // then reloads the list.
        adapter.setOnCheckListener((packageName, isCheck) -> {
            // Works on a copy and saves the whole set back, so the only change is the one removed
            // package.
            Set<String> packages = new HashSet<>(WhiteListStore.getPackages());
            packages.remove(packageName);
            WhiteListStore.save(packages);
            load();
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        // Without a presenter, nothing is loaded and the list keeps its current content.
        AppListPresenter presenter = (AppListPresenter) mPresenter;
        if (presenter != null) {
            presenter.loadAppsAsync(StringDecoder.decode(""));
        }
    }

    public void refData() {
        AppListPresenter presenter = (AppListPresenter) mPresenter;
        if (presenter == null) {
            return;
        }
        adapter.setData(presenter.apps);
        // The empty view and the list are shown one at a time. The subtitle holds the number of
        // listed apps, for example 0 when the empty view shows.
        boolean empty = presenter.apps.isEmpty();
        mLLEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        mTvSubTitle.setText(String.valueOf(presenter.apps.size()));
    }

    public void onClickView(View view) {
        // backbtn closes the page. menu opens the add page, and onResume reloads the list on
        // return.
        if (view.getId() == R.id.backbtn) {
            finish();
        } else if (view.getId() == R.id.menu) {
            startActivity(new Intent(this, WhiteListSpeedAddActivity.class));
        }
    }
}

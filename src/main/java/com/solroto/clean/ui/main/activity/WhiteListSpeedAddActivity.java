/*
 * Loads candidate apps through the AppListTask presenter into its apps list and shows them in
 * WhiteListAddAdapter. Checks are kept on each AppInfoBean's isSelect flag, which the row listener
 * and the select-all handler both write. updateState derives the add button, select-all box and
 * count label from those flags after each change. Pressing add merges the checked packages into
 * the set from WhiteListStore and saves it before closing.
 */
package com.solroto.clean.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.ui.main.adapter.WhiteListAddAdapter;
import com.solroto.clean.ui.main.bean.AppInfoBean;

import java.util.HashSet;
import java.util.Set;

import app.clean.task2.AppListTask;
import app.injection.ActivityNavigator;
import app.ui.click.ClickDispatcher;
import app.util.StringDecoder;
import base.LifecycleBase;
import whitelist.WhiteListStore;

/**
 * Adds apps to the speed-up white-list: the user apps not on it, checked one by one or all at once;
 * the add button stores the checked ones.
 */
public class WhiteListSpeedAddActivity extends BaseMvpActivity<LifecycleBase> {

    public RecyclerView mRecyclerView;
    public Button mBtnAdd;
    public ImageButton mCheckBoxAll;
    public LinearLayout mCheckAll;
    public TextView mTvSubTitle;
    public TextView mTvAddTitle;

    private WhiteListAddAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_white_list_speed_add;
    }

    @Override
    public void inject(ActivityNavigator activityNavigator) {
        activityNavigator.openWhiteListSpeedAdd(this);
    }

    @Override
    public void netError() {
    }

    @Override
    public void initView() {
        adapter = new WhiteListAddAdapter(this);
        // A row check sets isSelect on every bean with that package name, then refreshes the list
        // and the counters.
        adapter.setOnCheckListener((packageName, isCheck) -> {
            for (AppInfoBean bean : adapter.getLists()) {
                if (bean.packageName.equals(packageName)) {
                    bean.isSelect = isCheck;
                }
            }
            adapter.notifyDataSetChanged();
            updateState();
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mCheckAll.setOnClickListener(new ClickDispatcher(this));
        // The list is cleared before loading so a reused presenter does not double entries.
        // modifyList runs right after loadApps, so it gets whatever loadApps has added by then.
        AppListTask task = (AppListTask) mPresenter;
        if (task != null) {
            task.apps.clear();
            task.loadApps(StringDecoder.decode(""));
            adapter.modifyList(task.apps);
        }
        // Sets the initial button, box and count from the flags just loaded.
        updateState();
    }

    /**
     * For example, with 2 of 5 checked, add is enabled, select-all is off and the label reads 2. 5
     * of 5 turns select-all on, and an empty list keeps it off.
     */
    private void updateState() {
        int checked = 0;
        for (AppInfoBean bean : adapter.getLists()) {
            if (bean.isSelect) {
                checked++;
            }
        }
        mBtnAdd.setEnabled(checked > 0);
        mCheckBoxAll.setSelected(checked > 0 && checked == adapter.getLists().size());
        mTvSubTitle.setText(String.valueOf(checked));
    }

    // Check all / none.
    public static void onClick(WhiteListSpeedAddActivity activity, View view) {
        // Toggles against the box: when all are checked, all are cleared; anything else checks
        // all.
        boolean all = !activity.mCheckBoxAll.isSelected();
        for (AppInfoBean bean : activity.adapter.getLists()) {
            bean.isSelect = all;
        }
        activity.adapter.notifyDataSetChanged();
        activity.updateState();
    }

    public void onClickView(View view) {
        if (view.getId() == R.id.btn_add) {
            // The stored set is copied, so existing entries are kept and duplicates collapse. The
            // union then replaces the stored set.
            Set<String> packages = new HashSet<>(WhiteListStore.getPackages());
            for (AppInfoBean bean : adapter.getLists()) {
                if (bean.isSelect) {
                    packages.add(bean.packageName);
                }
            }
            WhiteListStore.save(packages);
            finish();
        } else if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}

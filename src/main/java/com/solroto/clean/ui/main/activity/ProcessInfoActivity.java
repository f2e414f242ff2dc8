/*
 * Shows the list held in the static field PhoneCoolingActivity.mRunningProcess in a vertical
 * RecyclerView, with its size in the title. initView colors the status bar, reads that shared
 * list, sets the count and passes the list to initData. initData hands the list to a
 * ProcessInfoAdapter and sets an AdCallbackDispatcher, built from this activity and the list, as
 * the item click listener. updateTitleCount is a static hook that rewrites the title from any list
 * it is given.
 */
package com.solroto.clean.ui.main.activity;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solroto.clean.R;
import com.solroto.clean.base.SimpleActivity;
import com.solroto.clean.ui.main.adapter.ProcessInfoAdapter;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import java.util.List;

import ad.provider.AdCallbackDispatcher;

import app.util2.StatusBarUtils;

import app.util.StringDecoder;

public class ProcessInfoActivity extends SimpleActivity {

    @BindView(R.id.mTextTitle)
    public TextView mTextTitle;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_process_info;
    }

    @Override
    public void initView() {
        // The color is the same on every API level; only the boolean flag differs, true from
        // Android M (API 23) upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.blue_color_45b), true);
        } else {
            StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.blue_color_45b), false);
        }
        List<FirstJunkInfo> junkInfos = PhoneCoolingActivity.mRunningProcess;
        // The title is left unset when the list is null, but initData still runs and receives the
        // null list.
        if (junkInfos != null) {
            mTextTitle.setText(junkInfos.size() + StringDecoder.decode(""));
        }

        initData(junkInfos);

    }

    private void initData(List<FirstJunkInfo> junkInfos) {
        ProcessInfoAdapter adapter = new ProcessInfoAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setData(junkInfos);
        adapter.setOnItemClickListener(new AdCallbackDispatcher(this, junkInfos));
    }

    /**
     * Unlike initView, this has no null check, so a null list throws NullPointerException here.
     */
    private void setTitleCount(List<FirstJunkInfo> junkInfos) {
        mTextTitle.setText(junkInfos.size() + StringDecoder.decode(""));
    }

    @OnClick(R.id.back)
    public void onBackPress(View v) {
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // Entry point for the item click listener to refresh the title count.
    public static void updateTitleCount(ProcessInfoActivity activity, List list) {
        activity.setTitleCount(list);
    }
}

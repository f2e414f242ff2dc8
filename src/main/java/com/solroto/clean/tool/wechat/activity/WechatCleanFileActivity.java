package com.solroto.clean.tool.wechat.activity;

import android.text.format.Formatter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.tool.wechat.adapter.WechatCleanFileAdapter;
import com.solroto.clean.tool.wechat.bean.CleanWxChildInfo;
import com.solroto.clean.tool.wechat.bean.CleanWxEasyInfo;
import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;
import com.solroto.clean.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.cache.ActivityCallback;
import app.clean.handler.CleanTaskHandler;
import app.clean.task.DeleteFileObserver;
import app.clean.task.DeleteFilesOnSubscribe;
import app.clean.task.WechatCleanFilePresenter;
import app.injection.ActivityNavigator;
import app.ui.click.ClickDispatcher;
import app.util.StringDecoder;
import base.LifecycleBase;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Files received in the messaging app (the scan's document kind): choose files and delete them.
 */
public class WechatCleanFileActivity extends BaseMvpActivity<LifecycleBase> {

    public TextView cb_checkall;
    public TextView tv_delete;
    public LinearLayout layoutNotNet;
    public XRecyclerView recyclerView;

    private final List<CleanWxChildInfo> mData = new ArrayList<>();
    private WechatCleanFileAdapter mAdapter;
    private List<CleanWxChildInfo> mDeleting = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_wechat_clean_file;
    }

    @Override
    public void inject(ActivityNavigator activityNavigator) {
        activityNavigator.openWechatCleanFile(this);
    }

    @Override
    public void netError() {
    }

    @Override
    public void initView() {
        for (CleanWxItemInfo info : WechatCleanAudActivity.itemsOf(ActivityCallback.docInfo.getList())) {
            CleanWxChildInfo child = new CleanWxChildInfo();
            child.file = info.getFile();
            mData.add(child);
        }
        mAdapter = new WechatCleanFileAdapter(mData, new CleanTaskHandler(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        cb_checkall.setOnClickListener(new ClickDispatcher(this));
        refreshViews();
    }

    // the select-all box
    public static void onClick(WechatCleanFileActivity activity, View view) {
        List<CleanWxChildInfo> selected = activity.mAdapter.selected;
        activity.mAdapter.selectAll(selected.size() < activity.mData.size());
    }

    public static void onCheckChanged(WechatCleanFileActivity activity, List list, int count) {
        activity.refreshViews();
    }

    public void onClickView(View v) {
        if (v.getId() != 2131298568) {
            finish();
            return;
        }
        if (mAdapter.selected.isEmpty() || !(mPresenter instanceof WechatCleanFilePresenter)) {
            return;
        }
        WechatCleanFilePresenter presenter = (WechatCleanFilePresenter) mPresenter;
        mDeleting = new ArrayList<>(mAdapter.selected);
        tv_delete.setEnabled(false);
        Observable.create(new DeleteFilesOnSubscribe(presenter, mDeleting))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteFileObserver(presenter));
    }

    public void cancelLoadingDialog() {
        tv_delete.setEnabled(true);
    }

    public void deleteSuccess() {
        long size = 0;
        for (CleanWxChildInfo child : mDeleting) {
            if (child.file != null && !child.file.exists()) {
                size += sizeOf(child);
            }
        }
        // the kind's files and sizes the clean home shows
        CleanWxEasyInfo kind = ActivityCallback.docInfo;
        List<CleanWxItemInfo> gone = new ArrayList<>();
        for (CleanWxItemInfo info : WechatCleanAudActivity.itemsOf(kind.getList())) {
            for (CleanWxChildInfo child : mDeleting) {
                if (info.getFile().equals(child.file)) {
                    gone.add(info);
                }
            }
        }
        WechatCleanAudActivity.removeItems(kind.getList(), gone);
        kind.setTotalSize(Math.max(0L, kind.getTotalSize() - size));
        kind.setTotalNum(Math.max(0, kind.getTotalNum() - mDeleting.size()));
        mData.removeAll(mDeleting);
        mAdapter.selected.clear();
        mDeleting.clear();
        mAdapter.notifyDataSetChanged();
        refreshViews();
    }

    // size recorded by the scan (the file itself is gone once deleted)
    private static long sizeOf(CleanWxChildInfo child) {
        for (CleanWxItemInfo info : WechatCleanAudActivity.itemsOf(ActivityCallback.docInfo.getList())) {
            if (child.file.equals(info.getFile())) {
                return info.getFileSize();
            }
        }
        return 0L;
    }

    private void refreshViews() {
        long size = 0;
        for (CleanWxChildInfo child : mAdapter.selected) {
            size += child.file.length();
        }
        cb_checkall.setSelected(!mData.isEmpty() && mAdapter.selected.size() == mData.size());
        tv_delete.setEnabled(size > 0);
        tv_delete.setText(StringDecoder.decode("") + Formatter.formatFileSize(this, size));
        layoutNotNet.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(mData.isEmpty() ? View.GONE : View.VISIBLE);
    }
}

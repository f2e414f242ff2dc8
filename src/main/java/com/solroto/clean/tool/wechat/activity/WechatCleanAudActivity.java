package com.solroto.clean.tool.wechat.activity;

import android.text.format.Formatter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.tool.wechat.adapter.WechatCleanAudAdapter;
import com.solroto.clean.tool.wechat.bean.CleanWxEasyInfo;
import com.solroto.clean.tool.wechat.bean.CleanWxFourItemInfo;
import com.solroto.clean.tool.wechat.bean.CleanWxHeadInfo;
import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;

import java.util.ArrayList;
import java.util.List;

import app.cache.ActivityCallback;
import app.clean.handler.CleanTaskHandler;
import app.clean.task.CleanPresenter;
import app.clean.task.WechatDeleteObserver;
import app.clean.task.WechatDeleteTask;
import app.injection.ActivityNavigator;
import app.ui.click.ClickDispatcher;
import app.util.StringDecoder;
import base.LifecycleBase;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Voice messages of the messaging app (the scan's voice kind): choose files and delete them.
 */
public class WechatCleanAudActivity extends BaseMvpActivity<LifecycleBase> {

    public RecyclerView recycle_view;
    public TextView cb_checkall;
    public TextView tv_delete;
    public ConstraintLayout cons_title;
    public LinearLayout layout_not_net;

    private final List<CleanWxItemInfo> mData = new ArrayList<>();
    private WechatCleanAudAdapter mAdapter;
    private boolean mCheckAll;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wechat_clean_aud;
    }

    @Override
    public void inject(ActivityNavigator activityNavigator) {
        activityNavigator.openWechatCleanAud(this);
    }

    @Override
    public void netError() {
    }

    @Override
    public void initView() {
        mData.addAll(itemsOf(ActivityCallback.voiceInfo.getList()));
        mAdapter = new WechatCleanAudAdapter(mData, new CleanTaskHandler(this));
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        recycle_view.setAdapter(mAdapter);
        cb_checkall.setOnClickListener(new ClickDispatcher(this));
        refreshViews();
    }

    // the files of a kind's grouped list (day headers hold rows of up to four files)
    static List<CleanWxItemInfo> itemsOf(List<MultiItemEntity> list) {
        List<CleanWxItemInfo> items = new ArrayList<>();
        for (MultiItemEntity entity : list) {
            if (entity instanceof CleanWxHeadInfo) {
                for (MultiItemEntity child : ((CleanWxHeadInfo) entity).getChildNode()) {
                    if (child instanceof CleanWxFourItemInfo) {
                        addNew(items, ((CleanWxFourItemInfo) child).getFourItem());
                    }
                }
            } else if (entity instanceof CleanWxFourItemInfo) {
                addNew(items, ((CleanWxFourItemInfo) entity).getFourItem());
            } else if (entity instanceof CleanWxItemInfo) {
                addNew(items, java.util.Collections.singletonList((CleanWxItemInfo) entity));
            }
        }
        return items;
    }

    // drops deleted files from a kind's grouped list, so the screen opens again without them
    static void removeItems(List<MultiItemEntity> list, List<CleanWxItemInfo> gone) {
        list.removeAll(gone);
        for (MultiItemEntity entity : list) {
            List<MultiItemEntity> rows = entity instanceof CleanWxHeadInfo
                    ? ((CleanWxHeadInfo) entity).getChildNode() : java.util.Collections.singletonList(entity);
            for (MultiItemEntity row : rows) {
                if (row instanceof CleanWxFourItemInfo) {
                    ((CleanWxFourItemInfo) row).getFourItem().removeAll(gone);
                }
            }
        }
    }

    private static void addNew(List<CleanWxItemInfo> items, List<CleanWxItemInfo> more) {
        for (CleanWxItemInfo info : more) {
            if (info.getFile() != null && !items.contains(info)) {
                items.add(info);
            }
        }
    }

    // the select-all box
    public static void onClick(WechatCleanAudActivity activity, View view) {
        activity.mCheckAll = !activity.mCheckAll;
        for (CleanWxItemInfo info : activity.mData) {
            info.setChecked(activity.mCheckAll);
        }
        activity.mAdapter.notifyDataSetChanged();
        activity.refreshViews();
    }

    public static void onCheckChanged(WechatCleanAudActivity activity, List list, int position) {
        activity.refreshViews();
    }

    public void onClickView(View v) {
        if (v.getId() != 2131298568) {
            finish();
            return;
        }
        List<CleanWxItemInfo> chosen = new ArrayList<>();
        for (CleanWxItemInfo info : mData) {
            if (info.isChecked()) {
                chosen.add(info);
            }
        }
        if (chosen.isEmpty() || !(mPresenter instanceof CleanPresenter)) {
            return;
        }
        CleanPresenter presenter = (CleanPresenter) mPresenter;
        tv_delete.setEnabled(false);
        Observable.create(new WechatDeleteTask(presenter, chosen))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WechatDeleteObserver(presenter, chosen));
    }

    public void cancelLoadingDialog() {
        tv_delete.setEnabled(true);
    }

    public void deleteSuccess(List data) {
        long size = 0;
        for (Object o : data) {
            size += ((CleanWxItemInfo) o).getFileSize();
        }
        mData.removeAll(data);
        // the kind's files and sizes the clean home shows
        CleanWxEasyInfo kind = ActivityCallback.voiceInfo;
        removeItems(kind.getList(), data);
        kind.setTotalSize(Math.max(0L, kind.getTotalSize() - size));
        kind.setTotalNum(Math.max(0, kind.getTotalNum() - data.size()));
        mAdapter.notifyDataSetChanged();
        refreshViews();
    }

    private void refreshViews() {
        long size = 0;
        boolean all = !mData.isEmpty();
        for (CleanWxItemInfo info : mData) {
            if (info.isChecked()) {
                size += info.getFileSize();
            } else {
                all = false;
            }
        }
        mCheckAll = all;
        cb_checkall.setSelected(all);
        tv_delete.setEnabled(size > 0);
        tv_delete.setText(StringDecoder.decode("") + Formatter.formatFileSize(this, size));
        layout_not_net.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        recycle_view.setVisibility(mData.isEmpty() ? View.GONE : View.VISIBLE);
    }
}

/*
 * Lists the media store's videos, where rows of itemType 0 are day headers and rows of itemType 1
 * are videos. initView shows a loading dialog, queries the video paths, and runs VideoLoadTask
 * over the presenter on an io thread, with a VideoManageObserver receiving the results.
 * cancelLoadingDialog closes the dialog. Deleting runs VideoDeleteTask with a
 * VideoManageObserver2. updateDelFileView then removes the deleted videos and any header left with
 * no video after it, and hands the list back to updateData.
 */
package com.solroto.clean.ui.main.activity;

import android.app.ProgressDialog;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.ui.main.adapter.CleanVideoManageAdapter;
import com.solroto.clean.ui.main.bean.VideoInfoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.click2.ViewClickRouter;
import app.clean.task2.VideoDeleteTask;
import app.clean.task2.VideoLoadTask;
import app.clean.task2.VideoManageObserver;
import app.clean.task2.VideoManageObserver2;
import app.clean.task2.VideoPresenter;
import app.injection.ActivityNavigator;
import base.LifecycleBase;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The videos of the media store grouped by day; the checked ones are deleted.
 */
public class CleanVideoManageActivity extends BaseMvpActivity<LifecycleBase> {

    public RecyclerView mRecyclerView;
    public Button mBtnDel;
    public ImageButton mCheckBoxAll;
    public LinearLayout mLLCheckAll;
    public LinearLayout mLLEmptyView;
    public CleanVideoManageAdapter mAdapter;
    /**
     * Shown from initView until cancelLoadingDialog dismisses it.
     */
    private ProgressDialog mLoadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_clean_video_manage;
    }

    @Override
    public void inject(ActivityNavigator activityNavigator) {
        activityNavigator.openCleanVideoManage(this);
    }

    @Override
    public void netError() {
    }

    @Override
    public void initView() {
        mAdapter = new CleanVideoManageAdapter();
        mAdapter.onSelectChanged = this::refreshSelection;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mLLCheckAll.setOnClickListener(new ViewClickRouter(this));
        mLoadingDialog = ProgressDialog.show(this, null, null);
        VideoPresenter presenter = (VideoPresenter) mPresenter;
        // The video paths come from the media store's external video table and are passed to the
        // load task.
        Observable.create(new VideoLoadTask(presenter, FileHomeActivity.queryMediaPaths(this, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VideoManageObserver(presenter));
    }

    public void updateData(List<VideoInfoBean> list) {
        mAdapter.setList(list);
        mLLEmptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        refreshSelection();
    }

    public void cancelLoadingDialog() {
        // The guard makes a call before the dialog exists, or a second call after it is dismissed,
        // do nothing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    // The deleted videos leave the list, and so do the days left without videos.
    public void updateDelFileView(List files) {
        VideoPresenter presenter = (VideoPresenter) mPresenter;
        // Deleted beans are removed by equals; their File entries are removed by path.
        presenter.videoList.removeAll(files);
        for (Object o : files) {
            presenter.fileList.remove(new File(((VideoInfoBean) o).path));
        }
        List<VideoInfoBean> kept = new ArrayList<>();
        for (int i = 0; i < presenter.videoList.size(); i++) {
            VideoInfoBean bean = presenter.videoList.get(i);
            // A header is dropped when the row after it is another header or when it is the last
            // row. For example, [day1, v, day2, day3, v] becomes [day1, v, day3, v], and a header
            // left at the end is removed.
            boolean emptyDay = bean.itemType == 0
                    && (i + 1 >= presenter.videoList.size() || presenter.videoList.get(i + 1).itemType == 0);
            if (!emptyDay) {
                kept.add(bean);
            }
        }
        // The presenter's list is refilled in place, so it keeps the same list object.
        presenter.videoList.clear();
        presenter.videoList.addAll(kept);
        updateData(presenter.videoList);
    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.btn_delete) {
            List<VideoInfoBean> selected = mAdapter.getSelected();
            // With nothing checked, no delete task is started.
            if (selected.isEmpty()) {
                return;
            }
            VideoPresenter presenter = (VideoPresenter) mPresenter;
            Observable.create(new VideoDeleteTask(presenter, selected))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new VideoManageObserver2(presenter, selected));
        }
    }

    // "select all": checks every video, or unchecks them all when all are checked
    public static void handleViewClick(CleanVideoManageActivity activity, View view) {
        boolean select = !activity.mCheckBoxAll.isSelected();
        // Sets isSelect on every row, headers included.
        for (VideoInfoBean bean : activity.mAdapter.mList) {
            bean.isSelect = select;
        }
        activity.mAdapter.notifyDataSetChanged();
        activity.refreshSelection();
    }

    private void refreshSelection() {
        // Counts only the video rows, so the headers are left out of the total; for example, 2
        // days holding 5 videos gives 5, not 7.
        int videos = 0;
        for (VideoInfoBean bean : mAdapter.mList) {
            if (bean.itemType == 1) {
                videos++;
            }
        }
        int selected = mAdapter.getSelected().size();
        // The box counts as checked only when at least one video exists and the checked count
        // equals the number of videos.
        mCheckBoxAll.setSelected(videos > 0 && selected == videos);
        mBtnDel.setEnabled(selected > 0);
    }
}

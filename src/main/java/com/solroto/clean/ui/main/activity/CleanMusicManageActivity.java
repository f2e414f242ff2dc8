/*
 * Shows the music files the presenter (a MusicManageTask) collects through AudioScanTask on an io
 * thread, and deletes the checked ones. Each value the scan emits makes showSongs redraw from the
 * presenter's songs list; the value itself is ignored. Deleting runs AudioDeleteTask with results
 * going to a MusicDeleteObserver, and updateDelFileView removes the deleted songs from the
 * presenter's songs and files lists before redrawing. Row check changes and select-all both end in
 * refreshSelection, which keeps the select-all box and the delete button in step.
 */
package com.solroto.clean.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.ui.main.adapter.CleanMusicManageAdapter;
import com.solroto.clean.ui.main.bean.MusciInfoBean;

import java.io.File;
import java.util.List;

import app.clean.task2.AudioDeleteTask;
import app.clean.task2.AudioScanTask;
import app.clean.task2.MusicDeleteObserver;
import app.clean.task2.MusicManageTask;
import app.injection.ActivityNavigator;
import app.ui.click.ClickDispatcher;
import base.LifecycleBase;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The music files of the media store; the checked ones are deleted.
 */
public class CleanMusicManageActivity extends BaseMvpActivity<LifecycleBase> {

    public RecyclerView mRecyclerView;
    public Button mBtnDel;
    public ImageButton mCheckBoxAll;
    public LinearLayout mLLCheckAll;
    public LinearLayout mLLEmptyView;
    public CleanMusicManageAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_clean_music_manage;
    }

    @Override
    public void inject(ActivityNavigator activityNavigator) {
        activityNavigator.openCleanMusicManage(this);
    }

    @Override
    public void netError() {
    }

    @Override
    public void initView() {
        mAdapter = new CleanMusicManageAdapter();
        // Row check changes call refreshSelection too, not only the select-all row.
        mAdapter.onSelectChanged = this::refreshSelection;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mLLCheckAll.setOnClickListener(new ClickDispatcher(this));
        MusicManageTask presenter = (MusicManageTask) mPresenter;
        // A scan failure is only printed, so the list and the empty view are left as they were.
        Observable.create(new AudioScanTask(presenter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> showSongs(), Throwable::printStackTrace);
    }

    private void showSongs() {
        List<MusciInfoBean> songs = ((MusicManageTask) mPresenter).songs;
        mAdapter.setList(songs);
        // The empty view appears only when the presenter has no songs.
        mLLEmptyView.setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
        refreshSelection();
    }

    public void updateDelFileView(List files) {
        MusicManageTask presenter = (MusicManageTask) mPresenter;
        // Deleted beans are removed by equals; matching File entries are removed by path.
        presenter.songs.removeAll(files);
        for (Object o : files) {
            presenter.files.remove(new File(((MusciInfoBean) o).path));
        }
        showSongs();
    }

    public void onViewClick(View view) {
        int id = view.getId();
        // This id closes the screen.
        if (id == R.id.id_7f0902e9) {
            finish();
        } else if (id == R.id.btn_del) {
            List<MusciInfoBean> selected = mAdapter.getSelected();
            // With nothing checked, no delete task is started.
            if (selected.isEmpty()) {
                return;
            }
            MusicManageTask presenter = (MusicManageTask) mPresenter;
            Observable.create(new AudioDeleteTask(presenter, selected))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MusicDeleteObserver(presenter, selected));
        }
    }

    // "select all"
    public static void onClick(CleanMusicManageActivity activity, View view) {
        // Toggles: if every row is checked, all become unchecked; otherwise all become checked.
        boolean select = !activity.mCheckBoxAll.isSelected();
        for (MusciInfoBean bean : activity.mAdapter.mList) {
            bean.isSelect = select;
        }
        activity.mAdapter.notifyDataSetChanged();
        activity.refreshSelection();
    }

    private void refreshSelection() {
        int selected = mAdapter.getSelected().size();
        // Checked only for a non-empty list that is fully checked; the button needs at least one
        // checked song.
        mCheckBoxAll.setSelected(selected > 0 && selected == mAdapter.mList.size());
        mBtnDel.setEnabled(selected > 0);
    }
}

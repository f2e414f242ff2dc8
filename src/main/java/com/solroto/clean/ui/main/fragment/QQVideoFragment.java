/*
 * Lists a messaging app's videos in day groups and deletes the selected ones. inject gives the
 * JunkFileScanner presenter four titled groups. initView runs a DeletePathTask source over
 * rootPath on the io scheduler, and QQVideoObserver receives its results on the main thread.
 * Selection, the delete button and the empty view are all derived from the adapter's groups. A
 * delete removes files on the io thread and passes the removed entries to updateDelFileView.
 */
package com.solroto.clean.ui.main.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpFragment;
import com.solroto.clean.ui.main.adapter.ExpandableFileAdapter;
import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.clean.task2.JunkFileScanner;
import app.dialog2.LoadingDialog;
import app.clean.task2.DeletePathTask;
import app.clean.task2.JunkFileScanner;
import app.clean.task2.QQVideoObserver;
import app.injection.ComponentBase;
import app.util.StringDecoder;
import app.util2.FileUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Videos of the QQ-type messaging app, grouped by day: select and delete.
 */
public class QQVideoFragment extends BaseMvpFragment<JunkFileScanner> {

    public ExpandableListView mListView;
    public LinearLayout mLLCheckAll;
    public Button mBtnDel;
    public LinearLayout mEmptyView;
    public TextView mTxtEmptyTile;

    private ExpandableFileAdapter mAdapter;
    private boolean mIsCheckAll;
    private LoadingDialog mProgress;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_qq_video;
    }

    @Override
    public void inject(ComponentBase componentBase) {
        JunkFileScanner presenter = new JunkFileScanner();
        // Index 4 is read and index 2 is skipped, so the array needs at least five entries.
        String[] titles = getResources().getStringArray(R.array.file_title_array);
        // today, yesterday, this month, older
        presenter.groups.addAll(FileTitleEntity.groups(titles[0], titles[1], titles[3], titles[4]));
        mPresenter = presenter;
    }

    @Override
    public void initView() {
        mAdapter = new ExpandableFileAdapter(getContext());
        mListView.setAdapter(mAdapter);
        // The select-all row calls selectAll directly through a lambda.
        mLLCheckAll.setOnClickListener(v -> selectAll());
        // Each child check re-syncs the group checks and recomputes the selected size shown on the
        // button.
        mAdapter.onItemActionListener = new ExpandableFileAdapter.OnItemActionListener() {
            @Override
            public void onCheckChanged(int groupPosition, int position, boolean isChecked) {
                setSelectChildStatus();
                setDelBtnSize();
            }
        };
        setDelBtnSize();
        final JunkFileScanner presenter = mPresenter;
        // With no presenter, the method returns before mProgress is created, and the null checks
        // in cancelLoadingDialog cover that case.
        if (presenter == null) {
            return;
        }
        mProgress = LoadingDialog.newInstance(StringDecoder.decode(""), StringDecoder.decode(""));
        Observable.create(new DeletePathTask(presenter, presenter.rootPath))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QQVideoObserver(presenter));
    }

    /**
     * Only the delete button deletes; any other view passes through as a select-all toggle.
     */
    public void onClickView(View v) {
        if (v.getId() != R.id.btn_del) {
            selectAll();
            return;
        }
        final List<FileChildEntity> delFiles = getSelectChildren();
        if (delFiles.isEmpty()) {
            return;
        }
        // Collected on the io thread and handed to the main-thread subscriber only after the loop
        // has finished.
        final List<FileChildEntity> deleted = new ArrayList<>();
        Observable.<String>create(emitter -> {
            for (FileChildEntity child : delFiles) {
                File file = new File(child.path);
                // A file that is already missing still counts as removed; one that survives a
                // failed delete stays in the list and stays selected.
                if (file.delete() || !file.exists()) {
                    deleted.add(child);
                }
            }
            emitter.onNext("");
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> updateDelFileView(deleted), Throwable::printStackTrace);
    }

    private void selectAll() {
        // The flag is changed only here, so individual checks do not reset it.
        mIsCheckAll = !mIsCheckAll;
        mLLCheckAll.setSelected(mIsCheckAll);
        setSelectStatus(mIsCheckAll);
        setDelBtnSize();
    }

    public void cancelLoadingDialog() {
        if (mProgress != null && mProgress.isAdded()) {
            mProgress.dismissAllowingStateLoss();
        }
    }

    public void updateImgCamera(List<FileTitleEntity> groups) {
        mAdapter.setData(groups);
        mEmptyView.setVisibility(totalFileSize(groups) == 0 ? View.VISIBLE : View.GONE);
        setDelBtnSize();
    }

    public void updateDelFileView(List<FileChildEntity> delFiles) {
        // Entries are dropped first so that the re-sync, the button size and the total below see
        // the shrunken groups.
        FileTitleEntity.removeChildren(mAdapter.groups, delFiles);
        mAdapter.notifyDataSetChanged();
        setSelectChildStatus();
        setDelBtnSize();
        mEmptyView.setVisibility(totalFileSize(mAdapter.groups) == 0 ? View.VISIBLE : View.GONE);
    }

    private List<FileChildEntity> getSelectChildren() {
        return FileTitleEntity.selectedChildren(mAdapter.groups);
    }

    private void setSelectStatus(boolean select) {
        FileTitleEntity.selectAll(mAdapter.groups, select);
        mAdapter.notifyDataSetChanged();
    }

    private void setSelectChildStatus() {
        FileTitleEntity.syncSelection(mAdapter.groups);
        mAdapter.notifyDataSetChanged();
    }

    private void setDelBtnSize() {
        long size = FileTitleEntity.selectedSize(mAdapter.groups);
        // The button is usable only while the selected size is above zero.
        mBtnDel.setEnabled(size > 0);
        mBtnDel.setSelected(size > 0);
        mBtnDel.setText(size > 0 ? StringDecoder.decode("") + FileUtils.formatSize(size) : StringDecoder.decode(""));
    }

    private long totalFileSize(List<FileTitleEntity> groups) {
        return FileTitleEntity.totalSize(groups);
    }

    @Override
    public void netError() {
    }
}

/*
 * Lists files grouped under titles in an expandable list, keeps a delete button labelled with the
 * selected size, and runs three RxJava jobs: a directory scan on open, a delete, and a copy into a
 * folder under the public DCIM directory. Each job runs on the io scheduler and delivers to an
 * observer built around the FileCleanModel presenter on the main thread. The public methods take
 * results back into the view: they refresh the list after a scan or delete, move the copy progress
 * bar, and close the dialog or report a copy failure.
 */
package com.solroto.clean.tool.wechat.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpFragment;
import com.solroto.clean.ui.main.adapter.ExpandableFileAdapter;
import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.clean.task.CopyResultObserver;
import app.clean.task.DelFileViewObserver;
import app.clean.task.DirScanTask;
import app.clean.task.FileCleanModel;
import app.clean.task.FileCopyTask;
import app.clean.task.FileDeleteTask;
import app.clean.task.FileListObserver;
import app.dialog2.LoadingDialog;
import app.injection.ComponentBase;
import app.util.StringDecoder;
import app.util2.FileUtils;
import app.util2.ToastUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Files received in the messaging app, grouped by day: select, delete, or save copies to the gallery folder.
 */
public class WXFileFragment extends BaseMvpFragment<FileCleanModel> {

    public ExpandableListView mListView;
    public LinearLayout mLLCheckAll;
    public Button mBtnDel;

    private ExpandableFileAdapter mAdapter;
    private boolean mIsCheckAll;
    private LoadingDialog mProgress;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wx_file;
    }

    @Override
    public void inject(ComponentBase componentBase) {
        // Builds the presenter by hand: browsing starts at the storage root, and one group per
        // title from the string array is added before initView starts the scan.
        FileCleanModel presenter = new FileCleanModel();
        presenter.currentPath = presenter.storageRoot;
        String[] titles = getResources().getStringArray(R.array.file_title_array);
        presenter.groups.addAll(FileTitleEntity.groups(titles));
        mPresenter = presenter;
    }

    @Override
    public void initView() {
        mAdapter = new ExpandableFileAdapter(getContext());
        mListView.setAdapter(mAdapter);
        mLLCheckAll.setOnClickListener(v -> {
            // mIsCheckAll changes only here, so each tap inverts the value this listener last set,
            // whatever single checks happened in between.
            mIsCheckAll = !mIsCheckAll;
            mLLCheckAll.setSelected(mIsCheckAll);
            setSelectStatus(mIsCheckAll);
            setDelBtnSize();
        });
        mAdapter.onItemActionListener = new ExpandableFileAdapter.OnItemActionListener() {
            @Override
            public void onCheckChanged(int groupPosition, int position, boolean isChecked) {
                // A child check change first re-syncs the group check states, then recomputes the
                // selected size for the button.
                setSelectChildStatus();
                setDelBtnSize();
            }
        };
        // Run once before any data arrives, so the button state matches the adapter from the
        // start.
        setDelBtnSize();
        final FileCleanModel presenter = mPresenter;
        // Without a presenter no dialog is created and no scan starts, so mProgress stays null.
        if (presenter == null) {
            return;
        }
        // Created here but shown only when a copy starts.
        mProgress = LoadingDialog.newInstance(StringDecoder.decode(""), StringDecoder.decode(""));
        // The scan runs on the io scheduler; FileListObserver receives its result on the main
        // thread.
        Observable.create(new DirScanTask(presenter))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FileListObserver(presenter));
    }

    public void onClickView(View v) {
        FileCleanModel presenter = mPresenter;
        if (presenter == null) {
            return;
        }
        // The delete button deletes the selection; any other view routed here starts a copy.
        if (v.getId() == R.id.btnDel) {
            List<FileChildEntity> delFiles = getSelectChildren();
            // With nothing selected, delete does nothing, while copy below shows a toast instead.
            if (delFiles.isEmpty()) {
                return;
            }
            Observable.create(new FileDeleteTask(presenter, delFiles))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DelFileViewObserver(presenter, delFiles));
        } else {
            List<File> copyFiles = new ArrayList<>();
            for (FileChildEntity child : getSelectChildren()) {
                copyFiles.add(new File(child.path));
            }
            if (copyFiles.isEmpty()) {
                ToastUtils.showToast(StringDecoder.decode(""), Toast.LENGTH_SHORT);
                return;
            }
            // The target folder lies under the public DCIM directory and is created with its
            // parents if missing.
            String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()
                    + StringDecoder.decode("");
            File saveDir = new File(savePath);
            if (!saveDir.exists()) {
                saveDir.mkdirs();
            }
            // Both totals are reset and the total is summed from File.length() before the task
            // starts, because the copy task receives the same presenter. Example: files of 3 MB
            // and 1 MB give a totalSize of 4 MB.
            presenter.totalSize = 0;
            presenter.copiedSize = 0;
            for (File file : copyFiles) {
                presenter.totalSize += file.length();
            }
            // Shown before subscribing so it is visible while the io thread copies.
            mProgress.show(getActivity().getFragmentManager(), "");
            Observable.create(new FileCopyTask(presenter, copyFiles, savePath))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CopyResultObserver(presenter));
        }
    }

    public void copySuccess(Integer progress) {
        // Guards against a dialog whose progress bar has not been created yet.
        if (mProgress != null && mProgress.progressBar != null) {
            mProgress.progressBar.setProgress(progress);
        }
    }

    public void cancelLoadingDialog() {
        // isAdded skips a dialog that is not showing; state loss is allowed so it can close after
        // the fragment state is saved.
        if (mProgress != null && mProgress.isAdded()) {
            mProgress.dismissAllowingStateLoss();
        }
    }

    // makes the copied file known to the gallery
    public void updateDIM(File file) {
        Intent intent = new Intent(StringDecoder.decode(""));
        // The file's URI travels as the intent data, and the broadcast goes out only while a
        // context is attached.
        intent.setData(Uri.fromFile(file));
        if (mContext != null) {
            mContext.sendBroadcast(intent);
        }
    }

    public void onCopyFaile() {
        if (getActivity() != null) {
            // Switches to the UI thread for the dialog and toast; nothing happens once the
            // fragment is detached.
            getActivity().runOnUiThread(() -> {
                cancelLoadingDialog();
                ToastUtils.showToast(StringDecoder.decode(""), Toast.LENGTH_SHORT);
            });
        }
    }

    public void updateImgChat(List<FileTitleEntity> groups) {
        // Replaces the adapter data, then refreshes the button for any selection the new groups
        // carry.
        mAdapter.setData(groups);
        setDelBtnSize();
    }

    public void updateDelFileView(List<FileChildEntity> delFiles) {
        // Removes the deleted children from the adapter's groups, then re-syncs group checks and
        // the button so the label drops to what is still selected.
        FileTitleEntity.removeChildren(mAdapter.groups, delFiles);
        mAdapter.notifyDataSetChanged();
        setSelectChildStatus();
        setDelBtnSize();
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
        // Enabled and selected only for a positive size; the label is then a prefix plus
        // FileUtils.formatSize of that size, otherwise a fixed idle label.
        mBtnDel.setEnabled(size > 0);
        mBtnDel.setSelected(size > 0);
        mBtnDel.setText(size > 0 ? StringDecoder.decode("") + FileUtils.formatSize(size) : StringDecoder.decode(""));
    }

    @Override
    public void netError() {
    }
}

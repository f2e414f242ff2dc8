/*
 * Lists chat video files in date groups, lets the user select them, and either deletes the
 * selection or copies it into a folder under the public DCIM directory. initView starts a media
 * scan on an IO thread; then, on the main thread, it computes group sizes and loads the
 * presenter's groups into the expandable adapter. From then on, selection lives in those group
 * objects, and the delete button's state and label are recomputed from the selected size after
 * each change. Deleting and copying both run on IO threads and report on the main thread through
 * observers built around the presenter. The copy path first totals the byte count on the presenter
 * and shows the progress dialog, which copySuccess, cancelLoadingDialog and onCopyFaile then
 * update.
 */
package com.solroto.clean.ui.main.fragment;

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

import app.clean.task2.FileScanner3;
import app.clean.task2.MediaFileScanTask;
import app.clean.task2.VideoChatCopyObserver;
import app.clean.task2.VideoChatFileCopier;
import app.clean.task2.VideoChatObserver2;
import app.clean.task2.VideoFileDeleteTask;
import app.dialog2.LoadingDialog;
import app.injection.ComponentBase;
import app.util.StringDecoder;
import app.util2.FileUtils;
import app.util2.ToastUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Chat videos of the messaging app, grouped by day: select, delete, or save copies to the gallery folder.
 */
public class WXVideoChatFragment extends BaseMvpFragment<FileScanner3> {

    public ExpandableListView mListView;
    public LinearLayout mLLCheckAll;
    public Button mBtnDel;
    public LinearLayout mLLEmptyView;

    private ExpandableFileAdapter mAdapter;
    /**
     * Flipped only by the check-all row's click; single child toggles do not change it.
     */
    private boolean mIsCheckAll;
    /**
     * Copy progress dialog. It is built in initView only when a presenter exists, and the copy
     * branch of onClickView shows it.
     */
    private LoadingDialog mProgress;

    public static WXVideoChatFragment newInstance() {
        return new WXVideoChatFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wx_chat;
    }

    @Override
    public void inject(ComponentBase componentBase) {
        FileScanner3 presenter = new FileScanner3();
        String[] titles = getResources().getStringArray(R.array.file_title_array);
        // Every title in the array becomes a group, in array order.
        presenter.titles.addAll(FileTitleEntity.groups(titles));
        mPresenter = presenter;
    }

    @Override
    public void initView() {
        mAdapter = new ExpandableFileAdapter(getContext());
        mListView.setAdapter(mAdapter);
        // Toggling applies the new state to every group and child, then refreshes the button from
        // the resulting selected size.
        mLLCheckAll.setOnClickListener(v -> {
            mIsCheckAll = !mIsCheckAll;
            mLLCheckAll.setSelected(mIsCheckAll);
            setSelectStatus(mIsCheckAll);
            setDelBtnSize();
        });
        mAdapter.onItemActionListener = new ExpandableFileAdapter.OnItemActionListener() {
            @Override
            public void onCheckChanged(int groupPosition, int position, boolean isChecked) {
                setSelectChildStatus();
                setDelBtnSize();
            }
        };
        // Runs before any data is loaded, so with a selected size of 0 the button starts disabled
        // with its empty-selection label.
        setDelBtnSize();
        final FileScanner3 presenter = mPresenter;
        if (presenter == null) {
            return;
        }
        mProgress = LoadingDialog.newInstance(StringDecoder.decode(""), StringDecoder.decode(""));
        // The scan's emitted value is ignored: the callback reads presenter.titles after the scan,
        // sums their sizes, then hands them to the adapter. A scan error is only printed, and the
        // list is not filled.
        Observable.create(new MediaFileScanTask(presenter))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> {
                    presenter.calculateSizes(presenter.titles);
                    updateVideoChat(presenter.titles);
                }, Throwable::printStackTrace);
    }

    public void onClickView(View v) {
        FileScanner3 presenter = mPresenter;
        if (presenter == null) {
            return;
        }
        // Only a view with this id deletes; every other view passed here takes the copy branch.
        if (v.getId() == 2131296641) {
            List<FileChildEntity> delFiles = getSelectChildren();
            if (delFiles.isEmpty()) {
                return;
            }
            Observable.create(new VideoFileDeleteTask(presenter, delFiles))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new VideoChatObserver2(presenter, delFiles));
        } else {
            List<File> copyFiles = new ArrayList<>();
            for (FileChildEntity child : getSelectChildren()) {
                copyFiles.add(new File(child.path));
            }
            // Unlike the delete branch, an empty selection here shows a toast before returning.
            if (copyFiles.isEmpty()) {
                ToastUtils.showToast(StringDecoder.decode(""), Toast.LENGTH_SHORT);
                return;
            }
            String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()
                    + StringDecoder.decode("");
            // The destination folder is created, with any missing parents, when it does not exist
            // yet.
            File saveDir = new File(savePath);
            if (!saveDir.exists()) {
                saveDir.mkdirs();
            }
            // Both counters are reset so an earlier copy's totals do not carry over. totalBytes is
            // the sum of the file lengths: files of 2, 5 and 1 MB give 8 MB, and a file that no
            // longer exists adds 0.
            presenter.totalBytes = 0;
            presenter.copiedBytes = 0;
            for (File file : copyFiles) {
                presenter.totalBytes += file.length();
            }
            // Shown on the activity's platform fragment manager before the copy starts, so
            // progress updates have a dialog to reach.
            mProgress.show(getActivity().getFragmentManager(), "");
            Observable.create(new VideoChatFileCopier(presenter, copyFiles, savePath))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new VideoChatCopyObserver(presenter));
        }
    }

    public void copySuccess(Integer progress) {
        // Both checks are needed because the dialog may not exist yet and its progressBar field
        // may still be null.
        if (mProgress != null && mProgress.progressBar != null) {
            mProgress.progressBar.setProgress(progress);
        }
    }

    public void cancelLoadingDialog() {
        // Only an added dialog is dismissed. Allowing state loss lets this run after the activity
        // has saved its state without throwing.
        if (mProgress != null && mProgress.isAdded()) {
            mProgress.dismissAllowingStateLoss();
        }
    }

    // makes the copied file known to the gallery
    public void updateDIM(File file) {
        // The intent carries the copied file's URI; without a context the broadcast is skipped.
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(Uri.fromFile(file));
        if (mContext != null) {
            mContext.sendBroadcast(intent);
        }
    }

    public void onCopyFaile() {
        // Posts to the UI thread so it can be called from a worker thread. When the fragment has
        // no activity, no toast is shown and the dialog is left as it is.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                cancelLoadingDialog();
                ToastUtils.showToast(StringDecoder.decode(""), Toast.LENGTH_SHORT);
            });
        }
    }

    private void updateVideoChat(List<FileTitleEntity> groups) {
        mAdapter.setData(groups);
        // The empty view depends on the total byte size, so groups holding only zero-byte files
        // also show it.
        mLLEmptyView.setVisibility(totalFileSize(groups) == 0 ? View.VISIBLE : View.GONE);
        setDelBtnSize();
    }

    public void updateDelFileView(List<FileChildEntity> delFiles) {
        // Deleted children are removed from the adapter's groups. Selection is then resynced, and
        // the button and empty view are recomputed from what remains.
        FileTitleEntity.removeChildren(mAdapter.groups, delFiles);
        mAdapter.notifyDataSetChanged();
        setSelectChildStatus();
        setDelBtnSize();
        mLLEmptyView.setVisibility(totalFileSize(mAdapter.groups) == 0 ? View.VISIBLE : View.GONE);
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
        // The button is enabled and selected together only for a positive selected size. The label
        // then shows the formatted size after a fixed prefix; otherwise it shows a fixed label.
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

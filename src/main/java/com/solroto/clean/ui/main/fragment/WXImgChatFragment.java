/*
 * Lists chat images in day groups and either deletes the selected files or copies them into a
 * folder under the public DCIM directory. inject sets the FileScanPresenter's rootPath and four
 * titled groups. initView runs scanDirectory on the io scheduler, and ImgChatLoadObserver handles
 * the single emission on the main thread. onClickView sends the selection to FileDeleteTask2 with
 * DelFileObserver, or to CopyFilesTask. The copy subscription feeds copySuccess and dismisses the
 * dialog when it completes. The adapter's groups hold all check state; the button text, the empty
 * view and the deletion list are all read from them.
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

import app.clean.fragments.GroupCollapseListener;
import app.clean.fragments.GroupExpandListener;
import app.clean.task2.CopyFilesTask;
import app.clean.task2.DelFileObserver;
import app.clean.task2.FileDeleteTask2;
import app.clean.task2.FileScanPresenter;
import app.clean.task2.ImgChatLoadObserver;
import app.click2.ViewClickRouter;
import app.dialog2.LoadingDialog;
import app.injection.ComponentBase;
import app.util.StringDecoder;
import app.util2.FileUtils;
import app.util2.ToastUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Chat images of the messaging app, grouped by day: select, delete, or save copies to the gallery folder.
 */
public class WXImgChatFragment extends BaseMvpFragment<FileScanPresenter> {

    public ExpandableListView mListView;
    public LinearLayout mLLCheckAll;
    public Button mBtnDel;
    public LinearLayout mEmptyView;

    ExpandableFileAdapter mAdapter;
    private boolean mIsCheckAll;
    private LoadingDialog mProgress;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wx_chat;
    }

    @Override
    public void inject(ComponentBase componentBase) {
        FileScanPresenter presenter = new FileScanPresenter();
        // The scan root is the external storage directory plus a fixed suffix, and it must be set
        // here, before initView reads it.
        presenter.rootPath = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode("");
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
        // The collapse and expand listeners keep each group's isExpand flag in step with the list
        // view.
        mListView.setOnGroupCollapseListener(new GroupCollapseListener(this));
        mListView.setOnGroupExpandListener(new GroupExpandListener(this));
        mLLCheckAll.setOnClickListener(new ViewClickRouter(this));
        mAdapter.onItemActionListener = new ExpandableFileAdapter.OnItemActionListener() {
            @Override
            public void onCheckChanged(int groupPosition, int position, boolean isChecked) {
                setSelectChildStatus();
                setDelBtnSize();
            }
        };
        setDelBtnSize();
        final FileScanPresenter presenter = mPresenter;
        if (presenter == null) {
            // With no presenter, the method returns before mProgress exists; the null checks in
            // copySuccess and cancelLoadingDialog cover that case.
            return;
        }
        mProgress = LoadingDialog.newInstance(StringDecoder.decode(""), StringDecoder.decode(""));
        // scanDirectory runs to completion on the io thread; only after it returns does the single
        // emission reach the observer on the main thread.
        Observable.<String>create(emitter -> {
            presenter.scanDirectory(presenter.rootPath);
            emitter.onNext("");
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImgChatLoadObserver(presenter));
    }

    // select-all row
    public static void handleViewClick(WXImgChatFragment fragment, View view) {
        // Flips the select-all flag, which is changed only here, then marks the row, applies the
        // flag to every child and refreshes the button size.
        fragment.mIsCheckAll = !fragment.mIsCheckAll;
        fragment.mLLCheckAll.setSelected(fragment.mIsCheckAll);
        fragment.setSelectStatus(fragment.mIsCheckAll);
        fragment.setDelBtnSize();
    }

    public static void onGroupCollapsed(WXImgChatFragment fragment, int groupPosition) {
        // Positions at or beyond the adapter's group count are ignored.
        if (groupPosition < fragment.mAdapter.groups.size()) {
            fragment.mAdapter.groups.get(groupPosition).isExpand = false;
        }
    }

    public static void onGroupExpanded(WXImgChatFragment fragment, int groupPosition) {
        if (groupPosition < fragment.mAdapter.groups.size()) {
            fragment.mAdapter.groups.get(groupPosition).isExpand = true;
        }
    }

    public void onClickView(View v) {
        FileScanPresenter presenter = mPresenter;
        if (presenter == null) {
            return;
        }
        // Views with this id take the delete path; every other view takes the copy path.
        if (v.getId() == 2131296641) {
            List<FileChildEntity> delFiles = getSelectChildren();
            // An empty selection starts no delete task.
            if (delFiles.isEmpty()) {
                return;
            }
            Observable.create(new FileDeleteTask2(presenter, delFiles))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DelFileObserver(presenter, delFiles));
        } else {
            List<File> copyFiles = new ArrayList<>();
            for (FileChildEntity child : getSelectChildren()) {
                copyFiles.add(new File(child.path));
            }
            // Copying with nothing selected only shows a toast.
            if (copyFiles.isEmpty()) {
                ToastUtils.showToast(StringDecoder.decode(""), Toast.LENGTH_SHORT);
                return;
            }
            String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()
                    + StringDecoder.decode("");
            File saveDir = new File(savePath);
            // The target folder is created on demand, along with any missing parents.
            if (!saveDir.exists()) {
                saveDir.mkdirs();
            }
            // Both sizes are reset before each copy because the loop adds to totalSize. For two
            // files of 300 and 700 bytes, totalSize ends at 1000; a missing file adds 0.
            presenter.totalSize = 0;
            presenter.copiedSize = 0;
            for (File file : copyFiles) {
                presenter.totalSize += file.length();
            }
            // The dialog is shown before the copy starts so that progress values have a bar to
            // update.
            mProgress.show(getActivity().getFragmentManager(), "");
            // The subscription is stored in the presenter's disposable. Progress values go to
            // copySuccess, an error only prints its stack trace, and completion dismisses the
            // dialog.
            presenter.disposable = Observable.create(new CopyFilesTask(presenter, copyFiles, savePath))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::copySuccess, Throwable::printStackTrace, this::cancelLoadingDialog);
        }
    }

    public void copySuccess(Integer progress) {
        // Progress values that arrive without a dialog or bar are dropped.
        if (mProgress != null && mProgress.progressBar != null) {
            mProgress.progressBar.setProgress(progress);
        }
    }

    public void cancelLoadingDialog() {
        // Dismisses only a dialog that exists and is attached, using the variant that does not
        // throw after the host's state is saved.
        if (mProgress != null && mProgress.isAdded()) {
            mProgress.dismissAllowingStateLoss();
        }
    }

    // makes the copied file known to the gallery
    public void updateDIM(File file) {
        // The broadcast carries the file's file URI as its data; with no context, nothing is sent.
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(Uri.fromFile(file));
        if (mContext != null) {
            mContext.sendBroadcast(intent);
        }
    }

    public void onCopyFaile() {
        if (getActivity() != null) {
            // Posts to the UI thread so it can be called from a worker; a detached fragment skips
            // both the dismiss and the toast.
            getActivity().runOnUiThread(() -> {
                cancelLoadingDialog();
                ToastUtils.showToast(StringDecoder.decode(""), Toast.LENGTH_SHORT);
            });
        }
    }

    public void updateImgChat(List<FileTitleEntity> groups) {
        mAdapter.setData(groups);
        // The empty view depends on the groups' total size, not on how many entries they hold.
        mEmptyView.setVisibility(totalFileSize(groups) == 0 ? View.VISIBLE : View.GONE);
        setDelBtnSize();
    }

    public void updateDelFileView(List<FileChildEntity> delFiles) {
        // Removal comes first so that the re-sync, the button size and the empty check see only
        // the remaining files.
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
        // Any positive selected size enables and highlights the button, which then shows the
        // formatted size after a prefix.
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

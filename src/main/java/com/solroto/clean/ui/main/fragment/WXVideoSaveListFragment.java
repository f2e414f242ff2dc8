/*
 * Shows files found under the presenter's root path as groups in an expandable list, and lets the
 * user select them, preview or play them, copy them into a folder under DCIM, or delete them.
 * Scan, copy and delete each run as an RxJava task on the io scheduler, and their results come
 * back on the main thread through subscriber or observer objects built around the shared
 * FileManagerModel. Selection state lives only in the isSelect flags of the adapter's group and
 * child entities. Select-all, per-item ticks and the preview round trip all edit these flags, then
 * recompute each group's flag and the delete button. Public methods such as updateImgSaveList,
 * updateDelFileView, copySuccess and cancelLoadingDialog are the entry points for pushing task
 * results back into the view.
 */
package com.solroto.clean.ui.main.fragment;

import app.click2.StringAppender;

import ads.core.CoroutineUtils;

import android.app.FragmentManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpFragment;
import com.solroto.clean.ui.main.activity.PreviewImageActivity;
import com.solroto.clean.ui.main.adapter.ExpandableFileAdapter;
import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;
import com.solroto.clean.ui.main.fragment.dialog.CleanFileLoadingDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.util.StringDecoder;

import app.injection.FragmentComponent;
import app.injection.ComponentBase;

import app.util2.FileSizes;
import app.util2.ToastUtils;
import app.util2.FileUtils;

import app.dialog2.DetailDialog;
import app.dialog2.BottomTextDialog;
import app.dialog2.BottomActionDialog;
import app.dialog2.LoadingDialog;
import app.dialog2.DualButtonDialog;

import app.clean.task2.WXVideoSaveListSubscriber;
import app.clean.task2.DirScanTask;
import app.clean.task2.FileCopyTask;
import app.clean.task2.FileEntityDeleteTask;
import app.clean.task2.WXVideoCopyObserver;
import app.clean.task2.FileManagerModel;
import app.clean.task2.DeleteViewObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.internal.operators.observable.ObservableCreate;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.BackpressureStrategy;

import app.net2.AppUtils;

/**
 * 微信视频文件列表
 */
public class WXVideoSaveListFragment extends BaseMvpFragment<FileManagerModel> {
    @BindView(R.id.listview)
    public ExpandableListView mListView;
    @BindView(R.id.rl_empty_view)
    public LinearLayout mEmptyView;
    @BindView(R.id.btnDel)
    public Button mBtnDel;
    @BindView(R.id.llCheckAll)
    public LinearLayout mLLCheckAll;
    @BindView(R.id.txtTitle)
    public TextView mTxtTitle;

    /**
     * Spinner shown while a delete runs; it is dismissed in updateDelFileView or
     * cancelLoadingDialog.
     */
    private CleanFileLoadingDialogFragment mLoading;
    /**
     * Progress dialog for the copy, advanced through copySuccess and closed at 100 or on failure.
     */
    private LoadingDialog mProgress;

    /**
     * Current state of the check-all row, flipped on each tap; individual item ticks do not change
     * it.
     */
    private boolean mIsCheckAll;
    private ExpandableFileAdapter mAdapter;

    /**
     * Identifies the preview launched from onChildPreview, so that onActivityResult only rebuilds
     * data for that request.
     */
    private static final int REQUEST_CODE_IMG_VIEW = 4130;
    /**
     * Group whose children were sent to the preview; refreshData rebuilds only this group.
     */
    private int mGroupPosition;

    public static WXVideoSaveListFragment newInstance() {
        WXVideoSaveListFragment fragment = new WXVideoSaveListFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_img;
    }

    /**
     * The adapter must exist before the listeners and the scan are wired. The groups are added to
     * the presenter before the scan task starts, because the task receives that presenter.
     */
    @Override
    public void initView() {

        mLoading = CleanFileLoadingDialogFragment.newInstance();
        mProgress = LoadingDialog.newInstance(StringDecoder.decode(""), getString(R.string.qingli));
        mAdapter = new ExpandableFileAdapter(getContext());
        mListView.setAdapter(mAdapter);
        // Flips the group's own isExpand flag. Returning false still lets ExpandableListView
        // expand or collapse the group itself. A position outside titles matches no index and
        // changes nothing.
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                List<FileTitleEntity> collection = mAdapter.titles;
                for (int i = 0; i < collection.size(); i++) {
                    if (i == groupPosition) {
                        FileTitleEntity itemEntity = collection.get(groupPosition);
                        if (itemEntity.isExpand) {
                            itemEntity.isExpand = false;
                        } else {
                            itemEntity.isExpand = true;
                        }
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
                return false;
            }
        });

        // Creates one group per entry of the string array, with type and id both set to the index;
        // the third entry, for example, gets type 2 and id "2".
        String[] titles = mContext.getResources().getStringArray(R.array.file_titles);
        for (int i = 0; i < titles.length; i++) {
            FileTitleEntity titleEntity = new FileTitleEntity();
            titleEntity.title = (titles[i]);
            titleEntity.type = (i);
            titleEntity.id = String.valueOf(i);
            mPresenter.groups.add(titleEntity);
        }

        // The scan path is the presenter's rootPath with a decoded suffix appended, built through
        // StringAppender.
        String path = StringAppender.appendString(new StringBuilder(), mPresenter.rootPath, "");
        // 扫描目录：后台线程执行，主线程回调
        new ObservableCreate<>(new DirScanTask(mPresenter, path)).toFlowable(BackpressureStrategy.BUFFER).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new WXVideoSaveListSubscriber(mPresenter));

        // A single tap both marks the row and applies the new state to every non-empty group and
        // child, then refreshes the button size.
        mLLCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIsCheckAll) {
                    mIsCheckAll = false;
                } else {
                    mIsCheckAll = true;
                }
                mLLCheckAll.setSelected(mIsCheckAll);
                setSelectStatus(mIsCheckAll);
                setDelBtnSize();
            }
        });

        mAdapter.itemActionListener = new ExpandableFileAdapter.OnItemActionListener() {
            @Override
            public void onChildSelect(int groupPosition, int childPosition, boolean isSelect) {
                // Only the touched group's flag is recomputed, because a child tick cannot affect
                // other groups.
                setSelectChildStatus(groupPosition);
                setDelBtnSize();
            }

            @Override
            public void onChildPreview(int groupPosition, int childPosition) {
                mGroupPosition = groupPosition;
                Intent intent = new Intent(mActivity, PreviewImageActivity.class);
                intent.putExtra(StringDecoder.decode(""), childPosition);
                // The group's files are handed over through the static FileSizes.files.
                // onActivityResult reads that same field back when the preview returns.
                FileSizes.files = wrapperImg(groupPosition, childPosition);
                startActivityForResult(intent, REQUEST_CODE_IMG_VIEW);
            }

            @Override
            public void onChildPlay(int groupPosition, int childPosition) {
                List<FileTitleEntity> collection = mAdapter.titles;
                // Positions are checked against the current lists so a tap that arrives after a
                // rebuild cannot index past the end.
                if (groupPosition < collection.size()) {
                    List<FileChildEntity> lists = collection.get(groupPosition).lists;
                    if (childPosition < lists.size()) {
                        FileChildEntity fileEntity = lists.get(childPosition);
                        play(fileEntity.name, fileEntity.path, fileEntity.size);
                    }
                }
            }
        };
    }

    /**
     * Groups with no children are skipped, so their isSelect flag keeps whatever value it had.
     */
    private void setSelectStatus(boolean isSelect) {
        Collection<FileTitleEntity> collection = mAdapter.titles;
        for (FileTitleEntity entity : collection) {
            int size = entity.lists.size();
            if (size > 0) {
                entity.isSelect = (isSelect);
                Iterator<FileChildEntity> iterator = entity.lists.iterator();
                while (iterator.hasNext()) {
                    FileChildEntity childEntity = iterator.next();
                    childEntity.isSelect = (isSelect);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * A group counts as selected only when every child is selected. For example, 3 children with 2
     * ticked gives false. An empty group is forced to false. The loop only serves to locate the
     * index.
     */
    private void setSelectChildStatus(int groupPosition) {
        List<FileTitleEntity> collection = mAdapter.titles;
        for (int i = 0; i < collection.size(); i++) {
            if (i == groupPosition) {
                FileTitleEntity group = collection.get(groupPosition);
                if (group.lists.size() == 0) {
                    group.isSelect = false;
                    continue;
                }
                boolean isSelect = true;
                for (FileChildEntity child : group.lists) {
                    if (!child.isSelect) {
                        isSelect = false;
                    }
                }
                group.isSelect = isSelect;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Adds the byte sizes of all selected children into a long, so totals above the int range do
     * not overflow.
     */
    private long totalSelectSize() {
        long totalSize = 0;
        Collection<FileTitleEntity> collection = mAdapter.titles;
        for (FileTitleEntity entity : collection) {
            List<FileChildEntity> lists = entity.lists;
            for (FileChildEntity childEntity : lists) {
                if (childEntity.isSelect) {
                    totalSize += childEntity.size;
                }
            }
        }
        return totalSize;
    }

    /**
     * Counts selected children across all groups; the delete dialog shows this count.
     */
    private int getSelectSize() {
        int size = 0;
        Collection<FileTitleEntity> collection = mAdapter.titles;
        for (FileTitleEntity entity : collection) {
            List<FileChildEntity> lists = entity.lists;
            for (FileChildEntity childEntity : lists) {
                if (childEntity.isSelect) {
                    size += 1;
                }
            }
        }
        return size;
    }

    /**
     * The button is enabled only when the selected size is above zero, so selecting only zero-byte
     * files leaves it disabled. Two files of 1048576 and 524288 bytes give a total of 1572864,
     * which is passed to FileUtils.formatSize for the label.
     */
    private void setDelBtnSize() {
        long totalSize = totalSelectSize();
        if (totalSize > 0) {
            mBtnDel.setSelected(true);
            mBtnDel.setEnabled(true);
            mBtnDel.setText(StringDecoder.decode("") + FileUtils.formatSize(totalSize));
        } else {
            mBtnDel.setSelected(false);
            mBtnDel.setEnabled(false);
            mBtnDel.setText(StringDecoder.decode(""));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The detail dialog shows the name, the formatted size and the duration from
     * CoroutineUtils.getMediaDuration. Confirming it calls playAudio with the same path. The
     * listener is assigned after show, which is enough because confirmation needs a later tap.
     */
    public void play(String name, String path, long size) {
        DetailDialog dialog = DetailDialog.newInstance(name,
                FileUtils.formatSize(size), StringDecoder.decode("") + CoroutineUtils.getMediaDuration(path), StringDecoder.decode(""));
        dialog.show(getActivity().getFragmentManager(), "");
        dialog.listener = new DetailDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                playAudio(path);
            }
        };
    }

    /**
     * Replaces the process-wide StrictMode VM policy with a freshly built one, then sends a view
     * intent with a Uri made from a prefix plus the raw path. Any failure, such as no app to
     * handle the intent, is only printed.
     */
    public void playAudio(String path) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
        try {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setDataAndType(Uri.parse(StringDecoder.decode("") + path), StringDecoder.decode(""));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.btnDel, R.id.llFileAll})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.llFileAll:
                List<File> files = getSelectFiles();
                // With nothing selected, a toast is shown and no dialog or folder is created.
                if (files.size() == 0) {
                    ToastUtils.showToast(StringDecoder.decode(""), Toast.LENGTH_SHORT);
                    return;
                }
                FragmentManager manager = getActivity().getFragmentManager();
                mProgress.show(manager, "");
                // Both counters are reset on each run so a second copy does not add onto the
                // first. totalBytes then becomes the sum of File.length() of the selected files;
                // for example, 10, 20 and 30 MB give 60 MB.
                mPresenter.totalBytes = 0;
                mPresenter.copiedBytes = 0;
                String newPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + StringDecoder.decode("");
                // 创建新的文件夹
                File newDir = new File(newPath);
                // File.mkdir creates only the last path component, so the DCIM directory itself
                // has to exist already.
                if (!newDir.exists()) {
                    newDir.mkdir();
                }
                for (int i = 0; i < files.size(); i++) {
                    mPresenter.totalBytes += files.get(i).length();
                }
                // The copy runs on the io scheduler, and WXVideoCopyObserver receives its events
                // on the main thread.
                new ObservableCreate<>(new FileCopyTask(mPresenter, files, newPath)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new WXVideoCopyObserver(mPresenter));
                break;
            case R.id.btnDel:
                // The confirm text is formatted with the number of selected items, not their size.
                DualButtonDialog dialog = DualButtonDialog.newInstance(String.format(StringDecoder.decode(""), getSelectSize()), getString(R.string.zanbuqingli));
                dialog.show(getActivity().getFragmentManager(), "");
                dialog.listener = new DualButtonDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // This spinner goes through the support fragment manager, while the other
                        // dialogs use the framework manager.
                        mLoading.show(getActivity().getSupportFragmentManager(), "");
                        // The same list is given to both the delete task and DeleteViewObserver,
                        // so the count and size reported afterward match what was submitted.
                        List<FileChildEntity> listDel = getDelFile();
                        new ObservableCreate<>(new FileEntityDeleteTask(mPresenter, listDel)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                                .subscribe(new DeleteViewObserver(mPresenter, listDel));
                    }
                };
                break;
        }
    }

    /**
     * The progress dialog is closed only if it was created, then a bottom action dialog is shown
     * in its place.
     */
    public void onCopyFaile() {
        if (mProgress != null) {
            mProgress.dismissAllowingStateLoss();
        }
        FragmentManager manager = getActivity().getFragmentManager();
        BottomActionDialog.newInstance().show(manager, "");
    }

    // the scan, delete or copy behind the dialogs has ended
    public void cancelLoadingDialog() {
        // isAdded guards each dismissal, so a dialog that was never shown, or is already gone, is
        // skipped.
        if (mLoading.isAdded()) mLoading.dismissAllowingStateLoss();
        if (mProgress.isAdded()) mProgress.dismissAllowingStateLoss();
    }

    /**
     * progress is treated as a percentage. A value of 50 only moves the bar, while 100 or more
     * also shows a toast and closes the dialog.
     */
    public void copySuccess(int progress) {
        mProgress.progressBar.setProgress(progress);
        if (progress >= 100) {
            ToastUtils.showToast(StringDecoder.decode(""), Toast.LENGTH_SHORT);
            mProgress.dismissAllowingStateLoss();
        }
    }

    /**
     * Broadcasts an intent whose data Uri is a decoded prefix followed by the directory's absolute
     * path.
     */
    public void updateDIM(File dir) {
        Intent scanIntent = new Intent(StringDecoder.decode(""));
        Uri uri = Uri.parse(StringDecoder.decode("") + dir.getAbsolutePath());
        scanIntent.setData(uri);
        mContext.sendBroadcast(scanIntent);
    }

    /**
     * Replaces the adapter data with the scan result and selects the first group if there is one.
     * The empty view appears only when the group size fields sum to zero. The scan total is added
     * to a stored long; for example, a stored 100 MB plus a 40 MB scan writes 140 MB.
     */
    public void updateImgSaveList(List<FileTitleEntity> titles) {

        mAdapter.setData(titles);
        if (titles.size() > 0) {
            mListView.setSelectedGroup(0);
        }
        if (totalFileSize(titles) == 0) {
            mTxtTitle.setText(StringDecoder.decode(""));
            mEmptyView.setVisibility(View.VISIBLE);
        }
        SharedPreferences preferences = AppUtils.getPreferences(getContext(), StringDecoder.decode(""));
        long size = preferences.getLong(StringDecoder.decode(""), 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(StringDecoder.decode(""), totalFileSize(titles) + size);
        editor.commit();

    }

    /**
     * Rebuilds each group as a copy holding only its unselected children, so everything that was
     * ticked disappears. The presenter then recomputes the group sizes before the copies replace
     * the adapter data. Afterward no child is selected, so the button becomes disabled, and the
     * group flags are recomputed.
     */
    public void updateDelFileView(List<FileChildEntity> listDel) {

        List<FileTitleEntity> divideSoures = new ArrayList<>();
        List<FileTitleEntity> collection = mAdapter.titles;
        for (int i = 0; i < collection.size(); i++) {
            FileTitleEntity sources = collection.get(i);
            FileTitleEntity titleEntity = FileTitleEntity.copyObject(sources.id, sources.title, sources.type, sources.size, sources.isExpand, sources.isSelect);
            for (FileChildEntity source : sources.lists) {
                if (!source.isSelect) {
                    titleEntity.lists.add(source);
                }
            }
            divideSoures.add(titleEntity);
        }
        // The spinner closes before the result dialog opens.
        mLoading.dismissAllowingStateLoss();
        mPresenter.computeGroupSizes(divideSoures);
        mAdapter.titles.clear();
        mAdapter.setData(divideSoures);
        setDelBtnSize();
        setSelectChildStatus();

        long totalSize = totalFileSize(collection);
        if (totalSize == 0) {
            mTxtTitle.setText(StringDecoder.decode(""));
            mEmptyView.setVisibility(View.VISIBLE);
        }
        FragmentManager manager = getActivity().getFragmentManager();
        // The stored total is reduced by the deleted size; a stored 140 MB after deleting 25 MB
        // writes 115 MB.
        long delSize = getDelTotalFileSize(listDel);
        BottomTextDialog dialog = BottomTextDialog.newInstance(FileUtils.formatSize(delSize), String.valueOf(listDel.size()));
        dialog.show(manager, "");

        //删除图片后计算文件的大小更新文案
        SharedPreferences preferences = AppUtils.getPreferences(getContext(), StringDecoder.decode(""));
        long size = preferences.getLong(StringDecoder.decode(""), 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(StringDecoder.decode(""), size - delSize);
        editor.commit();
    }

    /**
     * 计算删除文件的大小
     */
    public long getDelTotalFileSize(List<FileChildEntity> listDel) {
        // Sums the size fields of the given children; an empty list gives 0.
        long size = 0;
        for (FileChildEntity file : listDel) {
            size += file.size;
        }
        return size;
    }

    /**
     * Sums the groups' own size fields, not their children, so it depends on those fields having
     * been filled. A null or empty list gives 0.
     */
    public long totalFileSize(List<FileTitleEntity> collection) {
        long size = 0;
        if (collection != null && collection.size() != 0) {
            for (FileTitleEntity entity : collection) {
                size += entity.size;
            }
        }
        return size;
    }

    /**
     * Applies the all-children rule from the single-group overload to every group in one pass.
     */
    private void setSelectChildStatus() {
        List<FileTitleEntity> collection = mAdapter.titles;
        for (int i = 0; i < collection.size(); i++) {
            FileTitleEntity group = collection.get(i);
            if (group.lists.size() == 0) {
                group.isSelect = false;
                continue;
            }
            boolean isSelect = true;
            for (FileChildEntity child : group.lists) {
                if (!child.isSelect) {
                    isSelect = false;
                }
            }
            group.isSelect = isSelect;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the child entity objects themselves, in group order and then child order.
     */
    public List<FileChildEntity> getDelFile() {
        List<FileChildEntity> listDel = new ArrayList<>();
        Collection<FileTitleEntity> collection = mAdapter.titles;
        for (FileTitleEntity entity : collection) {
            List<FileChildEntity> lists = entity.lists;
            for (FileChildEntity childEntity : lists) {
                if (childEntity.isSelect) {
                    listDel.add(childEntity);
                }
            }
        }
        return listDel;
    }

    /**
     * Wraps each selected child's path in a File for the copy task; the entities themselves are
     * not changed.
     */
    private List<File> getSelectFiles() {
        List<File> files = new ArrayList<>();
        Collection<FileTitleEntity> collection = mAdapter.titles;
        for (FileTitleEntity entity : collection) {
            List<FileChildEntity> lists = entity.lists;
            for (FileChildEntity childEntity : lists) {
                if (childEntity.isSelect) {
                    files.add(new File(childEntity.path));
                }
            }
        }
        return files;
    }

    /**
     * mPresenter has to be set here, because initView fills its groups and passes it to every task
     * and observer.
     */
    @Override
    public void inject(ComponentBase componentBase) {
        FragmentComponent fragmentComponent = (FragmentComponent) componentBase;
        FileManagerModel presenter = new FileManagerModel();
        presenter.helper = fragmentComponent.createHelper();
        mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void netError() {

    }


    /**
     * Handles only the preview request and ignores resultCode. The static file list is copied into
     * a new list before refreshData reads it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_IMG_VIEW) {
            List<FileEntity> data1 = new ArrayList<>();
            data1.addAll(FileSizes.files);
            refreshData(data1);
        }
    }

    /**
     * 刷新界面
     */
    private void refreshData(List<FileEntity> data) {
        // Keeps only the entries of the previewed group whose path appears in the returned data,
        // and takes their isSelect flag from that data. For example, if A, B and C are shown and
        // the preview returns A ticked plus C, the group becomes A ticked and C. When there are no
        // groups, nothing happens.
        List<FileTitleEntity> collection = mAdapter.titles;
        List<FileChildEntity> child = new ArrayList<>();
        if (collection.size() > 0) {
            List<FileChildEntity> fileList = collection.get(mGroupPosition).lists;
            for (FileChildEntity entity : fileList) {
                boolean isSelect = false;

                for (FileEntity wxChatEntity : data) {
                    if (wxChatEntity.path.equals(entity.path)) {
                        entity.isSelect = wxChatEntity.isSelect;
                        isSelect = true;
                    }
                }
                if (isSelect) {
                    child.add(entity);
                }
            }
            fileList.clear();
            fileList.addAll(child);
            mPresenter.computeGroupSizes(collection);
            mAdapter.notifyDataSetChanged();
            setSelectChildStatus(mGroupPosition);
            setDelBtnSize();
        }
    }

    /**
     * 点击图片预览时传入的参数信息集合
     */
    private List<FileEntity> wrapperImg(int groupPosition, int childPosition) {
        // Builds one FileEntity per child of the group, with the size as a decimal string, the
        // path and the selection flag. The result is in the same order the adapter shows.
        List<FileEntity> enties = new ArrayList<>();
        //图片数据
        List<FileTitleEntity> collection = mAdapter.titles;
        if (collection.size() > 0) {

            List<FileChildEntity> childList = collection.get(groupPosition).lists;
            for (FileChildEntity fileChildEntity : childList) {
                FileEntity fileEntity = new FileEntity(String.valueOf(fileChildEntity.size), fileChildEntity.path);
                fileEntity.isSelect = fileChildEntity.isSelect;
                enties.add(fileEntity);
            }
        }
        return enties;
    }

}

/*
 * Shows scanned camera video files as an expandable list of category groups with checkable
 * children, and lets the user delete or copy the checked files, preview a group, or play one
 * video. The adapter's groups list is the shared state: selection counts, byte totals, the delete
 * button label and each group's all-checked flag are all recomputed by walking those groups and
 * their child lists. inject builds one empty group per category title on the presenter and starts
 * a background scan. Delete and copy also run as RxJava tasks on the io scheduler with observers
 * on the main thread. The public update methods then refresh the list, the dialogs and a byte
 * total kept in shared preferences.
 */
package com.solroto.clean.ui.main.fragment;

import app.click2.StringAppender;

import ads.core.CoroutineUtils;

import android.app.FragmentManager;
import android.content.Context;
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
import java.util.List;

import app.util.StringDecoder;

import app.injection.FragmentComponent;
import app.injection.ComponentBase;

import app.util2.FileSizes;
import app.util2.ToastUtils;
import app.util2.FileUtils;

import model.VideoEvent;

import app.dialog2.BottomActionDialog;
import app.dialog2.BottomTextDialog;
import app.dialog2.DetailDialog;
import app.dialog2.DualButtonDialog;
import app.dialog2.LoadingDialog;

import video.VideoCameraPresenter;
import app.clean.task2.VideoCameraScanObserver;
import app.clean.task2.WXVideoDeleteObserver;
import app.clean.task2.FileCopyTask2;
import app.clean.task2.VideoCopyObserver;
import app.clean.task2.ScanTask;
import app.clean.task2.DeleteFilesTask;

import io.reactivex.internal.operators.observable.ObservableCreate;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.net2.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WXVideoCameraFragment extends BaseMvpFragment<VideoCameraPresenter> {

    /**
     * Its groups list is read and changed in place by nearly every method here; mAdapter, mLoading
     * and mProgress are created in initView and used without null checks elsewhere, so those
     * methods rely on initView having run.
     */
    private ExpandableFileAdapter mAdapter;
    /**
     * Toggled only by the check-all row; checking single children never updates it.
     */
    private boolean mIsCheckAll;
    @BindView(R.id.btn_del)
    public Button mBtnDel;
    @BindView(R.id.ll_check)
    public LinearLayout mLLCheckAll;
    @BindView(R.id.listView)
    public ExpandableListView mListView;
    @BindView(R.id.ll_empty)
    public LinearLayout mEmptyView;
    @BindView(R.id.txt_title)
    public TextView mTxtTitle;
    private CleanFileLoadingDialogFragment mLoading;
    private LoadingDialog mProgress;
    /**
     * Links startActivityForResult in onPreview to the branch in onActivityResult.
     */
    private static final int REQUEST_CODE_IMG_VIEW = 0x1022;
    /**
     * Group last opened for preview; refreshData applies the returned list to this group only.
     */
    private int mGroupPosition;

    /**
     * Collects a File for each checked child, in group order and then child order; an empty result
     * makes the copy button show a toast instead of copying.
     */
    private List<File> getSelectFiles(){
        List<FileTitleEntity> titleLists = mAdapter.groups;
        List<File> files = new ArrayList<>();
        for (FileTitleEntity entity:titleLists){
            List<FileChildEntity> childEntities = entity.lists;
            for (FileChildEntity childEntity:childEntities){
                if (childEntity.isSelect){
                    files.add(new File(childEntity.path));
                }
            }
        }
        return files;
    }

    /**
     * Counts checked children across all groups, e.g. two checked in one group and one in another
     * gives 3, which is formatted into the delete confirmation text.
     */
    private int getSelectSize(){
        int i = 0;
        List<FileTitleEntity> titleLists = mAdapter.groups;
        for (FileTitleEntity entity:titleLists){
            List<FileChildEntity> childLists = entity.lists;
            for (FileChildEntity childEntity:childLists){
                if (childEntity.isSelect){
                    i++;
                }
            }
        }

        return i;
    }

    public static WXVideoCameraFragment newInstance() {
        return new WXVideoCameraFragment();
    }

    /**
     * Reconciles group mGroupPosition with the list handed back from preview: a child is kept only
     * if some returned entry has the same path, and it takes that entry's isSelect. Example:
     * children A, B, C and a returned list of A (checked) and C (unchecked) leave A checked, C
     * unchecked and B removed. Nothing happens when there are no groups.
     */
    private void refreshData(List<FileEntity> files) {
        List<FileTitleEntity> data = mAdapter.groups;
        List<FileChildEntity> temp = new ArrayList<>();
        if (data.size() > 0) {
            List<FileChildEntity> childTemps = data.get(mGroupPosition).lists;
            for (FileChildEntity entity : childTemps) {
                boolean isExist = false;
                for (FileEntity file : files) {
                    if (file.path.equals(entity.path)) {
                        isExist = true;
                        entity.isSelect = file.isSelect;
                    }
                }

                if (isExist) {
                    temp.add(entity);
                }
            }

            // The same list object is cleared and refilled, so the group keeps referring to it.
            childTemps.clear();
            childTemps.addAll(temp);
            mPresenter.setGroups(data);
            mAdapter.notifyDataSetChanged();
            // Removing or unchecking children can change the group's all-checked flag and the
            // selected byte total, so both are recomputed.
            setSelectChildStatus(mGroupPosition);
            setDelBtnSize();
        }
    }

    //设置删除按钮显示内容
    private void setDelBtnSize() {
        // The button is enabled only when the summed size is above zero, so checked files that are
        // all zero bytes leave it disabled.
        long fileSize = totalSelectSize();
        if (fileSize > 0) {
            mBtnDel.setSelected(true);
            mBtnDel.setEnabled(true);
            mBtnDel.setText(StringDecoder.decode("")+FileUtils.formatSize(fileSize));
        } else {
            mBtnDel.setSelected(false);
            mBtnDel.setEnabled(false);
            mBtnDel.setText(StringDecoder.decode(""));
        }
    }

    //设置子项的选中状态
    private void setSelectChildStatus(int position) {
        // Only the group at position is recomputed; an out-of-range position matches no index and
        // changes nothing. An empty group is never marked checked, and a group is checked only if
        // every child is.
        List<FileTitleEntity> datas = mAdapter.groups;
        for (int i = 0; i < datas.size(); i++) {
            if (i == position) {
                FileTitleEntity group = datas.get(position);
                if (group.lists.size() == 0) {
                    group.isSelect = false;
                    mAdapter.notifyDataSetChanged();
                } else {
                    boolean isSelect = true;
                    for (FileChildEntity child : group.lists) {
                        if (!child.isSelect) {
                            isSelect = false;
                        }
                    }
                    group.isSelect = isSelect;
                    mAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    //设置全部子项的选中状态
    private void setSelectStatus(boolean isStatus) {
        // Groups with no children keep their current isSelect, so check-all never marks an empty
        // group.
        List<FileTitleEntity> datas = mAdapter.groups;
        for (FileTitleEntity group : datas) {
            if (group.lists.size() > 0) {
                group.isSelect = isStatus;
                for (FileChildEntity entity: group.lists) {
                    entity.isSelect = isStatus;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    //选中文件总大小
    private long totalSelectSize() {
        // Adds child.size for each checked child; the long total avoids int overflow on large
        // videos.
        long totalSize = 0;
        List<FileTitleEntity> datas = mAdapter.groups;
        for (FileTitleEntity group : datas) {
            List<FileChildEntity> childs = group.lists;
            for (FileChildEntity child : childs) {
                if (child.isSelect) {
                    totalSize += child.size;
                }
            }
        }
        return totalSize;
    }

    //包装图片列表
    private List<FileEntity> wrapperImg(int groupPosition, int position) {
        // Copies every child of the group into FileEntity objects with the size passed as text,
        // carrying isSelect so the preview starts with the current checks; with no groups the list
        // is empty.
        List<FileEntity> files = new ArrayList<>();
        List<FileTitleEntity> datas = mAdapter.groups;
        if (datas.size() > 0) {
            List<FileChildEntity> childs = datas.get(groupPosition).lists;
            for (FileChildEntity entity : childs) {
                FileEntity file = new FileEntity(String.valueOf(entity.size), entity.path);
                file.isSelect = entity.isSelect;
                files.add(file);
            }
        }
        return files;
    }

    // the scan, delete or copy behind the dialogs has ended
    public void cancelLoadingDialog() {
        // isAdded keeps a dialog that is not showing from being dismissed, and the state-loss
        // variant allows the call after the activity has saved its state.
        if (mLoading.isAdded()) mLoading.dismissAllowingStateLoss();
        if (mProgress.isAdded()) mProgress.dismissAllowingStateLoss();
    }

    /**
     * Treats progress as a percentage: the bar is set on each call, and at 100 or more a toast is
     * shown and the dialog closed.
     */
    public void copySuccess(int progress) {
        mProgress.progressBar.setProgress(progress);
        if (progress>=100){
            ToastUtils.showToast(StringDecoder.decode(""),Toast.LENGTH_SHORT);
            mProgress.dismissAllowingStateLoss();
        }
    }

    /**
     * Returns the checked child entities themselves, in group order, not copies.
     */
    public List<FileChildEntity> getDelFile(){
        List<FileChildEntity> files = new ArrayList<>();
        List<FileTitleEntity> data = mAdapter.groups;
        for (FileTitleEntity item : data) {
            List<FileChildEntity> titles = item.lists;
            for (FileChildEntity childEntity:titles){
                if (childEntity.isSelect){
                    files.add(childEntity);
                }
            }
        }

        return files;
    }

    /**
     * 获取删除的文件的总大小
     */
    public long getDelTotalFileSize(List<FileChildEntity> delFiles) {
        // Sums the given entities' sizes; an empty list gives 0.
        long totalSize = 0;
        for (FileChildEntity entity : delFiles) {
            totalSize += entity.size;
        }
        return totalSize;
    }

    //发送带有文件地址的广播
    public void updateDIM(File file) {
        // Broadcasts an intent whose data URI is a fixed prefix followed by the file's absolute
        // path.
        Intent intent = new Intent(StringDecoder.decode(""));
        Uri uri = Uri.parse(StringDecoder.decode("") + file.getAbsolutePath());
        intent.setData(uri);
        mContext.sendBroadcast(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_img_camera;
    }

    @Override
    public void inject(ComponentBase componentBase) {
        // The cast throws ClassCastException if a different component type is passed.
        FragmentComponent component = (FragmentComponent) componentBase;
        VideoCameraPresenter presenter = new VideoCameraPresenter();
        presenter.helper = component.createHelper();
        mPresenter = presenter;
        Context context = getContext();
        //按分类名称创建分组
        String[] titleArray = context.getResources().getStringArray(2130903042);
        // Each title becomes a group whose type and id are both its array index, e.g. the third
        // title gets type 2 and id "2".
        for (int i = 0; i < titleArray.length; i++) {
            FileTitleEntity entity = new FileTitleEntity();
            entity.title = titleArray[i];
            entity.type = i;
            entity.id = String.valueOf(i);
            presenter.titleEntities.add(entity);
        }
        // The scan root is the presenter's rootPath followed by a fixed suffix.
        String scanPath = StringAppender.appendString(new StringBuilder(), presenter.rootPath, "");
        ScanTask scanTask = new ScanTask(presenter, scanPath);
        // subscribeOn runs the scan on an io thread and observeOn delivers results on the main
        // thread, where the observer may touch views.
        new ObservableCreate<>(scanTask).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new VideoCameraScanObserver(presenter));
    }


    @Override
    public void initView() {
        // Both dialogs are built once here and reused for every delete and copy.
        mLoading = CleanFileLoadingDialogFragment.newInstance();
        mProgress = LoadingDialog.newInstance(StringDecoder.decode(""),getString(2131755748));
        mAdapter = new ExpandableFileAdapter(getContext());
        mListView.setAdapter(mAdapter);
        // Toggles isExpand on the clicked group; returning false lets the list still perform its
        // own expand or collapse.
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                List<FileTitleEntity> datas = mAdapter.groups;
                for (int i = 0; i < datas.size(); i++) {
                    if (i == groupPosition) {
                        FileTitleEntity entity = datas.get(groupPosition);
                        if (entity.isExpand) {
                            entity.isExpand = false;
                        } else {
                            entity.isExpand = true;
                        }
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
                return false;
            }
        });
        mLLCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag, then applies it to every non-empty group and refreshes the
                // delete button.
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

        mAdapter.onItemActionListener = new ExpandableFileAdapter.OnItemActionListener() {
            @Override
            public void onPlay(int groupPosition, int position) {
                FileChildEntity entity = null;
                List<FileTitleEntity> datas = mAdapter.groups;

                // Both bounds checks keep a stale position from throwing when the list has changed
                // under the adapter.
                if (groupPosition < datas.size()){
                    List<FileChildEntity> childEntities = datas.get(groupPosition).lists;
                    if (position < childEntities.size()){
                        entity = childEntities.get(position);
                        play(entity.name,entity.path,entity.size);
                    }
                }
            }

            @Override
            public void onCheckChanged(int groupPosition, int position,boolean isChecked) {
                // Only the group flag and the delete button are recomputed here; this callback
                // does not set the child's own isSelect.
                setSelectChildStatus(groupPosition);
                setDelBtnSize();
            }

            @Override
            public void onPreview(int groupPosition, int position) {
                mGroupPosition = groupPosition;
                Intent intent = new Intent(mActivity, PreviewImageActivity.class);
                intent.putExtra(StringDecoder.decode(""), position);
                // The static field carries the group's snapshot to the preview screen and back, so
                // it must be set before startActivityForResult.
                FileSizes.files = wrapperImg(groupPosition, position);
                startActivityForResult(intent, REQUEST_CODE_IMG_VIEW);
            }
        };
    }

    @OnClick({R.id.btn_del,R.id.btn_copy})
    public void onClickView(View v){
        switch (v.getId()){
            case R.id.btn_del:
                // The message is a format string filled with the number of checked children.
                DualButtonDialog dialog = DualButtonDialog.newInstance(String.format(StringDecoder.decode(""),getSelectSize()),getString(2131755747));
                dialog.show(getActivity().getFragmentManager(),"");
                dialog.listener = new DualButtonDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The loading dialog is shown first, and the same list of child entities
                        // goes to both the task and its observer.
                        mLoading.show(getActivity().getSupportFragmentManager(),"");
                        List<FileChildEntity> delFiles = getDelFile();
                        VideoCameraPresenter presenter = mPresenter;
                        DeleteFilesTask deleteTask = new DeleteFilesTask(presenter, delFiles);
                        new ObservableCreate<>(deleteTask).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                                .subscribe(new WXVideoDeleteObserver(presenter, delFiles));
                    }
                };
                break;
            case R.id.btn_copy:
                // With nothing checked only a toast is shown and no copy starts.
                List<File> copyFiles = getSelectFiles();
                if (copyFiles.size() == 0){
                    ToastUtils.showToast(StringDecoder.decode(""),Toast.LENGTH_SHORT);
                }else {
                    FragmentManager fragmentManager = getActivity().getFragmentManager();
                    mProgress.show(fragmentManager,"");
                    VideoCameraPresenter presenter = mPresenter;
                    // Both counters are reset so progress from an earlier copy does not carry
                    // over.
                    presenter.totalSize = 0;
                    presenter.copiedSize = 0;
                    // The target folder is a fixed name under the public DCIM directory; mkdir
                    // creates only that last level.
                    String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()
                            + StringDecoder.decode("");
                    File saveDir = new File(savePath);
                    if (!saveDir.exists()) {
                        saveDir.mkdir();
                    }
                    // Total bytes are summed before the task starts so copied bytes can be
                    // measured against them.
                    for (File file : copyFiles) {
                        presenter.totalSize += file.length();
                    }
                    FileCopyTask2 copyTask = new FileCopyTask2(presenter, copyFiles, savePath);
                    new ObservableCreate<>(copyTask).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                            .subscribe(new VideoCopyObserver(presenter));
                }
                break;
        }
    }

    @Override
    public void netError() {

    }

    /**
     * 更新删除文件的View
     */
    public void updateDelFileView(List<FileChildEntity> delFiles) {
        // Builds a new group list from header copies of each group, keeping only unchecked
        // children, so every checked child is dropped.
        List<FileTitleEntity> titles = new ArrayList<>();
        List<FileTitleEntity> groups = mAdapter.groups;
        for (int i = 0; i < groups.size(); i++) {
            FileTitleEntity group = groups.get(i);
            FileTitleEntity newTitle = FileTitleEntity.copyObject(group.id, group.title, group.type, group.size, group.isExpand, group.isSelect);
            List<FileChildEntity> childs = group.lists;
            for (FileChildEntity child : childs) {
                if (!child.isSelect) {
                    newTitle.lists.add(child);
                }
            }
            titles.add(newTitle);
        }

        mLoading.dismissAllowingStateLoss();
        // Group sizes are recomputed from the remaining children before the presenter and adapter
        // receive the new list.
        mPresenter.sumGroupSizes(titles);
        mPresenter.setGroups(titles);
        mAdapter.groups.clear();
        mAdapter.setData(titles);
        setDelBtnSize();
        // Groups whose children were all checked are now empty, so this marks them unchecked.
        setSelectChildStatus();

        long oldTotalSize = totalFileSize(groups);
        if (oldTotalSize == 0) {
            mTxtTitle.setText(StringDecoder.decode(""));
            mEmptyView.setVisibility(View.VISIBLE);
        }

        FragmentManager fragmentManager = getActivity().getFragmentManager();
        // The summary dialog shows the formatted deleted size and the number of deleted entries.
        long totalSize = getDelTotalFileSize(delFiles);
        BottomTextDialog.newInstance(FileUtils.formatSize(totalSize), String.valueOf(delFiles.size())).show(fragmentManager,"");
        //更新已记录的文件大小
        SharedPreferences sp = AppUtils.getPreferences(getContext(), StringDecoder.decode(""));
        // The stored byte total is decreased by the deleted bytes, mirroring the increase in
        // updateImgCamera.
        long sharedTotalSize = sp.getLong(StringDecoder.decode(""), 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(StringDecoder.decode(""), (sharedTotalSize-totalSize));
        editor.commit();
    }

    /**
     * Recomputes the all-checked flag of every group, with empty groups set to false, then
     * refreshes once.
     */
    private void setSelectChildStatus(){
        List<FileTitleEntity> groups = mAdapter.groups;
        for (int i=0;i<groups.size();i++){
            FileTitleEntity entity = groups.get(i);
            if (entity.lists.size() == 0){
                entity.isSelect = false;
            }else {
                boolean isSelect = true;
                for (FileChildEntity childEntity:entity.lists){
                    if (!childEntity.isSelect){
                        isSelect = false;
                    }
                }
                entity.isSelect = isSelect;
            }

        }

        mAdapter.notifyDataSetChanged();
    }


    /**
     * 更新图片相机
     */
    public void updateImgCamera(List<FileTitleEntity> datas) {
        // After loading, group 0 is selected if any exist, and the empty view appears when all
        // group sizes sum to 0.
        mAdapter.setData(datas);
        if (datas.size()>0){
            mListView.setSelectedGroup(0);
        }
        long totalSize = totalFileSize(datas);
        if (totalSize == 0) {
            mTxtTitle.setText(StringDecoder.decode(""));
            mEmptyView.setVisibility(View.VISIBLE);
        }

        //更新已记录的文件大小
        SharedPreferences sp = AppUtils.getPreferences(getContext(), StringDecoder.decode(""));
        long sharedTotalSize = sp.getLong(StringDecoder.decode(""), 0);
        SharedPreferences.Editor editor = sp.edit();
        // Each call adds the whole scanned total to the stored value, so repeated calls add it
        // again.
        editor.putLong(StringDecoder.decode(""), (sharedTotalSize+totalFileSize(datas)));
        editor.commit();
    }

    /**
     * 获取总文件的大小
     */
    public long totalFileSize(List<FileTitleEntity> datas){
        // Sums each group's own size field, not its children; null or empty input gives 0.
        if (datas == null || datas.size() == 0){
            return 0;
        }

        long totalFileSize = 0;
        for (FileTitleEntity entity:datas){
            totalFileSize += entity.size;
        }

        return totalFileSize;
    }

    //复制文件失败
    public void onCopyFaile() {
        // Closes the progress dialog if it exists, then shows a bottom action dialog.
        if (mProgress != null){
            mProgress.dismissAllowingStateLoss();
        }
        FragmentManager fragmentManager = getActivity().getFragmentManager();
        BottomActionDialog dialog = BottomActionDialog.newInstance();
        dialog.show(fragmentManager, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so the shared list is applied even when preview is
        // cancelled.
        if (requestCode == REQUEST_CODE_IMG_VIEW) {
            List<FileEntity> files = new ArrayList<>();
            // The static list is copied before refreshData works on it.
            files.addAll(FileSizes.files);
            refreshData(files);
        }
    }

    public void playAudio(String path) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
        // Any exception from starting the viewer, such as no activity able to handle the intent,
        // is caught and printed.
        try {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setDataAndType(Uri.parse(StringDecoder.decode("") + path), StringDecoder.decode(""));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void play(String name, final String path, long size) {
        // The detail dialog shows the name, formatted size and a duration read from the file;
        // confirming it calls playAudio with the path.
        DetailDialog dialog = DetailDialog.newInstance(name, FileUtils.formatSize(size),
                StringDecoder.decode("")+CoroutineUtils.getMediaDuration(path), StringDecoder.decode(""));
        dialog.show(getActivity().getFragmentManager(), "");

        dialog.listener = new DetailDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                playAudio(path);
            }
        };
    }

    //总是抛出NullPointerException
    @Subscribe
    public void onEnvent(VideoEvent event) {
        throw null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment with the default EventBus so its @Subscribe method receives
        // VideoEvent posts.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}

package com.solroto.clean.ui.main.fragment;

import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpFragment;
import com.solroto.clean.ui.main.adapter.ExpandableFileAdapter;
import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.util.List;

import app.clean.task2.FileDeleteTask2;
import app.clean.task2.ImageSaveObserver;
import app.clean.task2.ImgSaveListPresenter;
import app.injection.ComponentBase;
import app.util.StringDecoder;
import app.util2.FileUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Images saved from the messaging app, grouped by day: select and delete.
 */
public class WXImgSaveListFragment extends BaseMvpFragment<ImgSaveListPresenter> {

    public ExpandableListView mListView;
    public LinearLayout mLLCheckAll;
    public Button mBtnDel;
    public LinearLayout mEmptyView;

    private ExpandableFileAdapter mAdapter;
    private boolean mIsCheckAll;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wx_img_save_list;
    }

    @Override
    public void inject(ComponentBase componentBase) {
        ImgSaveListPresenter presenter = new ImgSaveListPresenter();
        presenter.rootPath = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode("");
        String[] titles = getResources().getStringArray(R.array.file_title_array);
        // today, yesterday, this month, older
        presenter.groups.addAll(FileTitleEntity.groups(titles[0], titles[1], titles[3], titles[4]));
        mPresenter = presenter;
    }

    @Override
    public void initView() {
        mAdapter = new ExpandableFileAdapter(getContext());
        mListView.setAdapter(mAdapter);
        mAdapter.onItemActionListener = new ExpandableFileAdapter.OnItemActionListener() {
            @Override
            public void onCheckChanged(int groupPosition, int position, boolean isChecked) {
                setSelectChildStatus();
                setDelBtnSize();
            }
        };
        setDelBtnSize();
        final ImgSaveListPresenter presenter = mPresenter;
        if (presenter == null) {
            return;
        }
        Observable.<String>create(emitter -> {
            presenter.scanDirectory(presenter.rootPath);
            emitter.onNext("");
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    presenter.calcGroupSizes(presenter.groups);
                    updateImgSaveList(presenter.groups);
                }, Throwable::printStackTrace);
    }

    // the delete button, or the select-all box
    public void onClickView(View v) {
        ImgSaveListPresenter presenter = mPresenter;
        if (presenter == null) {
            return;
        }
        if (v.getId() == R.id.tv_wximg_del) {
            List<FileChildEntity> delFiles = FileTitleEntity.selectedChildren(mAdapter.groups);
            if (delFiles.isEmpty()) {
                return;
            }
            Observable.create(new FileDeleteTask2(presenter, delFiles))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ImageSaveObserver(presenter, delFiles));
        } else {
            mIsCheckAll = !mIsCheckAll;
            mLLCheckAll.setSelected(mIsCheckAll);
            FileTitleEntity.selectAll(mAdapter.groups, mIsCheckAll);
            mAdapter.notifyDataSetChanged();
            setDelBtnSize();
        }
    }

    public void updateImgSaveList(List<FileTitleEntity> groups) {
        mAdapter.setData(groups);
        mEmptyView.setVisibility(FileTitleEntity.totalSize(groups) == 0 ? View.VISIBLE : View.GONE);
        setDelBtnSize();
    }

    public void updateDelFileView(List<FileChildEntity> delFiles) {
        FileTitleEntity.removeChildren(mAdapter.groups, delFiles);
        mAdapter.notifyDataSetChanged();
        setSelectChildStatus();
        setDelBtnSize();
        mEmptyView.setVisibility(FileTitleEntity.totalSize(mAdapter.groups) == 0 ? View.VISIBLE : View.GONE);
    }

    private void setSelectChildStatus() {
        FileTitleEntity.syncSelection(mAdapter.groups);
        mAdapter.notifyDataSetChanged();
    }

    private void setDelBtnSize() {
        long size = FileTitleEntity.selectedSize(mAdapter.groups);
        mBtnDel.setEnabled(size > 0);
        mBtnDel.setSelected(size > 0);
        mBtnDel.setText(size > 0 ? StringDecoder.decode("") + FileUtils.formatSize(size) : StringDecoder.decode(""));
    }

    @Override
    public void netError() {
    }
}

/*
 * Sets up the saved-images variant of the chat image list. inject builds its own presenter,
 * pointed at a folder under external storage and holding four date groups. onClickView handles
 * deletion itself and sends every other click to the inherited handling. Deletion runs the delete
 * task on an IO thread and hands the outcome, on the main thread, to an observer given the same
 * presenter and file list.
 */
package com.solroto.clean.ui.main.fragment;

import android.os.Environment;
import android.view.View;

import com.solroto.clean.R;
import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.util.List;

import app.clean.task2.FileDeleteTask2;
import app.clean.task2.ImageSaveObserver;
import app.clean.task2.ImgSaveListPresenter;
import app.injection.ComponentBase;
import app.util.StringDecoder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Images saved from the messaging app, grouped by day: the chat images' list in its own folder, with
 * select all and delete.
 */
public class WXImgSaveListFragment extends WXImgChatFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wx_img_save_list;
    }

    @Override
    public void inject(ComponentBase componentBase) {
        ImgSaveListPresenter presenter = new ImgSaveListPresenter();
        // The root is the external storage path with a fixed suffix appended, read once when the
        // fragment is injected.
        presenter.rootPath = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode("");
        // Index 2 of the title array is not used for this list.
        String[] titles = getResources().getStringArray(R.array.file_title_array);
        // today, yesterday, this month, older
        presenter.groups.addAll(FileTitleEntity.groups(titles[0], titles[1], titles[3], titles[4]));
        mPresenter = presenter;
    }

    // the delete button, or the select-all box
    @Override
    public void onClickView(View v) {
        ImgSaveListPresenter presenter = (ImgSaveListPresenter) mPresenter;
        if (presenter == null) {
            return;
        }
        if (v.getId() == R.id.tv_wximg_del) {
            // Selection is read from the adapter's groups at click time, so an empty selection
            // makes the click a no-op with no message.
            List<FileChildEntity> delFiles = FileTitleEntity.selectedChildren(mAdapter.groups);
            if (delFiles.isEmpty()) {
                return;
            }
            Observable.create(new FileDeleteTask2(presenter, delFiles))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ImageSaveObserver(presenter, delFiles));
        } else {
            handleViewClick(this, v);
        }
    }
}

/*
 * Builds a screen in code: a "selected/total" label, the image list and a delete button. emitData
 * queries the media store on an io thread and fills the adapter. Deletion goes through a confirm
 * dialog whose two buttons get ImageClickListener with indices 0 and 1. The static handlers
 * receive the activity and share its mAdapter, mConfirmDialog and mLoadingDialog. Confirming runs
 * MediaDeleteSource on an io thread and hands the same selected list to DeleteSuccessConsumer.
 * deleteSuccess drops the given entries from the adapter's list.
 */
package com.solroto.clean.ui.main.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.ui.main.adapter.ImagePreviewAdapter;
import com.solroto.clean.ui.main.bean.FileEntity;

import java.util.ArrayList;
import java.util.List;

import app.clean.listeners.ImageClickListener;
import app.clean.listeners.ImageQueryAction;
import app.clean.task2.ActionPresenter;
import app.clean.task2.DeleteSuccessConsumer;
import app.clean.task2.MediaDeleteSource;
import app.injection.ActivityNavigator;
import app.ui.click.ClickDispatcher;
import base.LifecycleBase;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The images of the media store; the checked ones are deleted after a confirmation.
 */
public class ImageActivity extends BaseMvpActivity<LifecycleBase> {

    public RecyclerView mRecyclerView;
    public Button mBtnDel;
    public TextView mTvSelect;
    public ImagePreviewAdapter mAdapter;
    public AlertDialog mConfirmDialog;
    /**
     * Null until the first confirmed deletion; cancelLoadingDialog copes with that.
     */
    private ProgressDialog mLoadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public void inject(ActivityNavigator activityNavigator) {
        activityNavigator.openImage(this);
    }

    @Override
    public void netError() {
    }

    @Override
    public void initView() {
        ViewGroup content = findViewById(R.id.main_content);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        mTvSelect = new TextView(this);
        mRecyclerView = new RecyclerView(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ImagePreviewAdapter();
        // Every selection change updates the label and enables or disables the delete button.
        mAdapter.onSelectChanged = this::refreshSelection;
        mRecyclerView.setAdapter(mAdapter);
        mBtnDel = new Button(this);
        mBtnDel.setText(R.string.h12_delete);
        mBtnDel.setOnClickListener(new ClickDispatcher(this));
        column.addView(mTvSelect);
        column.addView(mRecyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        column.addView(mBtnDel);
        content.addView(column);
        Observable.create(new ImageQueryAction(this, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    mAdapter.setList((List<FileEntity>) list);
                    // Right after loading nothing has been selected yet, so the label reads like
                    // 0/N and the delete button starts disabled.
                    refreshSelection();
                }, error -> ((Throwable) error).printStackTrace());
    }

    // Reads the media store's images (path and size) and emits them as file entries.
    public static void emitData(Activity activity, ObservableEmitter emitter) {
        List<FileEntity> list = new ArrayList<>();
        // Column order matters: index 0 is the file path and index 1 the size, matching
        // getString(0) and getLong(1) below.
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE};
        // Sorted by modification date descending, so the newest images come first.
        // try-with-resources closes the cursor, and a null cursor simply leaves the list empty.
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // Rows with no path are skipped. The size in bytes is stored as text, so 2048
                    // becomes "2048", and it goes before the path in the constructor.
                    if (path != null) {
                        list.add(new FileEntity(String.valueOf(cursor.getLong(1)), path));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        emitter.onNext(list);
        emitter.onComplete();
    }

    // delete button: ask first
    public static void onClick(ImageActivity activity, View view) {
        // With nothing checked, no dialog opens; the button is also disabled in that case by
        // refreshSelection.
        if (activity.mAdapter.getSelected().isEmpty()) {
            return;
        }
        LinearLayout buttons = new LinearLayout(activity);
        TextView cancel = new TextView(activity);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new ImageClickListener(activity, 0));
        TextView confirm = new TextView(activity);
        confirm.setText(R.string.h12_delete);
        confirm.setOnClickListener(new ImageClickListener(activity, 1));
        buttons.addView(cancel);
        buttons.addView(confirm);
        // Kept in a field so that the cancel and confirm handlers can dismiss the same dialog.
        activity.mConfirmDialog = new AlertDialog.Builder(activity).setView(buttons).show();
    }

    // cancel in the confirmation
    public static void onFirstClick(ImageActivity activity, View view) {
        // Relies on onClick having stored mConfirmDialog first.
        activity.mConfirmDialog.dismiss();
    }

    // confirm: delete the checked images
    public static void onSecondClick(ImageActivity activity, View view) {
        activity.mConfirmDialog.dismiss();
        // The selection is taken once, before deletion starts, and the same list goes to both the
        // delete source and the success consumer.
        List<FileEntity> selected = activity.mAdapter.getSelected();
        activity.mLoadingDialog = ProgressDialog.show(activity, null, null);
        // mPresenter must be an ActionPresenter here, or the cast throws.
        ActionPresenter presenter = (ActionPresenter) activity.mPresenter;
        Observable.create(new MediaDeleteSource(presenter, selected))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteSuccessConsumer(presenter, selected), error -> {
                    error.printStackTrace();
                    // The error path closes the progress dialog and shows the error text as a
                    // toast.
                    activity.cancelLoadingDialog();
                    Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show();
                });
    }

    public void cancelLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void deleteSuccess(List list) {
        // The adapter's list is copied before removing, and removeAll matches entries through
        // FileEntity's equals. With 5 images and 2 deleted, 3 remain and the label's total becomes
        // 3.
        List<FileEntity> kept = new ArrayList<>(mAdapter.mList);
        kept.removeAll(list);
        mAdapter.setList(kept);
        refreshSelection();
    }

    private void refreshSelection() {
        // Shown as selected over total, for example "2/40".
        mTvSelect.setText(mAdapter.getSelected().size() + "/" + mAdapter.mList.size());
        mBtnDel.setEnabled(!mAdapter.getSelected().isEmpty());
    }
}

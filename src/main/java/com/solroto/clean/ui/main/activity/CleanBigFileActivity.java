/*
 * Builds the big-file screen in code inside main_content: a title that shows a size, a line with
 * the size of the checked files, the list, and a delete button. initView starts a big-file scan on
 * an io thread (a CleanTaskHandler over a BigFileScanPresenter) and hands results on the main
 * thread to a CleanActionHandler built on the presenter. The static onItemSelected keeps mSelected
 * and the selected-size line in step. handleAnimViewClick sums the checked files and opens a
 * confirmation dialog whose delete view carries a copy of the selection. cleanFinish takes the
 * freed bytes off the category total, and handleComplete closes the screen.
 */
package com.solroto.clean.ui.main.activity;

import android.app.AlertDialog;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.ui.main.adapter.CleanExpandAdapter;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.solroto.clean.ui.main.bean.FirstLevelEntity;
import com.solroto.clean.ui.main.bean.ThirdLevelEntity;

import java.util.ArrayList;
import java.util.List;

import app.click2.CleanActionHandler;
import app.clean.handler.CleanTaskHandler;
import app.clean.listeners.BigFileCallback;
import app.clean.listeners.BigFileClickListener;
import app.clean.task2.CleanCategory;
import app.clean.task2.CleanDialogClickListener;
import app.injection.ActivityNavigator;
import base.LifecycleBase;
import filescan.BigFileScanPresenter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Big files: the scan's files in groups under their total; the checked ones are deleted after a confirmation.
 */
public class CleanBigFileActivity extends BaseMvpActivity<LifecycleBase> {

    public TextView mTitleView;
    public TextView mTvSelected;
    public RecyclerView mRecyclerView;
    public Button mBtnClean;
    public CleanExpandAdapter mAdapter;
    /**
     * The checked entries. onItemSelected never adds an entry twice, and the delete button is
     * enabled only while this list has entries.
     */
    public final List<ThirdLevelEntity> mSelected = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public void inject(ActivityNavigator activityNavigator) {
        activityNavigator.openCleanBigFile(this);
    }

    @Override
    public void netError() {
    }

    @Override
    public void initView() {
        ViewGroup content = findViewById(R.id.main_content);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        mTitleView = new TextView(this);
        mTitleView.setText(R.string.h12_big_files);
        mTvSelected = new TextView(this);
        mRecyclerView = new RecyclerView(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CleanExpandAdapter();
        BigFileClickListener listener = new BigFileClickListener(this, 0);
        mAdapter.setOnItemSelectListener(listener);
        mRecyclerView.setAdapter(mAdapter);
        mBtnClean = new Button(this);
        mBtnClean.setText(R.string.h12_delete);
        mBtnClean.setOnClickListener(v -> listener.onClick());
        column.addView(mTitleView);
        column.addView(mTvSelected);
        // Height 0 with weight 1 gives the list whatever vertical space the two text lines and the
        // button leave, so the button stays on screen however long the list gets.
        column.addView(mRecyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        column.addView(mBtnClean);
        content.addView(column);
        // Runs only after mTvSelected and mBtnClean exist, which it needs. With nothing checked
        // yet it shows a zero size and leaves the button disabled.
        updateSelected();
        // mPresenter must be a CleanCategory; any other type fails here with a ClassCastException.
        CleanActionHandler handler = new CleanActionHandler((CleanCategory) mPresenter);
        // The scan runs on an io thread and results arrive on the main thread, where the handler
        // may touch views. A failure is only printed, so the list just stays empty.
        Observable.create(new CleanTaskHandler(new BigFileScanPresenter()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handler::accept, error -> ((Throwable) error).printStackTrace());
    }

    /**
     * total is a byte count and is shown as a readable size.
     */
    public void showTotal(long total) {
        mTitleView.setText(Formatter.formatFileSize(this, total));
    }

    /**
     * The single first-level entity becomes the whole list and replaces anything shown before; its
     * children are the grouped files.
     */
    public void showList(FirstLevelEntity entity) {
        List<BaseNode> nodes = new ArrayList<>();
        nodes.add(entity);
        mAdapter.setList(nodes);
    }

    public void showBarColor(int color) {
        mTitleView.setBackgroundColor(color);
    }

    public void startCleanAnim(CountEntity entity) {
        // Disabling the button during the clean stops a second deletion from being started while
        // one is running.
        mBtnClean.setEnabled(false);
        mTvSelected.setText(entity.getResultSize());
    }

    // The files are deleted: they leave the list and the screen closes.
    public void cleanFinish(long freedSize) {
        CleanCategory category = (CleanCategory) mPresenter;
        // Keeps the category total in step with what is left. For example, a total of 500 MB with
        // 120 MB freed leaves 380 MB in the title.
        category.totalSize -= freedSize;
        mTitleView.setText(Formatter.formatFileSize(this, category.totalSize));
        mTvSelected.setText(Formatter.formatFileSize(this, freedSize));
        new BigFileCallback(this, 0).onComplete();
    }

    public static void onItemSelected(CleanBigFileActivity activity, boolean selected, ThirdLevelEntity entity) {
        if (selected) {
            // The contains check keeps a repeated select from counting a file twice. Removing an
            // entry that is not in the list does nothing.
            if (!activity.mSelected.contains(entity)) {
                activity.mSelected.add(entity);
            }
        } else {
            activity.mSelected.remove(entity);
        }
        // Recomputed after every change, so the size line and the button always match mSelected.
        activity.updateSelected();
    }

    // clean button: confirm deleting the checked files
    public static void handleAnimViewClick(CleanBigFileActivity activity) {
        // With nothing checked, no dialog is shown.
        if (activity.mSelected.isEmpty()) {
            return;
        }
        long size = 0;
        for (ThirdLevelEntity entity : activity.mSelected) {
            // Sizes are read from disk at click time. A file that no longer exists reports a
            // length of 0 and adds nothing.
            size += entity.getFile().length();
        }
        CountEntity countEntity = new CountEntity();
        countEntity.setTotalLong(size);
        countEntity.setResultSize(Formatter.formatFileSize(activity, size));
        TextView confirm = new TextView(activity);
        confirm.setText(R.string.h12_delete);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(countEntity.getResultSize())
                .setView(confirm)
                .create();
        // The listener gets a copy of the selection, so checks changed while the dialog is open do
        // not change what it deletes.
        confirm.setOnClickListener(new CleanDialogClickListener((CleanCategory) activity.mPresenter, dialog,
                countEntity, new ArrayList<>(activity.mSelected), size));
        dialog.show();
    }

    public static void handleComplete(CleanBigFileActivity activity) {
        activity.finish();
    }

    private void updateSelected() {
        // Sums the checked files' lengths; for example, files of 2,000 and 3,000 bytes show as the
        // size of 5,000 bytes.
        long size = 0;
        for (ThirdLevelEntity entity : mSelected) {
            size += entity.getFile().length();
        }
        mTvSelected.setText(Formatter.formatFileSize(this, size));
        mBtnClean.setEnabled(!mSelected.isEmpty());
    }
}

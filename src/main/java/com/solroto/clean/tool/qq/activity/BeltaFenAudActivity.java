/*
 * Lists every file under one external-storage folder and deletes the ticked ones. The folder is
 * walked recursively on an io thread. mData is the list the adapter shows, and its entries carry
 * the ticks. Scan results and deletions change it only on the main thread, and each change is
 * followed by refreshViews, which sets the select-all box, the delete button and the empty view
 * from it.
 */
package com.solroto.clean.tool.qq.activity;

import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.tool.qq.adapter.BeltaFenAudAdapter;
import com.solroto.clean.tool.qq.bean.CleanWxClearInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.clean.handler.CleanTaskHandler;
import app.injection.ActivityNavigator;
import app.ui.click.ClickDispatcher;
import app.util.StringDecoder;
import base.LifecycleBase;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Voice files of the QQ-type messaging app: lists the files of its voice folder, deletes the chosen ones.
 */
public class BeltaFenAudActivity extends BaseMvpActivity<LifecycleBase> {

    public RecyclerView recycle_view;
    public ConstraintLayout cons_title;
    public LinearLayout layout_not_net;
    public TextView cb_checkall;
    public TextView tv_delete;

    private final List<CleanWxClearInfo> mData = new ArrayList<>();
    private BeltaFenAudAdapter mAdapter;
    /**
     * Recomputed by refreshViews after every change, so the select-all click always flips the
     * state currently shown.
     */
    private boolean mCheckAll;
    private Disposable mScanDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_belta_fen_aud;
    }

    @Override
    public void inject(ActivityNavigator activityNavigator) {
        activityNavigator.openBeltaFenAud(this);
    }

    @Override
    public void netError() {
    }

    @Override
    protected void onDestroy() {
        if (mScanDisposable != null) {
            mScanDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        mAdapter = new BeltaFenAudAdapter(mData, new CleanTaskHandler(this));
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        recycle_view.setAdapter(mAdapter);
        cb_checkall.setOnClickListener(new ClickDispatcher(this));
        // Runs on the still-empty list so the empty view shows and delete is off while the scan
        // runs.
        refreshViews();
        // The scanned folder is the external storage root plus a decoded sub-path.
        final String root = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode("");
        // The whole result arrives in one onNext on the main thread, where it replaces the list; a
        // failure is only printed.
        mScanDisposable = Observable.<List<CleanWxClearInfo>>create(emitter -> {
            List<CleanWxClearInfo> found = new ArrayList<>();
            scan(new File(root), found);
            emitter.onNext(found);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(found -> {
                    mData.clear();
                    mData.addAll(found);
                    mAdapter.notifyDataSetChanged();
                    refreshViews();
                }, Throwable::printStackTrace);
    }

    /**
     * Depth-first walk that adds one entry per regular file, with its path and byte length;
     * directories add no entry of their own.
     */
    private static void scan(File dir, List<CleanWxClearInfo> found) {
        File[] files = dir.listFiles();
        // listFiles gives null for a missing or unreadable folder, which ends this branch with
        // nothing added.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file, found);
            } else {
                CleanWxClearInfo info = new CleanWxClearInfo();
                info.setFilePath(file.getPath());
                info.setSize(file.length());
                found.add(info);
            }
        }
    }

    // the select-all box
    public static void onClick(BeltaFenAudActivity activity, View view) {
        // Flips from the shown state and applies it to every row: for 3 rows with 1 ticked,
        // mCheckAll was false, so all 3 become ticked.
        activity.mCheckAll = !activity.mCheckAll;
        for (CleanWxClearInfo info : activity.mData) {
            info.setIsSelect(activity.mCheckAll);
        }
        activity.mAdapter.notifyDataSetChanged();
        activity.refreshViews();
    }

    /**
     * The adapter has already stored the tick on the entry, so only the totals and buttons are
     * recomputed.
     */
    public static void onCheckChanged(BeltaFenAudActivity activity, List list, int position) {
        activity.refreshViews();
    }

    public void onClickView(View v) {
        // Any view other than the delete button closes the screen.
        if (v.getId() != R.id.tv_delete) {
            finish();
            return;
        }
        // The background work reads this snapshot of ticked entries rather than mData itself.
        final List<CleanWxClearInfo> chosen = new ArrayList<>();
        for (CleanWxClearInfo info : mData) {
            if (info.getIsSelect()) {
                chosen.add(info);
            }
        }
        if (chosen.isEmpty()) {
            return;
        }
        // Stays off until refreshViews runs after the deletion, so repeated taps cannot start a
        // second pass.
        tv_delete.setEnabled(false);
        Observable.<List<CleanWxClearInfo>>create(emitter -> {
            List<CleanWxClearInfo> deleted = new ArrayList<>();
            for (CleanWxClearInfo info : chosen) {
                File file = new File(info.getFilePath());
                // A file counts as removed when delete succeeds or it is already gone; one that
                // fails and still exists stays listed and ticked.
                if (file.delete() || !file.exists()) {
                    deleted.add(info);
                }
            }
            emitter.onNext(deleted);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(deleted -> {
                    mData.removeAll(deleted);
                    mAdapter.notifyDataSetChanged();
                    refreshViews();
                }, Throwable::printStackTrace);
    }

    /**
     * One pass yields the ticked byte total and whether every row is ticked, with an empty list
     * counting as not all ticked. Example: files of 1,000 and 3,000 bytes with only the first
     * ticked give size 1000 and all false, enabling delete with 1000 bytes formatted in its label.
     */
    private void refreshViews() {
        long size = 0;
        boolean all = !mData.isEmpty();
        for (CleanWxClearInfo info : mData) {
            if (info.getIsSelect()) {
                size += info.getSize();
            } else {
                all = false;
            }
        }
        mCheckAll = all;
        cb_checkall.setSelected(all);
        tv_delete.setEnabled(size > 0);
        tv_delete.setText(StringDecoder.decode("") + Formatter.formatFileSize(this, size));
        layout_not_net.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        recycle_view.setVisibility(mData.isEmpty() ? View.GONE : View.VISIBLE);
    }
}

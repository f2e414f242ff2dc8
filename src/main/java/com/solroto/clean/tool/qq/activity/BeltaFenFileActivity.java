/*
 * Scans one external-storage folder on a background thread and sorts its files into four groups by
 * last-modified time, each shown in its own list with its own adapter. mGroups and mAdapters share
 * an index from 0 to 3. The same index picks each group's size label, group tick, arrow and list,
 * and onClickView maps raw view ids onto it. The tick on each entry is the only selection state:
 * clicks and check changes edit entries and then call refreshViews, which recomputes every label
 * and button from them.
 */
package com.solroto.clean.tool.qq.activity;

import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.tool.qq.adapter.BeltaFenFileAdapter;
import com.solroto.clean.tool.qq.bean.CleanWxClearInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.beltafen.filecheck.CleanFileCheckListener;
import app.beltafen.filecheck.CleanFileUncheckListener;
import app.click2.ViewClickRouter;
import app.injection.ActivityNavigator;
import app.util.StringDecoder;
import app.util2.DateHelper;
import app.util2.FileUtils;
import base.LifecycleBase;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Files received in the QQ-type messaging app, in four age groups (today, yesterday, this month, older): choose
 * files or whole groups and delete them.
 */
public class BeltaFenFileActivity extends BaseMvpActivity<LifecycleBase> {

    public RecyclerView recycleViewToday, recycleViewYestoday, recycleViewMonth, recycleViewHalfyear;
    public TextView cb_checkall, tv_delete;
    public TextView tvSelectToday, tvSelectYestoday, tvSelectMonth, tvSelectHalfyear;
    public TextView tvSizeToday, tvSizeYestoday, tvSizeMonth, tvSizeHalfyear;
    public ImageView ivArrowToday, ivArrowYestoday, ivArrowMonth, ivArrowHalfyear;
    public ConstraintLayout consToday, consYestoday, consMonth, consHalfyear;
    public LinearLayout layoutNotNet;
    public ScrollView scrollView;

    // today, yesterday, this month, older
    private final List<List<CleanWxClearInfo>> mGroups = new ArrayList<>();
    /**
     * Adapter i shows list i of mGroups; both are filled once in initView.
     */
    private final List<BeltaFenFileAdapter> mAdapters = new ArrayList<>();
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.activity_belta_fen_file;
    }

    @Override
    public void inject(ActivityNavigator activityNavigator) {
        activityNavigator.openBeltaFenFile(this);
    }

    @Override
    public void netError() {
    }

    @Override
    public void initView() {
        // Views, listeners and new groups are paired by array position, so these orders must match
        // the group indexes.
        RecyclerView[] lists = {recycleViewToday, recycleViewYestoday, recycleViewMonth, recycleViewHalfyear};
        BeltaFenFileAdapter.OnCheckListener[] listeners = {new CleanFileCheckListener(this, 0), new CleanFileCheckListener(this, 1),
                new CleanFileUncheckListener(this, 0), new CleanFileUncheckListener(this, 1)};
        for (int i = 0; i < lists.length; i++) {
            List<CleanWxClearInfo> group = new ArrayList<>();
            // The adapter keeps this same list object, so showFiles and deleteChosen change it in
            // place and then only notify.
            BeltaFenFileAdapter adapter = new BeltaFenFileAdapter(group, listeners[i]);
            lists[i].setLayoutManager(new LinearLayoutManager(this));
            lists[i].setAdapter(adapter);
            mGroups.add(group);
            mAdapters.add(adapter);
        }
        cb_checkall.setOnClickListener(new ViewClickRouter(this));
        // Runs before the scan, so the empty view shows and delete stays off until files arrive.
        refreshViews();
        final String root = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode("");
        // Only the File list is gathered off the main thread; showFiles builds and groups the
        // entries on the main thread.
        mDisposables.add(Observable.<List<File>>create(emitter -> {
            List<File> found = new ArrayList<>();
            scan(new File(root), found);
            emitter.onNext(found);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showFiles, Throwable::printStackTrace));
    }

    @Override
    protected void onDestroy() {
        mDisposables.clear();
        super.onDestroy();
    }

    /**
     * Depth-first collection of every regular file; a null listFiles result, from a missing or
     * unreadable folder, adds nothing.
     */
    private static void scan(File dir, List<File> found) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file, found);
            } else {
                found.add(file);
            }
        }
    }

    /**
     * Entries are appended to the groups, not replaced. The checks run in order: same day as now,
     * else yesterday, else same month, else older. So a file from yesterday that is also in the
     * current month lands in group 1, not 2.
     */
    private void showFiles(List<File> files) {
        long now = System.currentTimeMillis();
        for (File file : files) {
            CleanWxClearInfo info = new CleanWxClearInfo();
            info.setFilePath(file.getPath());
            info.setSize(file.length());
            long time = file.lastModified();
            int group = DateHelper.isSameDay(now, time) ? 0 : DateHelper.isYesterday(time) ? 1 : DateHelper.isSameMonth(now, time) ? 2 : 3;
            mGroups.get(group).add(info);
        }
        for (BeltaFenFileAdapter adapter : mAdapters) {
            adapter.notifyDataSetChanged();
        }
        refreshViews();
    }

    /**
     * All four check handlers only recompute the totals, since the adapter has already stored the
     * tick.
     */
    public static void handleCheck(BeltaFenFileActivity activity, List list, int position) {
        activity.refreshViews();
    }

    public static void handleSecondaryCheck(BeltaFenFileActivity activity, List list, int position) {
        activity.refreshViews();
    }

    public static void handleUncheck(BeltaFenFileActivity activity, List list, int position) {
        activity.refreshViews();
    }

    public static void handleSecondaryUncheck(BeltaFenFileActivity activity, List list, int position) {
        activity.refreshViews();
    }

    // the select-all box: every file of every group, or none
    public static void handleViewClick(BeltaFenFileActivity activity, View view) {
        // If every file is ticked, all become unticked, otherwise all become ticked. With no
        // files, allSelected is false and the loop has no entries to tick.
        boolean all = !activity.allSelected();
        for (int i = 0; i < activity.mGroups.size(); i++) {
            activity.selectGroup(i, all);
        }
        activity.refreshViews();
    }

    /**
     * Ids are compared by raw value. The first case deletes, the next four toggle groups 0 to 3
     * and the next four expand or collapse the four lists; any other id closes the screen.
     */
    public void onClickView(View v) {
        switch (v.getId()) {
            case 2131298568:
                deleteChosen();
                return;
            case 2131298690:
                toggleGroup(0);
                return;
            case 2131298692:
                toggleGroup(1);
                return;
            case 2131298687:
                toggleGroup(2);
                return;
            case 2131298686:
                toggleGroup(3);
                return;
            case 2131296732:
                expand(recycleViewToday, ivArrowToday);
                return;
            case 2131296737:
                expand(recycleViewYestoday, ivArrowYestoday);
                return;
            case 2131296727:
                expand(recycleViewMonth, ivArrowMonth);
                return;
            case 2131296726:
                expand(recycleViewHalfyear, ivArrowHalfyear);
                return;
            default:
                finish();
        }
    }

    private void expand(RecyclerView list, ImageView arrow) {
        // Toggles the list between shown and gone, turning its arrow 180 degrees while shown.
        boolean show = list.getVisibility() != View.VISIBLE;
        list.setVisibility(show ? View.VISIBLE : View.GONE);
        arrow.setRotation(show ? 180f : 0f);
    }

    private void toggleGroup(int group) {
        // For a group of three with two ticked, all ends false and all three become ticked, while
        // a fully ticked group is cleared. An empty group counts as fully ticked.
        boolean all = true;
        for (CleanWxClearInfo info : mGroups.get(group)) {
            all &= info.getIsSelect();
        }
        selectGroup(group, !all);
        refreshViews();
    }

    private void selectGroup(int group, boolean select) {
        for (CleanWxClearInfo info : mGroups.get(group)) {
            info.setIsSelect(select);
        }
        // Only this group's list is redrawn; callers run refreshViews for the totals.
        mAdapters.get(group).notifyDataSetChanged();
    }

    /**
     * True only when at least one file exists and none is unticked; it returns at the first
     * unticked entry.
     */
    private boolean allSelected() {
        boolean any = false;
        for (List<CleanWxClearInfo> group : mGroups) {
            for (CleanWxClearInfo info : group) {
                if (!info.getIsSelect()) {
                    return false;
                }
                any = true;
            }
        }
        return any;
    }

    private void deleteChosen() {
        final List<CleanWxClearInfo> chosen = new ArrayList<>();
        for (List<CleanWxClearInfo> group : mGroups) {
            for (CleanWxClearInfo info : group) {
                if (info.getIsSelect()) {
                    chosen.add(info);
                }
            }
        }
        if (chosen.isEmpty()) {
            return;
        }
        // Stays off until refreshViews runs after the deletion, so repeated taps cannot queue
        // another pass.
        tv_delete.setEnabled(false);
        // Filled on the io thread and read only in the main-thread callback, which runs after the
        // loop has ended.
        final List<CleanWxClearInfo> deleted = new ArrayList<>();
        Observable.<String>create(emitter -> {
            for (CleanWxClearInfo info : chosen) {
                File file = new File(info.getFilePath());
                // Counted as removed when deleted now or already missing; entries whose file
                // survives stay ticked.
                if (file.delete() || !file.exists()) {
                    deleted.add(info);
                }
            }
            // The emitted value carries nothing; the callback reads deleted instead.
            emitter.onNext("");
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> {
                    for (int i = 0; i < mGroups.size(); i++) {
                        mGroups.get(i).removeAll(deleted);
                        mAdapters.get(i).notifyDataSetChanged();
                    }
                    refreshViews();
                }, Throwable::printStackTrace);
    }

    /**
     * Per group it computes the total size and whether the group is non-empty and fully ticked,
     * plus the ticked total and whether any file exists. Example: today holding 10 and 20 bytes
     * with only the 10 ticked shows 30 bytes for today and leaves its tick off. It also enables
     * delete with 10 bytes.
     */
    private void refreshViews() {
        TextView[] sizes = {tvSizeToday, tvSizeYestoday, tvSizeMonth, tvSizeHalfyear};
        TextView[] selects = {tvSelectToday, tvSelectYestoday, tvSelectMonth, tvSelectHalfyear};
        long chosen = 0L;
        boolean empty = true;
        for (int i = 0; i < mGroups.size(); i++) {
            long size = 0L;
            boolean all = !mGroups.get(i).isEmpty();
            for (CleanWxClearInfo info : mGroups.get(i)) {
                size += info.getSize();
                if (info.getIsSelect()) {
                    chosen += info.getSize();
                } else {
                    all = false;
                }
                empty = false;
            }
            sizes[i].setText(FileUtils.formatSize(size));
            selects[i].setSelected(all);
        }
        // Uses allSelected, so the box is also off when there are no files.
        cb_checkall.setSelected(allSelected());
        tv_delete.setEnabled(chosen > 0);
        tv_delete.setText(StringDecoder.decode("") + FileUtils.formatSize(chosen));
        // With no files in any group, the scroll view gives way to the empty view.
        layoutNotNet.setVisibility(empty ? View.VISIBLE : View.GONE);
        scrollView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}

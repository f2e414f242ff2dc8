/*
 * Shows junk groups as one checkbox per non-empty group, taken either from the shared
 * JunkScanCache when it holds an earlier scan or from a fresh CleanViewModel scan whose results
 * are written back to that cache. Checking a box updates the group and all its items and
 * recomputes the checked size. Cleaning runs on a worker thread: memory items are stopped process
 * by process, other groups go to JunkSizeUtils.cleanJunk, and the freed size is posted to
 * cleanComplete, which stores the result, empties the cache, posts events and opens the finish
 * page.
 */
package com.solroto.clean.ui.clean.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.solroto.clean.CleanModule;
import com.solroto.clean.R;
import com.solroto.clean.base.BaseActivity;
import com.solroto.clean.databinding.ActivityNowCleanBinding;
import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.clean.CleanViewModel;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.JunkGroup;
import com.didiglobal.booster.instrument.ShadowSharedPreferences;

import org.greenrobot.eventbus.EventBus;

import java.util.LinkedHashMap;
import java.util.Map;

import ads.config.RotateAnimator;
import app.config2.KvStore;
import app.config4.JunkScanCache;
import app.event.ScanEvent;
import app.net.JunkSizeUtils;
import app.util.StringDecoder;
import kotlin.Unit;

/**
 * Junk clean: shows the groups of the last scan (or scans now), deletes the checked junk with the app's own
 * cleaner, then opens the result page.
 */
public class NowCleanActivity extends BaseActivity<ActivityNowCleanBinding> {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared with the clean thread, which reads this map and the groups' check flags.
     */
    private final LinkedHashMap<ScanningResultType, JunkGroup> junkGroups = new LinkedHashMap<>();
    private CleanViewModel viewModel;
    /**
     * Never reset; cleanComplete finishes the activity, except on its early return when the
     * activity is already finishing.
     */
    private boolean cleaning;

    @Override
    public int getLayoutId() {
        return R.layout.activity_now_clean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().tvBack.setOnClickListener(v -> finish());
        getBinding().cleanButton.setOnClickListener(v -> startClean());
        JunkScanCache cache = JunkScanCache.getInstance();
        // Reuses cached groups only when a scan has finished since the last clean and left at
        // least one group; otherwise scans now.
        if (cache.getScanCount() > 0 && cache.junkGroups.size() > 0) {
            showGroups(cache.junkGroups);
        } else {
            startScan();
        }
    }

    private void startScan() {
        // Disabled until showGroups has results.
        getBinding().cleanButton.setEnabled(false);
        // Scoped to this activity, so a recreated activity gets the same model.
        viewModel = new ViewModelProvider(this).get(CleanViewModel.class);
        viewModel.setScanJunkListener(size -> {
            showSize(size);
            return Unit.INSTANCE;
        });
        viewModel.setScanFinishListener(groups -> {
            // The total covers every group, checked or not; scanCount 1 below lets the next open
            // reuse these groups.
            long totalSize = 0L;
            for (JunkGroup group : groups.values()) {
                totalSize += group.mSize;
            }
            JunkScanCache cache = JunkScanCache.getInstance();
            cache.scanStartTime = totalSize;
            cache.countEntity = JunkSizeUtils.buildCountEntity(totalSize);
            cache.updateJunkGroups(groups);
            cache.scanCount = 1;
            showGroups(groups);
            return Unit.INSTANCE;
        });
        // The reset must run first: it stops any earlier scan and creates the empty checked groups
        // that the scan fills.
        viewModel.readyScanningJunk();
        viewModel.scanningJunk();
    }

    private void showSize(long size) {
        CountEntity countEntity = JunkSizeUtils.buildCountEntity(size);
        getBinding().tvCleanCount.setText(countEntity.getTotalSize());
        getBinding().tvCleanUnit.setText(countEntity.getUnit());
    }

    private void showGroups(LinkedHashMap<ScanningResultType, JunkGroup> groups) {
        junkGroups.clear();
        junkGroups.putAll(groups);
        getBinding().mainContent.removeAllViews();
        for (Map.Entry<ScanningResultType, JunkGroup> entry : junkGroups.entrySet()) {
            JunkGroup group = entry.getValue();
            // Empty groups get no checkbox but stay in junkGroups, so the clean loop still visits
            // them.
            if (group.mChildren.isEmpty()) {
                continue;
            }
            CheckBox box = new CheckBox(this);
            // Falls back to the enum constant name when the group has no display name.
            String name = group.mName != null ? group.mName : entry.getKey().name();
            box.setText(name + "  " + JunkSizeUtils.buildCountEntity(group.mSize).getResultSize());
            box.setChecked(group.isChecked);
            box.setOnCheckedChangeListener((button, checked) -> {
                // A group toggle is all or nothing: it clears the partial flag and sets every
                // item's check to match.
                group.isChecked = checked;
                group.isCheckPart = false;
                for (FirstJunkInfo info : group.mChildren) {
                    info.setAllchecked(checked);
                }
                showSize(getCheckedSize());
            });
            getBinding().mainContent.addView(box);
        }
        showSize(getCheckedSize());
        getBinding().tvHint.setText(R.string.clean_junk_desc);
        getBinding().cleanButton.setEnabled(true);
    }

    /**
     * Counts checked items inside groups that are checked or partly checked. Example: a checked
     * group with items of 5 MB and 2 MB, only the first checked, adds 5 MB.
     */
    private long getCheckedSize() {
        long size = 0L;
        for (JunkGroup group : junkGroups.values()) {
            if (!group.isChecked && !group.isCheckPart) {
                continue;
            }
            for (FirstJunkInfo info : group.mChildren) {
                if (info.isAllchecked()) {
                    size += info.getTotalSize();
                }
            }
        }
        return size;
    }

    private void startClean() {
        // Backs up the disabled button, so a repeated call does nothing.
        if (cleaning) {
            return;
        }
        cleaning = true;
        getBinding().cleanButton.setEnabled(false);
        new Thread(() -> {
            long cleaned = 0L;
            for (Map.Entry<ScanningResultType, JunkGroup> entry : junkGroups.entrySet()) {
                JunkGroup group = entry.getValue();
                if (!group.isChecked && !group.isCheckPart) {
                    continue;
                }
                // Memory entries are freed by stopping their process and count their full size;
                // for other groups the freed size is whatever cleanJunk returns.
                if (ScanningResultType.MEMORY_JUNK.equals(entry.getKey())) {
                    for (FirstJunkInfo info : group.mChildren) {
                        if (info.isAllchecked()) {
                            JunkSizeUtils.killProcess(info.getAppPackageName(), info.getPid());
                            cleaned += info.getTotalSize();
                        }
                    }
                } else {
                    cleaned += JunkSizeUtils.cleanJunk(group.mChildren);
                }
            }
            final long total = cleaned;
            // Back on the main thread for the views and the next activity.
            mainHandler.post(() -> cleanComplete(total));
        }, "junk-clean").start();
    }

    private void cleanComplete(long cleanedSize) {
        CountEntity countEntity = JunkSizeUtils.buildCountEntity(cleanedSize);
        // Start the cool-down window and remember the result for the clean home
        ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0).edit()
                .putLong(StringDecoder.decode(""), System.currentTimeMillis()).apply();
        // Serialized with Gson, so the stored string holds the count entity's fields.
        KvStore.putString(StringDecoder.decode(""), new Gson().toJson(countEntity));
        JunkScanCache cache = JunkScanCache.getInstance();
        // Clearing the cache makes the next open of this screen scan again instead of showing
        // cleaned groups.
        cache.scanCount = 0;
        cache.junkGroups.clear();
        // The events go out even when the activity is finishing; only the navigation is skipped.
        EventBus.getDefault().post(new ScanEvent(true));
        EventBus.getDefault().post(new RotateAnimator(2));
        if (isFinishing()) {
            return;
        }
        Bundle data = new Bundle();
        data.putString(StringDecoder.decode(""), getResources().getString(R.string.home_clear_junk));
        data.putString(StringDecoder.decode(""), countEntity.getTotalSize());
        data.putString(StringDecoder.decode(""), countEntity.getUnit());
        data.putBoolean(StringDecoder.decode(""), true);
        // A failed launch is only logged; the activity still finishes.
        try {
            Intent intent = new Intent();
            intent.setClass(this, NewCleanFinishPlusActivity.class);
            if ((Object) this instanceof Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtras(data);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    public void onDestroy() {
        if (viewModel != null) {
            viewModel.stopScanning();
        }
        // Drops pending size updates and a pending cleanComplete, whose cache and event updates
        // then never run.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

/*
 * Runs the scan on one dedicated thread and reports to two Kotlin function listeners on the main
 * thread through a Handler. readyScanningJunk must come before scanningJunk, since it cancels any
 * running scan and rebuilds one checked group per ScanningResultType. The scan thread writes the
 * groups and the running total, and each write first checks that it is still scanThread, so a
 * stopped scan's late results are dropped. The finish listener receives a copy of the map.
 */
package com.solroto.clean.ui.clean;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;

import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.JunkGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import app.util2.CleanManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// The clean home's junk scan: runs CleanManager's scan steps off the main thread, reports the growing total,
// and hands over the groups (memory, cache, ads, uninstall leftovers, APKs) when it is done.
public class CleanViewModel extends ViewModel {
    /**
     * Listener calls are posted to the main looper, so callers may touch views.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Function1<? super Long, Unit> scanJunkListener;
    private Function1<? super LinkedHashMap<ScanningResultType, JunkGroup>, Unit> scanFinishListener;
    private final LinkedHashMap<ScanningResultType, JunkGroup> junkGroups = new LinkedHashMap<>();
    /**
     * volatile because the scan thread and the main thread both read and write these.
     */
    private volatile boolean scanning;
    private volatile long totalSize;
    private volatile Thread scanThread;

    public Function1<? super Long, Unit> getScanJunkListener() {
        return scanJunkListener;
    }

    public void setScanJunkListener(Function1<? super Long, Unit> listener) {
        this.scanJunkListener = listener;
    }

    public void setScanFinishListener(Function1<? super LinkedHashMap<ScanningResultType, JunkGroup>, Unit> listener) {
        this.scanFinishListener = listener;
    }

    // Empties the groups for a new scan.
    public void readyScanningJunk() {
        stopScanning();
        junkGroups.clear();
        totalSize = 0;
        // Pre-filling every type fixes the map order to the enum order, since put below only
        // changes existing groups and never re-inserts them.
        for (ScanningResultType type : ScanningResultType.values()) {
            JunkGroup group = new JunkGroup();
            group.isChecked = true;
            junkGroups.put(type, group);
        }
    }

    public void scanningJunk() {
        // Ignored while a scan runs; after stopScanning the flag is false again and a new thread
        // may start.
        if (scanning) {
            return;
        }
        scanning = true;
        scanThread = new Thread(this::scan, "junk-scan");
        scanThread.start();
    }

    public void stopScanning() {
        // interrupt only signals the thread; the scan ends at its next check of scanning or
        // scanThread, and its finish post is discarded.
        scanning = false;
        Thread thread = scanThread;
        if (thread != null) {
            thread.interrupt();
        }
        scanThread = null;
    }

    private void scan() {
        try {
            CleanManager manager = new CleanManager();
            manager.listener = new CleanManager.ScanListener() {
                @Override
                public void onPackageScanned(String pkg) {
                }

                @Override
                public void onSizeFound(long size) {
                    // Sizes from a superseded thread are ignored.
                    if (Thread.currentThread() != scanThread) return;
                    totalSize += size;
                    // Captured so the posted lambda shows the total at this moment, not a later
                    // one.
                    final long total = totalSize;
                    mainHandler.post(() -> {
                        // Checked again on the main thread because stopScanning may run between
                        // the post and its delivery.
                        if (scanning && scanJunkListener != null) {
                            scanJunkListener.invoke(total);
                        }
                    });
                }
            };
            put(ScanningResultType.MEMORY_JUNK, manager.getJunkList());
            // Each stage is followed by a check so a stop skips the remaining stages.
            if (!scanning) return;
            HashMap<ScanningResultType, ArrayList<FirstJunkInfo>> cache = manager.scanJunk();
            put(ScanningResultType.CACHE_JUNK, cache.get(ScanningResultType.CACHE_JUNK));
            put(ScanningResultType.AD_JUNK, cache.get(ScanningResultType.AD_JUNK));
            if (!scanning) return;
            put(ScanningResultType.UNINSTALL_JUNK, manager.scanUninstalled());
            if (!scanning) return;
            put(ScanningResultType.APK_JUNK, manager.getApkJunk());
        } catch (Exception e) {
            e.printStackTrace();
        }
        final Thread self = Thread.currentThread();
        mainHandler.post(() -> {
            // Only the latest scan, not stopped, reports; self is compared because scanThread may
            // already point to a newer thread.
            if (!scanning || scanThread != self) {
                return;
            }
            scanning = false;
            if (scanFinishListener != null) {
                // A copy, so a later reset of junkGroups does not change what the listener
                // received.
                scanFinishListener.invoke(new LinkedHashMap<>(junkGroups));
            }
        });
    }

    private void put(ScanningResultType type, List<FirstJunkInfo> list) {
        // Adds each item and its size to the group for the type; a null list still marks the type
        // as scanned. Example: items of 10 and 30 bytes raise mSize by 40.
        if (Thread.currentThread() != scanThread) return;
        JunkGroup group = junkGroups.get(type);
        if (group == null) {
            group = new JunkGroup();
            junkGroups.put(type, group);
        }
        if (list != null) {
            for (FirstJunkInfo info : list) {
                group.mChildren.add(info);
                group.mSize += info.getTotalSize();
            }
        }
        group.isScanningOver = true;
    }

    @Override
    protected void onCleared() {
        stopScanning();
        super.onCleared();
    }
}

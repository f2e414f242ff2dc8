package com.anythink.china.common.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.download.ApkDownloadManager;
import app.install.model.DownloadListener;
import app.task.CachedEntry;
import download.service.ApkDownloadListener;

/**
 * Runs the APK downloads ApkDownloadManager starts: the intent carries "extra_unique_id"; the
 * entry is taken from the manager's downloadingTasks and downloaded; ApkDownloadListener hands the
 * progress on to the manager's callback.
 * OooO0o0 holds the running tasks by unique id (the notification buttons pause them through the
 * binder).
 */
public class ApkDownloadService extends Service {
    public final Map<String, DownloadListener> OooO0o0 = new ConcurrentHashMap<>();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final OooO00o_2 binder = new OooO00o_2(this);

    public static class OooO00o_2 extends Binder {
        public final ApkDownloadService this$0;

        public OooO00o_2(ApkDownloadService service) {
            this.this$0 = service;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        start(intent);
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        start(intent);
        return START_NOT_STICKY;
    }

    public void start(Intent intent) {
        String uniqueId = intent != null ? intent.getStringExtra("extra_unique_id") : null;
        if (uniqueId == null || OooO0o0.containsKey(uniqueId)) {
            return;
        }
        ApkDownloadManager manager = ApkDownloadManager.getInstance(this);
        CachedEntry entry = manager.downloadingTasks.get(uniqueId);
        if (entry == null) {
            return;
        }
        DownloadListener task = new DownloadListener(entry);
        task.callback = new ApkDownloadListener(this);
        OooO0o0.put(uniqueId, task);
        executor.execute(task);
    }

    @Override
    public void onDestroy() {
        executor.shutdownNow();
        super.onDestroy();
    }
}

/*
 * Runnable posted by the manager's Wi-Fi receiver that drains failedTasks. Each entry is reset to
 * status 1, passed to handleTask and removed through the iterator, so each failed entry is retried
 * once per run. The map itself is the lock, so other code touching failedTasks must synchronize on
 * it.
 */
package app.download;

import android.util.Log;

import java.util.Iterator;
import java.util.Map;

import app.task.CachedEntry;

public final class RetryDownloadTask implements Runnable {
    public final ApkDownloadManager manager;

    public RetryDownloadTask(ApkDownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // A null map means nothing has been recorded as failed yet.
        if (manager.failedTasks == null) return;

        synchronized (manager.failedTasks) {
            Iterator<Map.Entry<String, CachedEntry>> iterator = manager.failedTasks.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, CachedEntry> entry = iterator.next();
                CachedEntry taskData = entry.getValue();
                ApkDownloadManager currentInstance = ApkDownloadManager.instance;
                Log.i("OooO0O0", "(" + taskData.title + ") retry to download");
                taskData.status = 1;
                manager.handleTask(taskData);
                iterator.remove();
            }
        }
    }
}

/*
 * Each DownloadTask reports through these methods, and every status change is written into the
 * CachedEntry itself: 2 on start, 3 on pause, 4 on error and 5 on finish. The three end paths
 * follow one order. They set the status and drop the entry from downloadingTasks and
 * downloadCallbacks. They then record the entry where that path needs it, and finally call
 * dispatchDownloads followed by stopServiceIfIdle. Progress updates only touch the notification
 * and leave the maps alone.
 */
package app.download;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.concurrent.ConcurrentHashMap;

import app.task.CachedEntry;
import app.task.DownloadTask;
import notification.NotificationHelper;

/**
 * The manager's side of one running download: keeps the notification in step, moves the entry out
 * of downloadingTasks when the run ends (finished, paused or failed), opens the installer for a
 * finished apk and starts the next waiting download.
 */
public final class ManagerCallback implements DownloadTask.Callback {
    public final ApkDownloadManager manager;

    public ManagerCallback(ApkDownloadManager manager) {
        this.manager = manager;
    }

    /** Tells this app's receivers (offer tracking) about the download, as promptInstall does. */
    public final void announce(String action, CachedEntry info) {
        // The intent is limited to this app's package and sent through LocalBroadcastManager, so
        // only receivers registered in this process get it. offerId and clickId travel with it as
        // extras.
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setPackage(manager.context.getPackageName());
        intent.putExtra("receiver_extra_offer_id", info.offerId);
        intent.putExtra("receiver_extra_click_id", info.clickId);
        LocalBroadcastManager.getInstance(manager.context).sendBroadcast(intent);
    }

    @Override
    public void onDownloadStarted(CachedEntry info, long downloadedSize, long totalSize) {
        info.status = 2;
        NotificationHelper.getInstance(manager.context).updateProgress(info, downloadedSize, totalSize, false);
        announce("action_offer_download_start", info);
    }

    @Override
    public void onDownloadProgress(CachedEntry info, long downloadSize, long totalSize) {
        // A progress update changes neither the status nor any map. It only refreshes the
        // notification.
        NotificationHelper.getInstance(manager.context).updateProgress(info, downloadSize, totalSize, false);
    }

    @Override
    public void onDownloadPaused(CachedEntry info, long downloadSize) {
        info.status = 3;
        // Removing the entry by uniqueId from both maps frees its running slot before
        // dispatchDownloads looks for the next download.
        manager.downloadingTasks.remove(info.uniqueId);
        manager.downloadCallbacks.remove(info.uniqueId);
        // pausedTasks is created lazily and stays null until the first pause. failedTasks is
        // handled the same way below.
        if (manager.pausedTasks == null) {
            manager.pausedTasks = new ConcurrentHashMap<>();
        }
        manager.pausedTasks.put(info.uniqueId, info);
        manager.dispatchDownloads();
        manager.stopServiceIfIdle();
    }

    @Override
    public void onDownloadError(CachedEntry info, long downloadSize, long totalSize, int errorCode) {
        info.status = 4;
        manager.downloadingTasks.remove(info.uniqueId);
        manager.downloadCallbacks.remove(info.uniqueId);
        // Failed downloads are retried once Wi-Fi is back (RetryDownloadTask).
        if (manager.failedTasks == null) {
            manager.failedTasks = new ConcurrentHashMap<>();
        }
        manager.failedTasks.put(info.uniqueId, info);
        // The notification of a failed download is dismissed. The pause path does not dismiss it
        // here.
        NotificationHelper.getInstance(manager.context).dismiss(info);
        manager.dispatchDownloads();
        manager.stopServiceIfIdle();
    }

    @Override
    public void onDownloadFinished(CachedEntry info, String path) {
        info.status = 5;
        manager.downloadingTasks.remove(info.uniqueId);
        manager.downloadCallbacks.remove(info.uniqueId);
        // Reports 100 of 100, so the notification shows full progress whatever the real byte
        // counts were.
        NotificationHelper.getInstance(manager.context).updateProgress(info, 100L, 100L, false);
        announce("action_offer_download_end", info);
        manager.promptInstall(info);
        // As in the other end paths, the next download is dispatched before the idle check runs.
        manager.dispatchDownloads();
        manager.stopServiceIfIdle();
    }
}

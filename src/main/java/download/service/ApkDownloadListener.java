/*
 * Relays download lifecycle events from a task to the callback that ApkDownloadManager has
 * registered under the same entry id. The manager is looked up through the owning service's
 * application context on each event, and the event is dropped when no callback is registered.
 * Finish, error and pause events are terminal for this listener, so they first drop the entry's
 * DownloadListener from the service's OooO0o0 map. Start and progress events leave that map
 * untouched.
 */
package download.service;

import android.content.Context;

import com.anythink.china.common.service.ApkDownloadService;

import java.util.Map;

import app.download.ApkDownloadManager;

import app.install.model.DownloadListener;
import app.task.DownloadTask;
import app.task.CachedEntry;

public final class ApkDownloadListener implements DownloadTask.Callback {
    @Override
    public final void onDownloadFinished(CachedEntry info, String path) {
        // The map is read fresh from the service each time and may be null, so removal is guarded.
        // Keyed by uniqueId, it is cleared before the manager's callback runs, so that callback
        // already sees the entry gone.
        Map<String, DownloadListener> listeners = this.service.OooO0o0;
        if (listeners != null) {
            listeners.remove(info.uniqueId);
        }

        Context context = this.service.getApplicationContext();
        ApkDownloadManager manager = ApkDownloadManager.getInstance(context);
        // The callback is looked up per event rather than cached, so one registered or replaced
        // mid-download still receives later events.
        DownloadTask.Callback callback = manager.getDownloadCallback(info.uniqueId);
        if (callback != null) {
            callback.onDownloadFinished(info, path);
        }

    }

    @Override
    public final void onDownloadStarted(CachedEntry info, long downloadedSize, long totalSize) {
        Context context = this.service.getApplicationContext();
        ApkDownloadManager manager = ApkDownloadManager.getInstance(context);
        DownloadTask.Callback callback = manager.getDownloadCallback(info.uniqueId);
        if (callback != null) {
            callback.onDownloadStarted(info, downloadedSize, totalSize);
        }

    }

    @Override
    public final void onDownloadProgress(CachedEntry info, long downloadSize, long totalSize) {
        Context context = this.service.getApplicationContext();
        ApkDownloadManager manager = ApkDownloadManager.getInstance(context);
        DownloadTask.Callback callback = manager.getDownloadCallback(info.uniqueId);
        if (callback != null) {
            callback.onDownloadProgress(info, downloadSize, totalSize);
        }

    }

    @Override
    public final void onDownloadError(CachedEntry info, long downloadSize, long totalSize, int errorMsg) {
        Map<String, DownloadListener> listeners = this.service.OooO0o0;
        if (listeners != null) {
            listeners.remove(info.uniqueId);
        }

        Context context = this.service.getApplicationContext();
        ApkDownloadManager manager = ApkDownloadManager.getInstance(context);
        DownloadTask.Callback callback = manager.getDownloadCallback(info.uniqueId);
        if (callback != null) {
            callback.onDownloadError(info, downloadSize, totalSize, errorMsg);
        }

    }

    @Override
    public final void onDownloadPaused(CachedEntry info, long downloadSize) {
        Map<String, DownloadListener> listeners = this.service.OooO0o0;
        if (listeners != null) {
            listeners.remove(info.uniqueId);
        }

        Context context = this.service.getApplicationContext();
        ApkDownloadManager manager = ApkDownloadManager.getInstance(context);
        DownloadTask.Callback callback = manager.getDownloadCallback(info.uniqueId);
        if (callback != null) {
            callback.onDownloadPaused(info, downloadSize);
        }

    }

    /**
     * Owning service, giving both the listener map and the Context for the manager singleton.
     */
    public final ApkDownloadService service;

    public ApkDownloadListener(ApkDownloadService service) {
        super();
        this.service = service;
    }
}

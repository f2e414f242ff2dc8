/*
 * Downloads one APK on whatever thread runs it, streaming the response into a sibling ".tmp" file
 * and moving that onto the final path only after the whole body has been read, so an interrupted
 * run never leaves a partial file at the APK path. Progress and outcome go to callback, which may
 * be null and is checked before every call.
 */
package app.task;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.download.ApkDownloadManager;

/**
 * One APK download run: fetches the entry's URL into ApkDownloadManager.getApkPath(entry)
 * (through a ".tmp" file, renamed when complete) and reports to callback. The notification
 * buttons set paused/stopped, which ends the run with onDownloadPaused.
 */
public class DownloadTask implements Runnable {
    public final CachedEntry entry;
    public Callback callback;
    /**
     * Volatile because another thread sets these while run loops; they are checked only after each
     * read returns, so a stalled read can hold off the pause for up to the 20-second read timeout.
     */
    public volatile boolean stopped;
    public volatile boolean paused;

    public DownloadTask(CachedEntry entry) {
        this.entry = entry;
    }

    @Override
    public void run() {
        String path = ApkDownloadManager.getApkPath(entry);
        File target = new File(path);
        File tmp = new File(path + ".tmp");
        long done = 0;
        // Stays -1 if the run fails before headers arrive; getContentLength also gives -1 when the
        // server sends no length, and that is passed on as totalSize.
        long total = -1;
        HttpURLConnection connection = null;
        try {
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            connection = (HttpURLConnection) new URL(entry.url).openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            int code = connection.getResponseCode();
            // Any status but 200 is reported with that status as errorCode, before any file is
            // written.
            if (code != HttpURLConnection.HTTP_OK) {
                if (callback != null) callback.onDownloadError(entry, 0, 0, code);
                return;
            }
            total = connection.getContentLength();
            if (callback != null) callback.onDownloadStarted(entry, 0, total);
            try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(tmp)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    // The chunk just read is dropped and the partial .tmp stays; a later run opens
                    // tmp without append, so it starts again from byte zero.
                    if (paused || stopped) {
                        if (callback != null) callback.onDownloadPaused(entry, done);
                        return;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    if (callback != null) callback.onDownloadProgress(entry, done, total);
                }
            }
            // renameTo may fail onto an existing file, so an older APK is deleted first.
            if (target.exists()) {
                target.delete();
            }
            // -1 is the errorCode for failures with no HTTP status: a failed rename or any
            // exception.
            if (!tmp.renameTo(target)) {
                if (callback != null) callback.onDownloadError(entry, done, total, -1);
                return;
            }
            if (callback != null) callback.onDownloadFinished(entry, path);
        } catch (Exception e) {
            if (callback != null) callback.onDownloadError(entry, done, total, -1);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public interface Callback {
        void onDownloadStarted(CachedEntry info, long downloadedSize, long totalSize);

        void onDownloadProgress(CachedEntry info, long downloadSize, long totalSize);

        void onDownloadPaused(CachedEntry info, long downloadSize);

        void onDownloadError(CachedEntry info, long downloadSize, long totalSize, int errorCode);

        void onDownloadFinished(CachedEntry info, String path);
    }
}

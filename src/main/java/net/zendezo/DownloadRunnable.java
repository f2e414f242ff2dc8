/*
 * Performs a task's HTTP request on a timed-task thread, following 302 redirects by hand, and
 * routes the outcome back into the task. On success it calls saveStream and then decodeAndCache;
 * on any failure it calls notifyResult with code -10000. Wall-clock and elapsed start and end
 * times are recorded on the task around the transfer.
 */
package net.zendezo;

import android.os.SystemClock;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.apache.http.conn.ConnectTimeoutException;

import ads.task.TimedTask;

/**
 * 下载线程.
 */
public final class DownloadRunnable extends TimedTask {
    private final BaseDownloadTask task;

    public DownloadRunnable(BaseDownloadTask task) {
        this.task = task;
    }

    @Override
    public final void perform() {
        try {
            downloadUrl(task.url);
        } catch (OutOfMemoryError | StackOverflowError e) {
            // The collector is hinted after memory or stack exhaustion, before the failure is
            // reported.
            System.gc();
            task.notifyResult("-10000", e.getMessage());
        } catch (Exception e) {
            task.notifyResult("-10000", e.getMessage());
        }
    }

    public final void downloadUrl(String url) {
        HttpURLConnection connection = null;

        try {
            // Start times are overwritten on each recursive redirect call, so they measure from
            // the last hop.
            task.startTimeMillis = System.currentTimeMillis();
            task.startElapsed = SystemClock.elapsedRealtime();
            URL networkUrl = new URL(url);
            connection = (HttpURLConnection) networkUrl.openConnection();
            // Redirects are handled below instead, so only a 302 is followed; 301 and other codes
            // fall into the failure branch.
            connection.setInstanceFollowRedirects(false);
            // Connecting and each read are bounded, at 60 s each.
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
            connection.connect();

            final int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                task.contentLength = connection.getContentLength();
                final InputStream inputStream = connection.getInputStream();
                // saveStream consumes the body. The stream is closed afterwards, and end times are
                // stamped before decoding, so they exclude decode time.
                final boolean success = task.saveStream(inputStream);
                if (inputStream != null) inputStream.close();
                task.endTimeMillis = System.currentTimeMillis();
                task.endElapsed = SystemClock.elapsedRealtime();

                if (success) {
                    task.decodeAndCache();
                } else {
                    task.notifyResult("-10000", "Save fail!");
                }

            } else if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                // 手动跟随302跳转
                String newUrl = connection.getHeaderField("Location");
                if (newUrl != null) {
                    String absUrl = newUrl.startsWith("http") ? newUrl : new URL(networkUrl, newUrl).toString();
                    downloadUrl(absUrl);
                }
            } else {
                task.notifyResult("-10000", connection.getResponseMessage());
            }
        } catch (SocketTimeoutException | ConnectTimeoutException e) {
            task.notifyResult("-10000", e.getMessage());
        } catch (OutOfMemoryError e) {
            System.gc();
            task.notifyResult("-10000", e.getMessage());
        } catch (StackOverflowError e) {
            System.gc();
            task.notifyResult("-10000", e.getMessage());
        } catch (Error e) {
            System.gc();
            task.notifyResult("-10000", e.getMessage());
        } catch (Exception e) {
            task.notifyResult("-10000", e.getMessage());
        } finally {
            // Each call disconnects its own connection, including after a recursive redirect call
            // has returned.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

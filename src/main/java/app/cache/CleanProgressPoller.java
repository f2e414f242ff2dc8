/*
 * Polls shared scan-state objects on ActivityCallback, reporting progress every 50 ms until the
 * picture, document, emoji and video scans are all marked finished, then reports once more and
 * returns. It blocks its thread for the whole scan.
 */
package app.cache;

import android.os.SystemClock;

/**
 * 进度管理
 */
public class CleanProgressPoller implements Runnable {

    public final ActivityCallback manager;

    public CleanProgressPoller(ActivityCallback activityCallback) {
        this.manager = activityCallback;
    }

    @Override
    public void run() {
        while (true) {
            // 扫描未完成时每隔 50ms 通知一次进度
            if (!ActivityCallback.picInfo.isFinished() || !ActivityCallback.docInfo.isFinished()
                    || !ActivityCallback.emojiInfo.isFinished() || !ActivityCallback.videoInfo.isFinished()) {
                SystemClock.sleep(50);
                // The listener is reread on each pass, so it may be set or cleared while polling
                // runs; a null listener just skips that report.
                ActivityCallback.ProgressListener listener = this.manager.progressListener;
                if (listener != null) {
                    listener.onProgress();
                }
                continue;
            }
            ActivityCallback.ProgressListener listener = this.manager.progressListener;
            if (listener != null) {
                listener.onProgress();
            }
            return;
        }
    }
}

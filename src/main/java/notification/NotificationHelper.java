/*
 * A process-wide singleton that posts one notification per download. Every change goes through
 * updateProgress, which builds a new notification under idOf(entry), so each update replaces the
 * previous one. enqueue starts a download at 0 of 100 with an indeterminate bar. dismiss and clear
 * both cancel by the same id.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.task.CachedEntry;

/**
 * The download notification of each APK download, id = uniqueId's hash: progress while it
 * runs, "complete" at the end; dismiss/clear/cancel remove it.
 */
public class NotificationHelper {
    public static final String CHANNEL_ID = "apk_download";
    public static NotificationHelper instance;
    public final Context context;
    public final NotificationManager manager;

    public NotificationHelper(Context context) {
        // Keeping the application context stops the singleton from holding a caller's activity.
        this.context = context.getApplicationContext();
        this.manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26 && manager != null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Download", NotificationManager.IMPORTANCE_LOW));
        }
    }

    public static synchronized NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    public static int idOf(CachedEntry entry) {
        // Every entry with a null uniqueId shares id 0, and two ids with equal hashes do too, so
        // their notifications replace each other.
        return entry.uniqueId != null ? entry.uniqueId.hashCode() : 0;
    }

    public void enqueue(CachedEntry entry) {
        // Shows "0%" with an indeterminate bar until real byte counts arrive through update.
        updateProgress(entry, 0L, 100L, true);
    }

    public void update(CachedEntry entry, long done, long total, boolean indeterminate) {
        updateProgress(entry, done, total, indeterminate);
    }

    public void updateProgress(CachedEntry entry, long done, long total, boolean indeterminate) {
        if (manager == null || entry == null) {
            return;
        }
        // 512 done of 2048 gives 25. A total of 0 or less gives 0, which avoids dividing by zero.
        int percent = total > 0 ? (int) (done * 100 / total) : 0;
        // The text switches to "100%" once done reaches the total. For example, 2100 of 2048 shows
        // "100%" even though percent works out to 102.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(entry.title)
                .setContentText(total > 0 && done >= total ? "100%" : percent + "%")
                .setOnlyAlertOnce(true)
                .setProgress(100, percent, indeterminate);
        // Posting again under the same id replaces the earlier notification. setOnlyAlertOnce
        // keeps these repeated updates silent.
        manager.notify(idOf(entry), builder.build());
    }

    public void dismiss(CachedEntry entry) {
        if (entry != null) {
            cancel(idOf(entry));
        }
    }

    public void clear(CachedEntry entry) {
        // Does the same as dismiss.
        dismiss(entry);
    }

    public void cancel(int id) {
        if (manager != null) {
            manager.cancel(id);
        }
    }
}

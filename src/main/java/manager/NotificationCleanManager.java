/*
 * A process-wide singleton that keeps intercepted notifications in a copy-on-write list, so
 * iterating never throws while another thread changes it. open sends the user to the detail screen
 * when notification access is granted and to the guide otherwise. createForegroundNotification
 * builds an ongoing notification that summarises the list; tapping it sends ACTION_CLEAN to the
 * clean service. release cancels that notification by FOREGROUND_ID, and clearAll empties the list
 * without touching what is posted.
 */
package manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.solroto.clean.R;
import com.solroto.clean.tool.notify.activity.NotifyCleanDetailActivity;
import com.solroto.clean.tool.notify.activity.NotifyCleanGuideActivity;
import com.solroto.clean.tool.notify.bean.NotificationInfo;
import com.solroto.clean.tool.notify.service.NotificationCleanService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 通知栏清理：保存被拦截的通知，提供常驻提示通知与入口
 */
public final class NotificationCleanManager {
    public static final String CHANNEL_ID = "notify_clean";
    public static final int FOREGROUND_ID = 2;
    /**
     * Empty until createForegroundNotification runs, then the service's package name.
     */
    public static String ownPackage = "";
    private static NotificationCleanManager instance;

    public final List<NotificationInfo> notifications = new CopyOnWriteArrayList<>();
    /**
     * volatile makes a value written on one thread visible to others; this class never reads it.
     */
    public volatile boolean bound;

    public static synchronized NotificationCleanManager getInstance() {
        if (instance == null) {
            instance = new NotificationCleanManager();
        }
        return instance;
    }

    /**
     * 入口：已授权通知使用权时打开拦截列表，否则打开引导页
     */
    public static void open(Context context) {
        if (context == null) {
            return;
        }
        Class<?> target = isListenerEnabled(context) ? NotifyCleanDetailActivity.class : NotifyCleanGuideActivity.class;
        Intent intent = new Intent(context, target);
        // Starting an activity from a non-activity context requires NEW_TASK, or startActivity
        // throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static boolean isListenerEnabled(Context context) {
        // Notification access counts as granted only when this app's own package is among the
        // enabled listener packages.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public Notification createForegroundNotification(Service service) {
        ownPackage = service.getPackageName();
        int size = notifications.size();
        // An empty list gives null rather than a notification, so callers must check before
        // posting it.
        if (size <= 0) {
            return null;
        }
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(service);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (manager != null) {
                // Creating a channel with an id that already exists does not add a second channel,
                // so repeating this on each build is harmless.
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notification clean", NotificationManager.IMPORTANCE_LOW));
            }
            builder.setChannelId(CHANNEL_ID);
        }
        Intent intent = new Intent(service, NotificationCleanService.class);
        intent.setAction(NotificationCleanService.ACTION_CLEAN);
        // FLAG_UPDATE_CURRENT reuses the single PendingIntent for request code FOREGROUND_ID.
        // FLAG_IMMUTABLE is added from API 23 because newer platforms require a mutability flag.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        PendingIntent pendingIntent = PendingIntent.getService(service, FOREGROUND_ID, intent, flags);
        // With three stored items the title reads "3 notifications intercepted" and the text is
        // the first item's title. String.valueOf turns a null title into "null".
        return builder.setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(size + " notifications intercepted")
                .setContentText(String.valueOf(notifications.get(0).title))
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .build();
    }

    /**
     * 同类消息的标题去掉数字后作为归类的 key
     */
    public String extractKey(String title) {
        if (title == null) {
            return "";
        }
        // Every run of digits is removed, then the ends are trimmed. "5 new messages" becomes "new
        // messages", and "A1B2" becomes "AB"; spaces inside the title stay.
        return title.replaceAll("[0-9]+", "").trim();
    }

    public void clearAll() {
        // Only the stored list is emptied; a posted summary stays until release cancels it.
        notifications.clear();
    }

    public void release(Service service) {
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Cancels the summary notification only; the stored list is left unchanged.
            manager.cancel(FOREGROUND_ID);
        }
    }
}

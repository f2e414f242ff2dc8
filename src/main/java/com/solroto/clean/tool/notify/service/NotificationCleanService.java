/*
 * Listens to the status bar and turns clearable notifications from other apps into
 * NotificationInfo records. It cancels each source and keeps the records newest first in
 * NotificationCleanManager's shared list, posting an EmptyBean on EventBus after changes. While
 * that list is non-empty, the service shows its own notification with id 2 through
 * startForeground. When a fixed package's id-2 notification is removed, the list is cleared and
 * the foreground state dropped. The first connect, or the first post before it, loads every active
 * notification once. onStartCommand handles two actions that open the detail screen and one that
 * refreshes the foreground notification, which BooleanParam events also trigger.
 */
package com.solroto.clean.tool.notify.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;

import com.solroto.clean.tool.notify.activity.NotifyCleanDetailActivity;
import com.solroto.clean.tool.notify.activity.NotifyCleanGuideActivity;
import com.solroto.clean.tool.notify.bean.NotificationInfo;
import com.solroto.clean.ui.main.bean.InstalledApp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.util.StringDecoder;

import app.model2.EmptyBean;
import app.model2.BooleanParam;

import manager.NotificationCleanManager;

import app.util2.AppUtils;
import app.util2.InstalledAppCache;
import app.util2.ProcessUtils;

import app.clean.anim.PrefsHelper;

import app.model4.ItemInfo;

/**
 * 获取通知栏信息服务
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class NotificationCleanService extends NotificationListenerService {

    /**
     * Static, so it outlives one instance. It is set after the full load on connect or first post
     * and reset in onUnbind, so the next post after a rebind reloads all active notifications.
     */
    public static boolean listenerConnected = false;
    /**
     * Intent actions compared in onStartCommand.
     */
    public static final String ACTION_CLEAN = StringDecoder.decode("");
    public static final String ACTION_CLEAN_ALT = StringDecoder.decode("");
    public static final String ACTION_START_FOREGROUND = StringDecoder.decode("");
    /**
     * Group names whose notifications parseNotification always skips.
     */
    public static final String GROUP_SUMMARY = StringDecoder.decode("");
    public static final String GROUP_IGNORED = StringDecoder.decode("");

    public NotificationCleanService() {
        new Handler();
    }

    /**
     * Returns null for anything not to be collected, and such notifications stay in place except
     * the fixed package's id-1 case below. A returned record has already had cancelNotification
     * called on its source. Checks run in this order: clearable, feature flag, extras, group,
     * fixed package, text, app name, whitelist.
     */
    public final NotificationInfo parseNotification(StatusBarNotification sbn) {
        // Ongoing or no-clear notifications report isClearable false and are never collected.
        if (sbn == null || !sbn.isClearable()) {
            return null;
        }

        // With the PrefsHelper flag off, nothing is parsed or cancelled.
        if (!PrefsHelper.isFlagEnabled()) {
            return null;
        }

        Notification notification = sbn.getNotification();
        if (notification == null) {
            return null;
        }

        Bundle extras = notification.extras;
        if (extras == null) {
            return null;
        }

        // 指定的挂起意图被激活的时会被执行，执行时是广播的形式
        PendingIntent intent = notification.contentIntent;

        String pkg = sbn.getPackageName();
        ConcurrentHashMap<String, InstalledApp> ramApps = InstalledAppCache.getInstalledApps();
        String group = notification.getGroup();
        if (!GROUP_SUMMARY.equals(group) && !GROUP_IGNORED.equals(group)) {

            // The notification is credited to the group's package when the group matches the
            // pattern, differs from the posting package, and is a package known to
            // InstalledAppCache. That package is then used for the app name, whitelist and stored
            // record, while the resource icon fallback still uses the posting package.
            if (!TextUtils.isEmpty(group) && group.matches(StringDecoder.decode(""))) {
                if (!group.equals(pkg)) {
                    if (ramApps.keySet().contains(group)) {
                        pkg = group;
                    }
                }
            }

            // Notifications from one fixed package are never collected. Its id-1 notification is
            // also cancelled, with any failure ignored.
            if (StringDecoder.decode("").equals(pkg)) {
                if (sbn.getId() == 1) {
                    try {
                        cancelNotification(sbn.getKey());
                    } catch (Throwable e)
                    {
                    }
                }
                return null;
            }

            CharSequence title = extras.getCharSequence(StringDecoder.decode(""), "");
            CharSequence content = extras.getCharSequence(StringDecoder.decode(""), "");

            // Only when both extras fields are empty is the content view scanned for text.
            boolean isFindTitle = TextUtils.isEmpty(title) && TextUtils.isEmpty(content);
            if (isFindTitle) {
                RemoteViews views = notification.contentView;

                ArrayList<String> titles;
                if (views == null) {
                    titles = null;
                } else {
                    titles = new ArrayList<>();

                    try {
                        // 从 RemoteViews 的反射动作中读取文本
                        Field field = views.getClass().getDeclaredField(StringDecoder.decode(""));
                        field.setAccessible(true);
                        ArrayList<Parcelable> actions = (ArrayList<Parcelable>) field.get(views);
                        for (Parcelable p : actions) {
                            Parcel parcel = Parcel.obtain();
                            p.writeToParcel(parcel, 0);
                            parcel.setDataPosition(0);

                            int tag = parcel.readInt();
                            if (tag != 2)
                            {
                                continue;
                            }

                            parcel.readInt();
                            String methodName = parcel.readString();
                            if (methodName == null) {continue;}

                            else if (methodName.equals(StringDecoder.decode("")))
                            {
                                parcel.readInt();

                                String title2 = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel).toString().trim();
                                titles.add(title2);
                            }

                            // 回收
                            parcel.recycle();
                        }
                    } catch (Throwable ignore) {

                    }
                }

                // The first two texts found become title and content. With fewer than two, or if
                // reflection fails part-way, the extras values stay.
                if (titles != null && titles.size() >= 2) {
                    title = titles.get(0);
                    content = titles.get(1);
                }
            }


            String appName = "";
            try {
                PackageManager pm = getPackageManager();
                // A package that cannot be resolved leaves appName empty.
                appName = pm.getApplicationLabel(pm.getApplicationInfo(pkg, PackageManager.GET_META_DATA)).toString();
            } catch (Throwable tr) {

            }

            // An empty title falls back to the app name; with neither there is nothing to show, so
            // the notification is skipped.
            if (TextUtils.isEmpty(title)) {
                if (TextUtils.isEmpty(appName)) {
                    return null;
                } else {
                    title = appName;
                }
            }

            // Checked after the possible group rewrite, so the whitelist applies to the credited
            // package. Whitelisted notifications return before cancelling and stay in the status
            // bar.
            Set<String> whitePkgs = PrefsHelper.getWords();
            if (whitePkgs.contains(pkg)) {
                return null;
            }

            NotificationInfo info = new NotificationInfo();
            info.pkg = pkg;
            info.title = title;
            info.content = content;
            info.intent = intent;
            info.time = sbn.getPostTime();
            info.appName = appName;

            try {
                Parcelable parcelable = extras.getParcelable(StringDecoder.decode(""));
                Bitmap icon1 = null;
                if (parcelable instanceof Bitmap) {
                    icon1 = (Bitmap) parcelable;
                }

                // Icons are tried in order: the app icon from AppUtils, then the bitmap in extras,
                // then a drawable resource of the posting package by id. An id of 0, or a drawable
                // that is not a BitmapDrawable, throws inside the inner try. The icon then stays
                // null and NotifyCleanAdapter shows its fallback image.
                Bitmap icon2 = AppUtils.getAppIcon(this, info.pkg);
                if (icon2 != null) {
                    info.icon = icon2;
                } else if (icon1 != null) {
                    info.icon = icon1;
                } else {
                    int resId = extras.getInt(StringDecoder.decode(""), 0);
                    String pkg2 = sbn.getPackageName();
                    Bitmap bitmap = null;
                    try {
                        Context context = createPackageContext(pkg2, 0);
                        Resources resources = context.getResources();
                        Drawable drawable = resources.getDrawable(resId);
                        if (drawable != null) {
                            bitmap = ((BitmapDrawable) drawable).getBitmap();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    info.icon = bitmap;
                }
            } catch (Throwable ignore) {
            }

            try {
                // Removes the source from the status bar; the record is returned even if
                // cancelling fails.
                cancelNotification(sbn.getKey());
            } catch (Throwable tr) {
            }
            return info;
        }
        return null;
    }

    /**
     * Parses every active notification, which cancels each collected one, and appends the results
     * to the manager list. An EmptyBean is posted only if something was added. The foreground
     * notification is refreshed whenever the list is non-empty, including records kept from
     * earlier calls. Any failure ends the load silently.
     */
    public void loadActiveNotifications() {
        try {
            StatusBarNotification[] statusBarNotifications = getActiveNotifications();
            final ArrayList<NotificationInfo> notifications = new ArrayList<>();
            if (statusBarNotifications != null) {
                for (int i = 0; i < statusBarNotifications.length; i++) {
                    NotificationInfo info = parseNotification(statusBarNotifications[i]);
                    if (info != null) {
                        notifications.add(info);
                    }
                }
            }

            NotificationCleanManager manager = NotificationCleanManager.getInstance();
            // Throws if there is no manager instance, and the catch below swallows it.
            Objects.requireNonNull(manager);
            if (notifications.size() > 0) {
                manager.notifications.addAll(notifications);

                EventBus.getDefault().post(new EmptyBean());
            }

            int size = NotificationCleanManager.getInstance().notifications.size();
            if (size > 0) {
                Notification fgn = NotificationCleanManager.getInstance().createForegroundNotification(this);
                if (fgn != null) {
                    // Id 2 is the same id onNotificationRemoved watches for.
                    startForeground(2, fgn);
                }
            }
        } catch (Throwable tr) {

        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Records the bind in the manager; onUnbind clears it.
        NotificationCleanManager.getInstance().bound = true;
        return super.onBind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registration lets onEventMainThread receive BooleanParam events; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onListenerConnected() {
        // The flag is set after the load, so onNotificationPosted does not start a second load
        // once connected.
        loadActiveNotifications();
        listenerConnected = true;
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent, as on a sticky restart, does nothing and still returns START_STICKY.
        if (intent != null) {
            final String action = intent.getAction();
            // Both clean actions run the same steps: call ProcessUtils.invokeServiceMethod, then
            // open the detail screen. If the guide or detail activity is already on top, it
            // returns START_NOT_STICKY instead.
            if (ACTION_CLEAN.equals(action)) {
                ProcessUtils.invokeServiceMethod(this);

                String activityClsName = ProcessUtils.getTopActivityName(this);
                if (NotifyCleanGuideActivity.class.getName().equals(activityClsName)
                        || NotifyCleanDetailActivity.class.getName().equals(activityClsName)) {
                    return START_NOT_STICKY;
                }

                NotifyCleanDetailActivity.startNotificationCleanActivity(this);
            } else if (ACTION_CLEAN_ALT.equals(action)) {
                ProcessUtils.invokeServiceMethod(this);

                String activityClsName = ProcessUtils.getTopActivityName(this);
                if (NotifyCleanGuideActivity.class.getName().equals(activityClsName)
                        || NotifyCleanDetailActivity.class.getName().equals(activityClsName)) {
                    return START_NOT_STICKY;
                }

                NotifyCleanDetailActivity.startNotificationCleanActivity(this);
            } else if (ACTION_START_FOREGROUND.equals(action)) {
                // With stored records, the foreground notification is refreshed and an ItemInfo is
                // posted. Its count is 2 for more than five records and 0 otherwise, e.g. 6
                // records give 2 and 5 give 0. An empty list removes the foreground notification
                // instead.
                int size = NotificationCleanManager.getInstance().notifications.size();
                if (size > 0) {
                    Notification fgn = NotificationCleanManager.getInstance().createForegroundNotification(this);
                    if (fgn != null) {
                        startForeground(2, fgn);
                    }

                    ItemInfo info = new ItemInfo();
                    info.type = StringDecoder.decode("");
                    if (size > 5) {
                        info.count = 2;
                    } else {
                        info.count = 0;
                    }
                    EventBus.getDefault().post(info);
                } else {
                    stopForeground(true);
                }
            }
        }

        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Resets the shared flags so a later bind or post reloads all active notifications, then
        // passes this service to the manager's release.
        listenerConnected = false;
        NotificationCleanManager.getInstance().bound = false;

        NotificationCleanManager.getInstance().release(this);

        return super.onUnbind(intent);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Handles posts that arrive before onListenerConnected has run or after onUnbind reset the
        // flag.
        if (!listenerConnected) {
            loadActiveNotifications();

            listenerConnected = true;
        }

        NotificationInfo info = parseNotification(sbn);

        if (info == null) {
            return;
        }
        NotificationCleanManager manager = NotificationCleanManager.getInstance();
        Objects.requireNonNull(manager);
        // Inserted at index 0, so the list stays newest first.
        manager.notifications.add(0, info);

        // Applies to records from the manager's own package. Every stored record from that package
        // whose title gives the same extracted key gets the new PendingIntent, so tapping an older
        // one fires the newest. The new record at index 0 is among them and keeps its own intent.
        if (info.intent != null && info.title != null) {
            final String pkg = info.pkg;

            if (NotificationCleanManager.ownPackage.equals(pkg)) {
                String newsKey = manager.extractKey(info.title.toString());
                if (!TextUtils.isEmpty(newsKey)) {
                    PendingIntent intent = info.intent;
                    for (int i = 0; i < manager.notifications.size(); i++) {
                        NotificationInfo mes = manager.notifications.get(i);
                        if (mes == null) {
                            continue;
                        }
                        String pkg2 = mes.pkg;
                        if (NotificationCleanManager.ownPackage.equals(pkg2)) {
                            if (!TextUtils.isEmpty(mes.title)) {
                                String mesKey = manager.extractKey(mes.title.toString());
                                if (newsKey.equals(mesKey)) {
                                    // 将同类旧消息的点击事件替换为当前新消息的点击事件
                                    mes.intent = intent;
                                }
                            }
                        }
                    }
                }
            }
        }

        EventBus.getDefault().post(new EmptyBean());


        // Raised again after each collected notification while the service keeps running.
        Notification fgn = NotificationCleanManager.getInstance().createForegroundNotification(this);
        if (fgn != null) {
            startForeground(2, fgn);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        if (sbn == null) {
            return;
        }

        final String pkg = sbn.getPackageName();
        // Only the id-2 notification from a fixed package matters. Removal of anything else,
        // including the sources cancelled by parseNotification, is ignored.
        if (!StringDecoder.decode("").equals(pkg)) {
            return;
        }
        int id = sbn.getId();
        if (id != 2) {
            return;
        }

        int size = NotificationCleanManager.getInstance().notifications.size();
        // With nothing stored there is nothing to clear, so no event is posted.
        if (size <= 0) {
            return;
        }
        NotificationCleanManager.getInstance().clearAll();

        stopForeground(true);
        EmptyBean event = new EmptyBean();
        EventBus.getDefault().post(event);

    }

    @Subscribe
    public void onEventMainThread(BooleanParam evt) {
        Intent intent = new Intent(ACTION_START_FOREGROUND);
        onStartCommand(intent, 0, 0);
    }
}

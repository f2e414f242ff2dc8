/*
 * Checks that, once the notification listener connects, it cancels the clearable notifications of
 * other apps, keeps ongoing ones and lists the cancelled ones in NotificationCleanManager.
 * install() registers a fake package with the shadow package manager and returns a notification
 * builder for it. The service is built by Robolectric and given active notifications through its
 * shadow before onListenerConnected is called. Setup empties the prefs, the installed-app cache
 * and the manager's shared list so that state from earlier tests cannot leak in.
 */
package com.solroto.clean.tool.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.service.notification.StatusBarNotification;

import com.solroto.clean.tool.notify.bean.NotificationInfo;
import com.solroto.clean.tool.notify.service.NotificationCleanService;

import manager.NotificationCleanManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationListenerService;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationCleanTest {

    @Before
    public void startProviders() {
        testing.Host.attachProviders();
        // a fresh install: the prefs (Booster keeps them per name across tests), the installed-app cache and the
        // listed notifications start empty
        app.clean.anim.PrefsHelper.prefs = null;
        // commit() writes synchronously, so the cleared prefs are in place before the test starts.
        app.net2.AppUtils.getPreferences(RuntimeEnvironment.getApplication(), null).edit().clear().commit();
        app.util2.InstalledAppCache.installedApps.clear();
        NotificationCleanManager.getInstance().notifications.clear();
    }

    private static Notification.Builder install(Application app, String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // The label is the part after the last dot, so "com.example.news" gives "news", which is
        // the title checked below; a name with no dot keeps all of it, since lastIndexOf returns
        // -1.
        info.applicationInfo.nonLocalizedLabel = pkg.substring(pkg.lastIndexOf('.') + 1);
        shadowOf(app.getPackageManager()).installPackage(info);
        return new Notification.Builder(app, "test").setSmallIcon(android.R.drawable.stat_notify_chat);
    }

    @Test
    public void clearableNotificationsOfOtherAppsAreCancelledAndListed() {
        Application app = RuntimeEnvironment.getApplication();
        Notification news = install(app, "com.example.news").build();
        // setOngoing makes this notification one that cannot be cleared, so it must survive the
        // clean.
        Notification music = install(app, "com.example.music").setOngoing(true).build();
        // notification access granted: the host binds the listener and tells it it is connected
        NotificationCleanService service = Robolectric.buildService(NotificationCleanService.class).create().get();
        ShadowNotificationListenerService bar = Shadow.extract(service);
        bar.addActiveNotification("com.example.news", 1, news);
        bar.addActiveNotification("com.example.music", 2, music);
        service.onListenerConnected();
        ShadowLooper.idleMainLooper();

        // After connecting, only the ongoing notification is left among the shadow's active ones.
        StatusBarNotification[] left = service.getActiveNotifications();
        assertEquals("the ongoing one stays", 1, left.length);
        assertEquals("com.example.music", left[0].getPackageName());
        List<NotificationInfo> listed = NotificationCleanManager.getInstance().notifications;
        assertEquals(1, listed.size());
        assertEquals("news", listed.get(0).title.toString());
        // A non-null value means the service called startForeground with a notification.
        assertNotNull("the intercepted count is shown", shadowOf(service).getLastForegroundNotification());
    }
}

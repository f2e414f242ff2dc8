/*
 * Checks that tapping retry on a failed offer download restarts it through ApkDownloadService,
 * writes the APK and opens the package installer. The test seeds the manager's failed list with
 * one CachedEntry whose URL points at the stub server. It delivers the notification-click intent
 * with that entry's unique id and the FAIL status to the receiver. It then takes the service
 * intent the manager asked for and runs the service itself with Robolectric. Finally it polls for
 * the installer activity and checks the downloaded file and the server's single download.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.anythink.china.common.NotificationBroadcaseReceiver;
import com.anythink.china.common.service.ApkDownloadService;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.ConcurrentHashMap;

import ads.loader.SessionManager;
import app.task.CachedEntry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.AdServer;

/** Tapping "retry" on a failed offer download fetches the APK from the ad server and opens the installer. */
@RunWith(RobolectricTestRunner.class)
public class OfferApkDownloadTest {

    @After
    public void stopServer() {
        AdServer.stop();
    }

    @Test
    public void retryWritesTheApkAndStartsTheInstaller() throws Exception {
        // start returns the server's base URL, which builds the offer's URL below so the download
        // hits this server.
        String base = AdServer.start(18844);
        Application app = RuntimeEnvironment.getApplication();
        SessionManager.getInstance().init(app, "app_download", "key_download");
        ApkDownloadManager manager = ApkDownloadManager.getInstance(app);

        // the offer's first download failed and waits in the failed list with its notification
        CachedEntry offer = new CachedEntry();
        offer.uniqueId = "offer_dl";
        offer.title = "Offer";
        offer.url = base + "/offer.apk?oid=offer_dl";
        offer.packageName = "com.example.offer.dl";
        offer.offerId = "offer_dl";
        // A fresh map holds only this entry, keyed by uniqueId, the same value the tap intent
        // carries below.
        manager.failedTasks = new ConcurrentHashMap<>();
        manager.failedTasks.put(offer.uniqueId, offer);

        Intent tap = new Intent("anythink_action_notification_click");
        tap.putExtra("anythink_broadcast_receiver_extra_unique_id", offer.uniqueId);
        // The FAIL status marks the tap as one on a failed download, the case this test expects to
        // restart.
        tap.putExtra("anythink_broadcast_receiver_extra_request_status", "FAIL");
        new NotificationBroadcaseReceiver().onReceive(app, tap);

        // the system starts the download service the manager asked for
        Intent start = shadowOf(app).getNextStartedService();
        assertNotNull(start);
        assertEquals(ApkDownloadService.class.getName(), start.getComponent().getClassName());
        // Creates the service with the recorded intent and delivers one start with flags 0 and
        // start id 1.
        Robolectric.buildService(ApkDownloadService.class, start).create().startCommand(0, 1);

        Intent installer = null;
        // Up to 200 rounds of 50 ms (about 10 s); the loop stops at the first activity started.
        for (int i = 0; i < 200 && installer == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            installer = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the installer is opened", installer);
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        // The installer is asked to view the file as the APK MIME type.
        assertEquals("application/vnd.android.package-archive", installer.getType());

        File apk = new File(ApkDownloadManager.getApkPath(offer));
        assertTrue(apk.isFile());
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(apk)) {
            assertEquals(2, in.read(head));
        }
        // An APK is a ZIP archive, so a written file must begin with the ZIP signature letters P
        // and K.
        assertEquals('P', head[0]);
        assertEquals('K', head[1]);
        // One request only: the retry downloaded the file once.
        assertTrue(AdServer.hits("/offer.apk").size() == 1);
    }
}

/*
 * Checks that a tracking batch which cannot be sent is kept in the request database and replayed
 * after a connectivity change. The test points the ad server property at a port where nothing
 * listens, sends one impression through TkRequest and waits until the DAO returns a stored row for
 * the tracking path. It then starts the stub server on that same port and hands a
 * CONNECTIVITY_ACTION intent straight to NetworkChangeReceiver. It waits for one hit carrying the
 * offline flag and for the stored rows to be gone.
 */
package ad.bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

import ad.bidding2.AdInfo2;
import ad.bidding2.BidRequestReport;
import ad.bidding2.BidUnit;
import ads.loader.NetworkChangeReceiver;
import ads.loader.SessionManager;
import app.request.TkRequest;
import database.RequestInfoDao;
import database.StorageHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.AdServer;

/** A tracking batch that cannot be sent is stored and sent again once the network is back. */
@RunWith(RobolectricTestRunner.class)
public class RequestReplayTest {

    @After
    public void stopServer() {
        AdServer.stop();
    }

    private static List<AdInfo2> stored() {
        // Null, not an empty list, counts as "no rows" here: the test waits for non-null after the
        // failed send and for null after the replay.
        return RequestInfoDao.getInstance(StorageHelper.getInstance(SessionManager.getInstance().context)).queryRequests();
    }

    private static boolean waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms give up after about 10 s and return false, so the assertTrue message
        // names what never happened.
        for (int i = 0; i < 200; i++) {
            // Runs what the app posted to the main looper before each check, so results delivered
            // there become visible.
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    @Test
    public void failedTrackingBatchIsStoredAndReplayed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SessionManager.getInstance().init(app, "app_replay", "key_replay");
        // the ad server's address, with nothing listening there yet
        System.setProperty(AdServer.PROPERTY, "http://127.0.0.1:18842");
        List<BidRequestReport> batch = new ArrayList<>();
        BidRequestReport impression = new BidRequestReport();
        BidUnit unit = new BidUnit();
        unit.placementId = "placement_replay";
        unit.requestId = "request_replay";
        impression.bidInfo = unit;
        impression.adType = 4;
        batch.add(impression);
        // Nothing listens on the port yet, so this send fails, and that failure is what makes the
        // batch get stored.
        new TkRequest(app, 0, batch).load(0, null);

        assertTrue("the failed batch is stored", waitFor(() -> stored() != null));
        AdInfo2 row = stored().get(0);
        assertTrue(row.url.endsWith("/v1/open/tk"));

        // Same port as the property set above, so the replayed request reaches this server.
        AdServer.start(18842);
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is called directly with a bare intent; no system broadcast is sent.
        new NetworkChangeReceiver(SessionManager.getInstance()).onReceive(app, change);

        assertTrue("the stored batch reaches the server", waitFor(() -> !AdServer.hits("/v1/open/tk").isEmpty()));
        assertTrue("marked as an offline replay", AdServer.hits("/v1/open/tk").get(0).body.contains("\"ofl\":1"));
        assertTrue("sent rows are removed", waitFor(() -> stored() == null));
        assertNull(stored());
        // Exactly one hit: the failed first attempt never reached the server, and the replay is
        // sent once.
        assertEquals(1, AdServer.hits("/v1/open/tk").size());
    }
}

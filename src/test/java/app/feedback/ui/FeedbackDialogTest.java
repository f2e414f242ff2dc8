/*
 * Two checks of FeedbackDialog. The first shows the dialog for an ad and an offer, clicks the
 * third option and polls the stub server's DA uploads until one holds the feedback report. About a
 * second in, it nudges the batched upload with a connectivity change, then checks the chosen tag
 * and the offer's title in the report. The second submits with no reason and no text. It checks
 * that the input's hint changes and that the dialog still shows after its close delay would have
 * passed.
 */
package app.feedback.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import ad.bidding2.ImpressionTracker;
import ad.bidding2.BidItem;
import ad.adx.cache.PreloadManager;
import ads.loader.NetworkChangeReceiver;
import ads.loader.SessionManager;
import stubs.server.AdServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The reason chosen in the ad feedback dialog is sent to the ad server. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackDialogTest {

    @After
    public void stopServer() {
        AdServer.stop();
    }

    /** The feedback reports the DA uploads carry: key 1004652, the chosen option's tag in msg3. */
    private static JSONObject sentReport() throws Exception {
        for (AdServer.Hit hit : AdServer.hits("/v1/open/da")) {
            // Each upload body is JSON whose "p" field is Base64 text; decoded and read as UTF-8,
            // it is a JSON object holding the report list.
            String params = new String(Base64.decode(new JSONObject(hit.body).getString("p"), Base64.DEFAULT), StandardCharsets.UTF_8);
            JSONArray reports = new JSONObject(params).optJSONArray("data");
            // optJSONArray gives null when "data" is absent, so the loop condition skips such
            // uploads instead of failing.
            for (int i = 0; reports != null && i < reports.length(); i++) {
                JSONObject report = reports.getJSONObject(i);
                // optString gives an empty string for a missing key, so reports without "key" are
                // skipped without an exception.
                if ("1004652".equals(report.optString("key"))) {
                    return report;
                }
            }
        }
        // Null while no upload holds the report yet; the test's loop keeps polling.
        return null;
    }

    @Test
    public void chosenReasonReachesTheServer() throws Exception {
        AdServer.start(18843);
        Application app = RuntimeEnvironment.getApplication();
        SessionManager.getInstance().init(app, "app_feedback", "key_feedback");
        // a report log left by another test in this JVM belongs to that test's app
        PreloadManager.instance = null;
        // setup() takes the activity through create, start and resume, so the dialog has a live
        // activity to show in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImpressionTracker ad = new ImpressionTracker();
        ad.requestId = "req_feedback";
        ad.placementId = "placement_feedback";
        BidItem offer = new BidItem();
        offer.title = "offer_feedback";

        FeedbackDialog dialog = new FeedbackDialog();
        dialog.show(activity, ad, offer, null);
        assertTrue(dialog.dialog.isShowing());
        // The third option, whose tag the report should carry as "3" in msg3.
        dialog.option3.performClick();

        // reports go out in batches (size from the app config); a network change sends what waits
        JSONObject report = null;
        for (int i = 0; i < 200 && report == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            // Round 20 is about one second into polling (20 × 50 ms), and the receiver is called
            // once, directly.
            if (i == 20) {
                new NetworkChangeReceiver(SessionManager.getInstance())
                        .onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            }
            report = sentReport();
        }
        assertTrue("the feedback report is uploaded", report != null);
        assertEquals("the third reason", "3", report.optString("msg3"));
        // unitid carries the offer's title, not the ad's placement or request id.
        assertEquals("about the offer shown", "offer_feedback", report.optString("unitid"));
    }

    @Test
    public void submittingNoReasonAndNoTextShowsTheHintAndSendsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FeedbackDialog dialog = new FeedbackDialog();
        // No server is started in this test; the checks rest on the dialog's own state.
        dialog.show(activity, new ImpressionTracker(), new BidItem(), null);
        dialog.submitView.performClick();
        assertEquals("请填写反馈内容", dialog.inputText.getHint().toString());
        // a submission would close the dialog 30 ms later
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue("nothing submitted", dialog.dialog.isShowing());
    }
}

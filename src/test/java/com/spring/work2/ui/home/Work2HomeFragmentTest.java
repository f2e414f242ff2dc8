/*
 * Drives the home tab of MainActivity against a local PacketApiServer: daily sign-in, the step
 * arc, and the wheel and scratch-card pages that reach the app through their WebView's JS bridge.
 * Every test starts from openHomeTab, which starts the server, launches MainActivity, waits for
 * the newcomer-reward dialog and the login, and only then takes the Work2HomeFragment. The helpers
 * chain together: open clicks a task button and builds the activity it started, pageCalls calls
 * the page's bridge as the page's script would, and watchTheVideo closes the ad laid over the page
 * before the reward. The assertions compare the server's user record with UserPrefs and the views.
 */
package com.spring.work2.ui.home;

import static app.coin.CoinTests.find;
import static app.coin.CoinTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.coin.CoinTests;
import app.coin.UserPrefs;

import com.solroto.app.ui.main.MainActivity;
import com.spring.work2.ui.dialog.WorkDailySignDialogFragment;
import com.spring.work2.ui.dialog.WorkNewerRewardDialogFragment;
import com.spring.work2.ui.dialog.WorkPrizeDialogFragment;
import com.spring.work2.ui.dialog.WorkSignSuccessDialogFragment;
import com.spring.work2.ui.h5.Work2PlateActivity;
import com.spring.work2.ui.h5.Work2ScratchActivity;

import java.lang.reflect.Method;
import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.solroto.widget.HalfCircleProgress;
import pedometer.DeviceScanTask;

import stubs.server.PacketApiServer;

@RunWith(RobolectricTestRunner.class)
public class Work2HomeFragmentTest {

    private PacketApiServer server;
    private MainActivity main;
    private Work2HomeFragment home;

    @Before
    public void openHomeTab() throws Exception {
        server = CoinTests.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the first start registers the device and offers the newcomer reward
        waitFor(() -> find(main, WorkNewerRewardDialogFragment.class) != null);
        // The tests read CoinTests.user(server) afterwards, so the login has to be seen on the
        // server before the fragment is taken.
        CoinTests.awaitLogin(server);
        home = find(main, Work2HomeFragment.class);
    }

    @Test
    public void signingInMarksTodayAndShowsTheSuccessDialog() throws Exception {
        // tvOk opens the daily sign dialog, and signNormal inside it performs the sign-in.
        home.getBinding().tvOk.performClick();
        waitFor(() -> find(main, WorkDailySignDialogFragment.class) != null);
        find(main, WorkDailySignDialogFragment.class).getBinding().signNormal.performClick();
        waitFor(() -> find(main, WorkSignSuccessDialogFragment.class) != null);
        WorkSignSuccessDialogFragment success = find(main, WorkSignSuccessDialogFragment.class);
        assertNotNull("the success dialog follows", success);
        PacketApiServer.User user = CoinTests.user(server);
        assertEquals(LocalDate.now(), user.lastSign);
        // On a fresh account one sign-in makes the total one day, and the device's cached balance
        // must equal the server's coins.
        assertEquals(1, UserPrefs.INSTANCE.getTotalSignDay());
        assertEquals(user.coins, UserPrefs.INSTANCE.getCoinBalance());
        // The count is padded with spaces on both sides so it cannot match inside a larger number
        // in the title.
        assertTrue(success.getBinding().tvTitle.getText().toString().contains(" " + user.coins + " "));
        // doubling by a reward video: with today's videos used up the app says so and plays none
        user.videosToday = server.videoLimit;
        // The balance is saved before the click so the check below can show that the refused
        // doubling paid nothing.
        int coins = user.coins;
        success.getBinding().groupDouble.performClick();
        waitFor(() -> "今日已达到观看视频上限".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("今日已达到观看视频上限", ShadowToast.getTextOfLatestToast());
        // On refusal the success dialog is dismissed as well as the toast shown.
        assertFalse(success.isAdded());
        assertEquals(coins, user.coins);
        // a second try the same day is told it is done (the button ignores clicks within 300 ms, wall clock)
        Thread.sleep(350);
        home.getBinding().tvOk.performClick();
        waitFor(() -> "您今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您今日已签到", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLaterStartOffersTheDailySignInOnceTheNewcomerRewardWasShown() throws Exception {
        // This second start reuses the state from openHomeTab, where the newcomer reward was
        // already shown, so the daily sign-in dialog comes first and the reward dialog does not
        // appear.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> find(again, WorkDailySignDialogFragment.class) != null);
        assertNotNull("the sign-in dialog follows at once", find(again, WorkDailySignDialogFragment.class));
        assertEquals(null, find(again, WorkNewerRewardDialogFragment.class));
    }

    /** The page's call through the JS bridge of the page's DWebView, as window._dsbridge.call(name, args). */
    private static String pageCalls(Activity page, String method, String args) throws Exception {
        ViewGroup container = page.findViewById(com.spring.work2.R.id.container);
        View webView = container.getChildAt(0);
        // Robolectric's WebView shadow keeps the objects registered as JavaScript interfaces; the
        // one named _dsbridge is the bridge the page calls into.
        Object bridge = shadowOf((android.webkit.WebView) webView).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        // The bridge's class need not be public, and reflective invocation of a public method on a
        // non-public class fails without setAccessible.
        call.setAccessible(true);
        // This is the bridge's synchronous answer; an asynchronous answer goes back to the page as
        // JavaScript calling the _dscbstub name given in args.
        return (String) call.invoke(bridge, method, args);
    }

    /** The X of the full-screen video ad the page plays before its reward (a placeholder laid over the page). */
    private static View adClose(Activity page) {
        ViewGroup content = page.findViewById(android.R.id.content);
        // The ad is taken to be the last child added to the content frame, laid over the page.
        View ad = content.getChildAt(content.getChildCount() - 1);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        ad.findViewsWithText(found, "X", View.FIND_VIEWS_WITH_TEXT);
        // Returning null when only the page is in the frame, or the top view has no X, keeps
        // watchTheVideo's waitFor polling.
        return content.getChildCount() > 1 && !found.isEmpty() ? found.get(0) : null;
    }

    private static void watchTheVideo(Activity page) throws Exception {
        waitFor(() -> adClose(page) != null);
        adClose(page).performClick();
    }

    /**
     * The started intent is checked for the expected class and then used to build the page, so the
     * page gets the extras the app sent.
     */
    private <T extends Activity> T open(View button, Class<T> page) {
        button.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(page.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(page, next).setup().get();
    }

    @Test
    public void theDaysTargetWalkedFillsTheWholeStepArc() {
        // Reporting the full daily target as the step count must make progressSweep equal
        // backgroundSweep; the looper is drained first so the update reaches the arc.
        DeviceScanTask.update(UserPrefs.INSTANCE.getTarget());
        ShadowLooper.idleMainLooper();
        HalfCircleProgress arc = home.getBinding().halfCircleProgress;
        assertEquals("the arc is full", arc.backgroundSweep, arc.progressSweep, 0f);
    }

    @Test
    public void aWheelSpinGrantsTheServersCoinsInThePrizeDialog() throws Exception {
        Work2PlateActivity wheel = open(home.getBinding().groupTaskInfo.tvPlateOk, Work2PlateActivity.class);
        // The page asks for its win dialog as the wheel's script would; the prize dialog appears
        // only after the ad is closed.
        pageCalls(wheel, "openWinDialog", "{\"data\":{\"extraFlag\":0,\"ruleType\":0},\"_dscbstub\":\"cb1\"}");
        watchTheVideo(wheel);
        waitFor(() -> find(wheel, WorkPrizeDialogFragment.class) != null);
        WorkPrizeDialogFragment prize = find(wheel, WorkPrizeDialogFragment.class);
        assertNotNull(prize);
        int coins = CoinTests.user(server).coins;
        assertTrue(coins > 0);
        // The dialog shows the server's coin total, and UserPrefs caches the same figure.
        assertEquals(String.valueOf(coins), prize.getBinding().tvReward.getText().toString());
        assertEquals(coins, UserPrefs.INSTANCE.getCoinBalance());
    }

    @Test
    public void aPagesPostWithoutDataIsSentAndAnswered() throws Exception {
        Work2PlateActivity wheel = open(home.getBinding().groupTaskInfo.tvPlateOk, Work2PlateActivity.class);
        // A POST with no body to the stub server's base address, read from the packet.api.base
        // system property; the synchronous answer must contain code 0.
        String call = pageCalls(wheel, "request", "{\"data\":{\"url\":\"" + System.getProperty("packet.api.base")
                + "\",\"method\":\"POST\"},\"_dscbstub\":\"cb1\"}");
        assertTrue(call, call.contains("\"code\":0"));
        android.webkit.WebView page = (android.webkit.WebView) ((ViewGroup) wheel.findViewById(com.spring.work2.R.id.container)).getChildAt(0);
        // The server's answer arrives later, as JavaScript evaluated on the page that calls the
        // cb1 stub.
        waitFor(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("cb1("));
        assertTrue("the server's answer reaches the page", String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("cb1("));
    }

    @Test
    public void aScratchCardPaysOnceAndItsSecondScratchIsRefused() throws Exception {
        Work2ScratchActivity scratch = open(home.getBinding().groupTaskInfo.tvScratchOk, Work2ScratchActivity.class);
        pageCalls(scratch, "openWinDialog", "{\"data\":{\"ruleType\":4},\"_dscbstub\":\"cb1\"}");
        watchTheVideo(scratch);
        waitFor(() -> find(scratch, WorkPrizeDialogFragment.class) != null);
        int coins = CoinTests.user(server).coins;
        assertTrue(coins > 0);
        assertEquals(String.valueOf(coins), find(scratch, WorkPrizeDialogFragment.class).getBinding().tvReward.getText().toString());
        // the same card again: the server pays nothing and the page is told the limit is reached
        pageCalls(scratch, "openWinDialog", "{\"data\":{\"ruleType\":4},\"_dscbstub\":\"cb2\"}");
        watchTheVideo(scratch);
        waitFor(() -> "您今日已达到金币领取上限".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您今日已达到金币领取上限", ShadowToast.getTextOfLatestToast());
        // The refused second scratch leaves the server's coin total where the first one put it.
        assertEquals(coins, CoinTests.user(server).coins);
    }
}

/*
 * Opens the security home fragment in a bare AppCompatActivity, clicks or navigates into each
 * tool, advances time, and checks the page the tool ends on and the time it stores. setUp replaces
 * Rx's computation scheduler with a TestScheduler and tearDown restores it; run moves that clock
 * and the main looper together, so timers on both sides fire in order. The clean part's
 * preferences are cleared before and after each test, so one test's stored time cannot satisfy
 * another's check.
 */
package com.solroto.clean.ui.securitycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.didiglobal.booster.instrument.ShadowSharedPreferences;
import com.solroto.clean.CleanModule;
import com.solroto.clean.R;
import com.solroto.clean.ui.accountdetection.AccountDetectionActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;
import com.solroto.clean.ui.softwarecheck.SoftwareCheckActivity;
import com.solroto.clean.ui.toolbox.CameraScanActivity;
import com.solroto.clean.ui.toolbox.PayEnvironmentActivity;
import com.solroto.clean.ui.toolbox.VirusLibraryUpdateActivity;
import com.solroto.clean.ui.toolbox.WiFiSecurityResultActivity;
import com.solroto.clean.ui.viruskilloverall.VirusKillOverallActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.navigation.AppNavigator;
import app.net2.AppUtils;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The security centre's tools, started as a user clicks them, run to their result pages. */
@RunWith(RobolectricTestRunner.class)
public class SecurityToolsTest {

    /**
     * A TestScheduler never moves on its own: only run advances it, so the tools' timers fire only
     * when a test says so.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        testing.Host.attachProviders();
        // the tools' timers run on Rx's computation scheduler: drive them by a test clock
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        testing.PlaceholderAnimation.install();
        // the clean part's preferences are kept in a process-wide cache: start each test without earlier runs' times
        AppUtils.getPreferences(CleanModule.getContext(), "").edit().clear().commit();
    }

    @After
    public void tearDown() {
        // Restores the default schedulers, so later test classes don't run their timers on this
        // clock.
        RxJavaPlugins.reset();
        // the stored time sits under the hidden (empty) key that other parts read as text: leave none behind
        AppUtils.getPreferences(CleanModule.getContext(), "").edit().clear().commit();
    }

    /**
     * Steps both clocks by 50 ms at a time, so work an Rx timer posts to the main thread runs in
     * the same step. A length that isn't a multiple of 50 is rounded up: 1530 runs 31 steps, 1550
     * ms.
     */
    private void run(long millis) {
        for (long t = 0; t < millis; t += 50) {
            clock.advanceTimeBy(50, TimeUnit.MILLISECONDS);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * commitNow attaches the fragment at once, and idling runs what it posted while starting, so
     * its views are ready to click.
     */
    private static AppCompatActivity securityCentre() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SecurityHomeFragment()).commitNow();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Consumes the next started intent, fails if there is none or it names another class, and
     * builds the page from that same intent so its extras carry over.
     */
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a page is opened", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static long storedTime() {
        // the tools store their time in the clean part's preferences (name and key are hidden strings)
        Object value = AppUtils.getPreferences(CleanModule.getContext(), "").getAll().get("");
        // A missing value or one of another type reads as 0, which fails the time check.
        return value instanceof Long ? (Long) value : 0L;
    }

    /**
     * started is taken before the tool runs, so a time stored during the run is never smaller; the
     * tool must also be finishing once its result page is opened.
     */
    private void assertResultPageAndTime(Activity tool, long started) {
        Intent result = shadowOf(tool).getNextStartedActivity();
        assertNotNull("the tool ends on its result page", result);
        assertEquals(NewCleanSecurityFinishPlusActivity.class.getName(), result.getComponent().getClassName());
        assertTrue("the run's time is stored", storedTime() >= started);
        assertTrue(tool.isFinishing());
    }

    @Test
    public void virusScanWalksTheFilesAndReachesItsResult() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        storage.mkdirs();
        File made = new File(storage, "holiday.jpg");
        // Fails if the file was already there.
        assertTrue(made.createNewFile());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(""); // the storage permissions the scan asks for (their names are hidden strings)
        AppCompatActivity centre = securityCentre();
        centre.findViewById(R.id.tv_kill).performClick();
        VirusKillOverallActivity scan = next(centre, VirusKillOverallActivity.class);
        // After 1.5 s the scan has reached the file made above and names it in its progress text.
        run(1500);
        TextView shown = scan.findViewById(R.id.tv_scanning_progress_file);
        assertTrue(shown.getText().toString(), shown.getText().toString().contains(made.getAbsolutePath()));
        // 17.5 s in all lets the scan finish and open its result page.
        run(16000);
        Intent result = shadowOf(scan).getNextStartedActivity();
        assertNotNull(result);
        assertEquals(NewCleanSecurityFinishPlusActivity.class.getName(), result.getComponent().getClassName());
    }

    @Test
    public void cameraCheckRunsToItsResult() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected, available Wi-Fi network with subtype 0, for checks that ask for one.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        AppCompatActivity centre = securityCentre();
        centre.findViewById(R.id.phone_check_view).performClick();
        long started = System.currentTimeMillis();
        CameraScanActivity check = next(centre, CameraScanActivity.class);
        run(7000);
        assertResultPageAndTime(check, started);
    }

    @Test
    public void aRecentWifiCheckOpensItsResultWhichARecreateKeepsSingle() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // the last Wi-Fi check ran just now (its preferences name and key are hidden strings)
        SharedPreferences prefs = ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), "", 0);
        // The current time marks a check that has only just run, so opening Wi-Fi security goes
        // straight to its result page.
        prefs.edit().putLong("", System.currentTimeMillis()).commit();
        AppCompatActivity centre = securityCentre();
        AppNavigator.Companion.openWifiSecurity(centre);
        Intent intent = shadowOf(centre).getNextStartedActivity();
        // the result page reads its texts under the same (hidden, so empty) key
        prefs.edit().remove("").commit();
        assertEquals(WiFiSecurityResultActivity.class.getName(), intent.getComponent().getClassName());
        // recreate destroys and rebuilds the page with its saved state, which must not add the
        // result fragment a second time.
        WiFiSecurityResultActivity result = Robolectric.buildActivity(WiFiSecurityResultActivity.class, intent)
                .setup().recreate().get();
        ShadowLooper.idleMainLooper();
        assertEquals("one result page", 1, result.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void virusLibraryUpdateRunsToItsResult() {
        long started = System.currentTimeMillis();
        // Built directly, with no click from the centre.
        VirusLibraryUpdateActivity update = Robolectric.buildActivity(VirusLibraryUpdateActivity.class).setup().get();
        run(6000);
        assertResultPageAndTime(update, started);
    }

    @Test
    public void accountCheckRunsToItsResult() {
        AppCompatActivity centre = securityCentre();
        long started = System.currentTimeMillis();
        AppNavigator.Companion.openAccountDetection(centre);
        AccountDetectionActivity check = next(centre, AccountDetectionActivity.class);
        run(12000);
        assertResultPageAndTime(check, started);
    }

    @Test
    public void paymentCheckRunsToItsResult() {
        AppCompatActivity centre = securityCentre();
        long started = System.currentTimeMillis();
        AppNavigator.Companion.openPayEnvironment(centre);
        PayEnvironmentActivity check = next(centre, PayEnvironmentActivity.class);
        run(12000);
        assertResultPageAndTime(check, started);
    }

    @Test
    public void softwareCheckRunsToItsResult() {
        AppCompatActivity centre = securityCentre();
        AppNavigator.Companion.openSoftwareCheck(centre);
        SoftwareCheckActivity check = next(centre, SoftwareCheckActivity.class);
        run(15000);
        // This check ends on the clean finish page, not the security one, and its stored time is
        // not checked.
        Intent result = shadowOf(check).getNextStartedActivity();
        assertNotNull("the check ends on the result page", result);
        assertEquals(NewCleanFinishPlusActivity.class.getName(), result.getComponent().getClassName());
    }
}

/*
 * Drives WiFiHomeFragment inside a bare AppCompatActivity under Robolectric, feeding it shadow
 * scan results and checking both the rows the list shows and what ends up configured on WifiUtil's
 * WifiManager. setUp seeds a three-network scan on the per-test WifiManager. openHome attaches the
 * fragment, hands that scan to WifiUtil's scan callback and lays out the list, so that rows and
 * row can read its children. Because WifiUtil's manager outlives a test, tests that inspect
 * configured networks clear it first, and the ones that add profiles clear it again in finally.
 * Password checks read back the double-quoted preSharedKey of the matching configuration.
 */
package cn.solroto.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import ads.config.WifiUtil;
import app.ui.click.NetworkMonitor;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiManager;
import org.robolectric.shadows.ShadowWifiInfo;

/** The Wi-Fi home: its list from a scan as the device reports it, connecting, the captive-portal check. */
@RunWith(RobolectricTestRunner.class)
public class WifiHomeTest {

    private Application app;
    /**
     * Per-test manager whose shadow carries the scan and the connection info; configured networks
     * are read through WifiUtil's process-wide manager instead.
     */
    private WifiManager wifiManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        testing.Host.attachProviders();
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        // Default scan: a WPA2 network at -45 dBm, a mixed WPA/WPA2 one at -70 and an open one at
        // -85, on channels 1, 6 and 11 (2412, 2437 and 2462 MHz).
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Home", "00:11:22:33:44:01", "[WPA2-PSK-CCMP][ESS]", -45, 2412),
                ShadowScanResult.newInstance("Cafe", "00:11:22:33:44:02", "[WPA-PSK-TKIP][WPA2-PSK-CCMP][ESS]", -70, 2437),
                ShadowScanResult.newInstance("Library", "00:11:22:33:44:03", "[ESS]", -85, 2462)));
    }

    private WiFiHomeFragment openHome() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WiFiHomeFragment home = new WiFiHomeFragment();
        // commitNow attaches the fragment synchronously, so its binding exists before the scan is
        // delivered.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        ShadowLooper.idleMainLooper();
        // the device reports its scan: what WifiUtil's receiver does on SCAN_RESULTS_AVAILABLE (WifiUtil is a
        // process-wide object, so its receiver belongs to the Application of the first test that used it)
        WifiUtil.INSTANCE.getScanResultsCallback().invoke(wifiManager.getScanResults());
        // Runs the adapter update posted by the scan callback before the list is measured.
        ShadowLooper.idleMainLooper();
        RecyclerView list = home.binding.wifiList;
        // A RecyclerView creates child views only on layout; without this measure and layout,
        // getChildCount is 0 and rows returns an empty list. The width is exact at 1080 and the
        // height goes up to 4000, so every row fits.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return home;
    }

    /**
     * Reads each laid-out row as "title subtitle", for example "Home WPA2 PSK". Children without a
     * tv_title view are skipped.
     */
    private static List<String> rows(WiFiHomeFragment home) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = home.binding.wifiList;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.tv_title);
            TextView subtitle = row.findViewById(R.id.tv_subtitle);
            if (title != null) {
                rows.add(title.getText() + " " + subtitle.getText());
            }
        }
        return rows;
    }

    /**
     * Returns the laid-out row whose title equals ssid, or fails the test with an AssertionError
     * when no such row is on screen.
     */
    private static View row(WiFiHomeFragment home, String ssid) {
        RecyclerView list = home.binding.wifiList;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null && ssid.contentEquals(title.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row for " + ssid);
    }

    /** The device's signal level from the RSSI (Robolectric's gives every network one level). */
    @Implements(WifiManager.class)
    public static class LevelFromRssi extends ShadowWifiManager {
        @Implementation
        protected static int calculateSignalLevel(int rssi, int numLevels) {
            // Maps -100 dBm to level 0 and -55 dBm to the top level, clamped at both ends. With
            // numLevels 5: -45 gives 55*4/45 = 4, -70 gives 120/45 = 2, -85 gives 60/45 = 1 and
            // -90 gives 40/45 = 0.
            return Math.max(0, Math.min(numLevels - 1, (rssi + 100) * (numLevels - 1) / 45));
        }
    }

    @Test
    @Config(shadows = LevelFromRssi.class)
    public void aScanListsTheConnectedNetworkFirstThenTheStrongestInThreeRows() {
        // connected to a weak open network; a fourth network collapses the list to three rows
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Library", "00:11:22:33:44:03", "[ESS]", -85, 2462),
                ShadowScanResult.newInstance("Cafe", "00:11:22:33:44:02", "[WPA-PSK-TKIP][WPA2-PSK-CCMP][ESS]", -70, 2437),
                ShadowScanResult.newInstance("Office", "00:11:22:33:44:04", "[ESS]", -90, 2412),
                ShadowScanResult.newInstance("Home", "00:11:22:33:44:01", "[WPA2-PSK-CCMP][ESS]", -45, 2412)));
        // Office is the connected SSID even though, at -90 dBm, it is the weakest network in the
        // scan.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Office");
        shadowOf(wifiManager).setConnectionInfo(info);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports the active network as connected Wi-Fi, alongside the connection info naming
        // Office.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // no network saved by an earlier test (WifiUtil's manager is process-wide)
        WifiManager shared = WifiUtil.INSTANCE.getWifiManager();
        shared.getConfiguredNetworks().forEach(saved -> shared.removeNetwork(saved.networkId));
        WiFiHomeFragment home = openHome();
        // Office leads because it is connected, then Home (-45) comes before Cafe (-70). Library
        // is not among the three rows shown. The second word is the security label taken from the
        // capabilities string.
        assertEquals(Arrays.asList("Office NONE", "Home WPA2 PSK", "Cafe WPA/WPA2 PSK"), rows(home));
    }

    @Test
    public void aNetworkLostAndBackWithinTheDelayLeavesTheHomesStateAsItWas() {
        openHome();
        NetworkMonitor monitor = NetworkMonitor.instance;
        // Sets a known starting state, since NetworkMonitor.instance persists between tests.
        monitor.state = network.NetworkType.WIFI;
        NetworkMonitor.updateState(monitor, network.NetworkType.NONE);
        NetworkMonitor.updateState(monitor, network.NetworkType.WIFI);
        // Advances the looper by twice the monitor's delay, so any delayed state change has run
        // before the check.
        ShadowLooper.idleMainLooper(monitor.delayMillis * 2, TimeUnit.MILLISECONDS);
        assertEquals(network.NetworkType.WIFI, monitor.state);
    }

    @Test
    public void connectingUsesTheStoredPassword() {
        // The password is stored under the bare SSID in the MMKV store "wifi", while the
        // configuration must carry it in quotes.
        MMKV.mmkvWithID("wifi").encode("Cafe", "stored-pass");
        WiFiHomeFragment home = openHome();
        row(home, "Cafe").performClick();
        WifiConfiguration added = null;
        for (WifiConfiguration config : WifiUtil.INSTANCE.getWifiManager().getConfiguredNetworks()) {
            // WifiConfiguration keeps SSIDs in double quotes; the loop keeps the last matching
            // entry in the list's order.
            if ("\"Cafe\"".equals(config.SSID)) {
                added = config;
            }
        }
        assertNotNull("the network is configured", added);
        assertEquals("\"stored-pass\"", added.preSharedKey);
    }

    @Test
    public void aSavedNetworkThatFailsFallsBackToTheStoredPassword() {
        WifiManager shared = WifiUtil.INSTANCE.getWifiManager();
        shared.getConfiguredNetworks().forEach(saved -> shared.removeNetwork(saved.networkId));
        // A saved Cafe profile with no key, so clicking Cafe has a saved profile to try first.
        WifiConfiguration saved = new WifiConfiguration();
        saved.SSID = "\"Cafe\"";
        shared.addNetwork(saved);
        MMKV.mmkvWithID("wifi").encode("Cafe", "stored-pass");
        try {
            WiFiHomeFragment home = openHome();
            row(home, "Cafe").performClick();
            // the saved profile gets no answer within the wait
            ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
            WifiConfiguration added = null;
            for (WifiConfiguration config : shared.getConfiguredNetworks()) {
                if ("\"Cafe\"".equals(config.SSID)) {
                    added = config;
                }
            }
            assertNotNull("the network is configured", added);
            // The Cafe entry found last must carry the stored password, not the saved profile's
            // empty key.
            assertEquals("\"stored-pass\"", added.preSharedKey);
        } finally {
            // Removes every profile so the shared manager starts empty for whatever test runs
            // next.
            shared.getConfiguredNetworks().forEach(config -> shared.removeNetwork(config.networkId));
        }
    }

    @Test
    public void joiningAnOpenNetworkForgetsTheLowestPriorityOpenOnesPastTheLimit() {
        WifiManager shared = WifiUtil.INSTANCE.getWifiManager();
        shared.getConfiguredNetworks().forEach(saved -> shared.removeNetwork(saved.networkId));
        // Ten open profiles o1 to o10, each with a priority equal to its number, so o1 has the
        // lowest priority.
        for (int i = 1; i <= 10; i++) {
            WifiConfiguration open = new WifiConfiguration();
            open.SSID = "\"o" + i + "\"";
            open.priority = i;
            open.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            shared.addNetwork(open);
        }
        try {
            WiFiHomeFragment home = openHome();
            // Library's capabilities are only [ESS], so it is open, and joining it adds one more
            // open profile.
            row(home, "Library").performClick();
            List<String> kept = new ArrayList<>();
            shared.getConfiguredNetworks().forEach(config -> kept.add(config.SSID));
            // o1, the lowest priority, must be gone while o2 is kept.
            assertFalse(kept.contains("\"o1\""));
            assertTrue(kept.contains("\"o2\""));
        } finally {
            shared.getConfiguredNetworks().forEach(config -> shared.removeNetwork(config.networkId));
        }
    }

    @Test
    public void aNewSecuredNetworkAsksForThePassword() {
        WiFiHomeFragment home = openHome();
        row(home, "Home").performClick();
        // The password prompt is the latest dialog Robolectric has recorded.
        Dialog ask = ShadowDialog.getLatestDialog();
        EditText input = ask.findViewById(R.id.edt_pwd_input);
        assertNotNull("a password is asked for", input);
        input.setText("home-password");
        ask.findViewById(R.id.tv_pwd_error_connect).performClick();
        ShadowLooper.idleMainLooper();
        // the network is configured with the typed password (the device's answer, and so the storing of the
        // password on success, needs WifiManager.reassociate, which Robolectric does not provide)
        WifiConfiguration added = null;
        for (WifiConfiguration config : WifiUtil.INSTANCE.getWifiManager().getConfiguredNetworks()) {
            if ("\"Home\"".equals(config.SSID)) {
                added = config;
            }
        }
        assertNotNull("the network is configured", added);
        assertEquals("\"home-password\"", added.preSharedKey);
    }

    @Test
    public void aCaptivePortalIsDetectedAndItsPageOpened() throws Exception {
        // a Wi-Fi whose portal answers the connectivity probe with a redirect to its login page
        HttpServer portal = HttpServer.create(new InetSocketAddress("127.0.0.1", 18860), 0);
        // Every path answers 302 with no body (length -1), pointing to /login, the way a portal
        // intercepts the probe.
        portal.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Location", "http://127.0.0.1:18860/login");
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        portal.start();
        // Points the app's probe at the local server through a system property, which finally
        // clears so later tests are unaffected.
        System.setProperty("portal.check.url", "http://127.0.0.1:18860/generate_204");
        try {
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            WiFiHomeFragment home = openHome();
            // the system reports the Wi-Fi connection
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            Intent opened = null;
            // Polls up to 100 times, giving about 10 s of looper time and 2 s of real sleep; the
            // sleep lets the probe's network thread reach the server. Started activities whose
            // action is not ACTION_VIEW are dropped and polling goes on.
            for (int i = 0; i < 100 && opened == null; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
                opened = shadowOf(home.requireActivity()).getNextStartedActivity();
                if (opened != null && !Intent.ACTION_VIEW.equals(opened.getAction())) {
                    opened = null;
                }
            }
            assertNotNull("the portal's page is opened", opened);
            // Only checks that the page opened is an http URL.
            assertTrue(opened.getDataString().startsWith("http://"));
        } finally {
            System.clearProperty("portal.check.url");
            portal.stop(0);
        }
    }
}

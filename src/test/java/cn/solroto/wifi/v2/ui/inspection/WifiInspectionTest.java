/*
 * Launches WifiInspectionActivity with a scanResult extra shaped like the one the list's inspect
 * action passes. It first checks that the name field shows the SSID straight away. It then idles
 * five seconds of main-looper time, after which the result group must be visible, the inspect
 * group hidden, and the score an integer from 70 to 99.
 */
package cn.solroto.wifi.v2.ui.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.solroto.wifi.R;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowScanResult;

/** The inspection of a listed network runs its check and shows its result. */
@RunWith(RobolectricTestRunner.class)
public class WifiInspectionTest {

    @Before
    public void startProviders() {
        testing.Host.attachProviders();
    }

    @Test
    public void theInspectionRunsToItsResult() {
        // what the Wi-Fi list's inspect action passes
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiInspectionActivity.class)
                .putExtra("scanResult", ShadowScanResult.newInstance("Home", "00:11:22:33:44:01", "[WPA2-PSK-CCMP][ESS]", -45, 2412));
        // setup takes the activity through create, start and resume, so the extra has been read
        // before the name is checked.
        WifiInspectionActivity inspection = Robolectric.buildActivity(WifiInspectionActivity.class, intent).setup().get();
        TextView name = inspection.findViewById(R.id.tv_name_value);
        assertEquals("Home", name.getText().toString());
        // Advances the main looper's clock by five seconds, running the delayed steps of the
        // check.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue("the result is shown", inspection.findViewById(R.id.group_result).getVisibility() == View.VISIBLE);
        assertFalse(inspection.findViewById(R.id.group_inspect).getVisibility() == View.VISIBLE);
        // The score text must parse as an integer; any other text fails with
        // NumberFormatException.
        int score = Integer.parseInt(((TextView) inspection.findViewById(R.id.tv_score)).getText().toString());
        assertTrue(score >= 70 && score <= 99);
    }
}

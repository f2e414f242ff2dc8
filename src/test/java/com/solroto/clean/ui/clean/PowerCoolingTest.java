/*
 * Feeds a sticky battery broadcast in setUp (level 57 of 100, temperature 415) and checks that two
 * screens read it: the power-saving tool opened from the clean home's tool table, and the battery
 * tab of the main activity. Each test follows its screen through to the activity that screen
 * starts next. Where a button is enabled only after background work, the test polls the main
 * looper first.
 */
package com.solroto.clean.ui.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solroto.app.ui.main.MainActivity;
import com.solroto.clean.R;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperPowerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


import cn.solroto.wifi.v2.ui.tool.BatteryOptActivity;
import app.view.NavItemView;

// Power saving and battery screens show what the system reports for the battery and end on the result page.
@RunWith(RobolectricTestRunner.class)
public class PowerCoolingTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        testing.Host.attachProviders();
        com.didiglobal.booster.instrument.ShadowSharedPreferences.getSharedPreferences(app, "", 0).edit().clear().commit();
        // Sent sticky, so a screen that registers for battery changes after setUp still receives
        // this intent.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 57);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        // BatteryManager reports temperature in tenths of a degree Celsius, so 415 appears as 41.5
        // on the battery tab.
        battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, 415);
        app.sendStickyBroadcast(battery);
    }

    @Test
    public void powerSavingShowsTheBatteryAndOpensTheResultPage() throws Exception {
        FragmentActivity host = BoostTest.cleanHome();
        // Positions are one-based: clickTool clicks the table's child at index 2.
        BoostTest.clickTool(host, 3);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PhoneSuperPowerActivity.class.getName(), next.getComponent().getClassName());
        PhoneSuperPowerActivity power = Robolectric.buildActivity(PhoneSuperPowerActivity.class, next).setup().get();
        ViewGroup column = (ViewGroup) ((ViewGroup) power.findViewById(R.id.main_content)).getChildAt(0);
        // The level text is the first child of the column's second child; 57 on a scale of 100
        // reads as 57%.
        TextView level = (TextView) ((ViewGroup) column.getChildAt(1)).getChildAt(0);
        assertEquals("57%", level.getText().toString());
        View save = column.getChildAt(column.getChildCount() - 1);
        // The save control starts disabled, so this waits up to 200 × 20 ms for it to become
        // enabled before clicking.
        for (int i = 0; i < 200 && !save.isEnabled(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        save.performClick();
        Intent result = shadowOf(power).getNextStartedActivity();
        assertEquals(NewCleanFinishPlusActivity.class.getName(), result.getComponent().getClassName());
    }

    @Test
    public void batteryTabShowsLevelAndTemperatureAndOpensOptimizing() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        java.util.List<View> tabs = new java.util.ArrayList<>();
        // Tabs are found by walking the whole view tree for NavItemView in depth-first order, so
        // index 1 is the second tab met in layout order.
        collect(main.getWindow().getDecorView(), tabs);
        tabs.get(1).performClick();
        ShadowLooper.idleMainLooper();
        TextView power = main.findViewById(cn.solroto.wifi.R.id.tv_power_value);
        assertEquals("57%", power.getText().toString());
        TextView temperature = main.findViewById(cn.solroto.wifi.R.id.tv_temp_value);
        assertTrue(temperature.getText().toString().startsWith("41.5"));
        main.findViewById(cn.solroto.wifi.R.id.tv_optimize).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BatteryOptActivity.class.getName(), next.getComponent().getClassName());
        // The level is passed on as the power extra; the default is 0, so a missing extra fails
        // here.
        assertEquals(57, next.getIntExtra("power", 0));
    }

    private static void collect(View view, java.util.List<View> tabs) {
        // Adds the view before visiting its children, giving a pre-order list; a NavItemView that
        // is also a ViewGroup still has its children searched.
        if (view instanceof NavItemView) {
            tabs.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), tabs);
            }
        }
    }
}

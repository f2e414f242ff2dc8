/*
 * Shows the battery check page. It inflates the activity layout and, on a fresh start only, puts a
 * BatteryInfoFragment into the frame container, passing it the launching intent's extras as its
 * arguments.
 */
package cn.solroto.wifi.v2.ui.tool;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solroto.clean.R;
import com.solroto.clean.ui.battery.fragment.BatteryInfoFragment;

/**
 * Opened from the tools tab: the battery repair screen: the battery check page.
 */
public final class BatteryRepairActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_test);
        // With a saved state, the fragment manager restores the fragment itself, so adding another
        // here would stack a second copy.
        if (savedInstanceState == null) {
            BatteryInfoFragment fragment = new BatteryInfoFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.frame_container, fragment).commitAllowingStateLoss();
        }
    }
}

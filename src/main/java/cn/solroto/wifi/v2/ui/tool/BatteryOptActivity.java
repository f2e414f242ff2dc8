package cn.solroto.wifi.v2.ui.tool;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solroto.clean.R;
import com.solroto.clean.ui.battery.fragment.BatteryOptimizeFragment;

/**
 * Opened from the tools tab: the battery optimizing screen; the level it was opened with comes in the "power" extra and is passed on as the fragment's arguments.
 */
public final class BatteryOptActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_test);
        if (savedInstanceState == null) {
            BatteryOptimizeFragment fragment = new BatteryOptimizeFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.frame_container, fragment).commitAllowingStateLoss();
        }
    }
}

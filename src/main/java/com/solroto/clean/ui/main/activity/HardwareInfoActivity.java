/*
 * Fills a fixed layout with device facts. CPU type, core count and load are set once in initView.
 * Battery and radio states are read again by showStates on every onResume and after each turn-off
 * tap, so coming back from a settings screen shows the current state. The view fields are not
 * assigned in this class and must be set before initView runs.
 */
package com.solroto.clean.ui.main.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solroto.clean.R;
import com.solroto.clean.base.SimpleActivity;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Hardware info: battery state and level, Bluetooth, GPS and Wi-Fi state (each with a button that turns it off
 * or opens its settings), CPU type, cores and load.
 */
public class HardwareInfoActivity extends SimpleActivity {

    public RelativeLayout mLayoutTitleBar;
    public TextView mTextTitle;
    public TextView mTextBatteryStatus;
    public TextView mTextBatteryLevel;
    public TextView mTextBluetoothStatus;
    public TextView mTextGpsStatus;
    public TextView mTextWifiStatus;
    public TextView mTextCpuType;
    public TextView mTextCpuCores;
    public TextView mTextCpuLoad;
    public TextView mTextBluetoothClose;
    public TextView mTextGpsClose;
    public TextView mTextWifiClose;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hardware_info;
    }

    @Override
    public void initView() {
        mTextTitle.setText(R.string.h7_hardware_info);
        mTextBluetoothClose.setText(R.string.h7_turn_off);
        mTextGpsClose.setText(R.string.h7_turn_off);
        mTextWifiClose.setText(R.string.h7_turn_off);
        // Hardware name plus the preferred ABI, for example "qcom arm64-v8a"; when the ABI list is
        // empty, only the hardware name is shown.
        mTextCpuType.setText(Build.SUPPORTED_ABIS.length > 0 ? Build.HARDWARE + " " + Build.SUPPORTED_ABIS[0] : Build.HARDWARE);
        // Counts the processors available to the runtime, which can be fewer than the physical
        // cores.
        mTextCpuCores.setText(String.valueOf(Runtime.getRuntime().availableProcessors()));
        // Read only once here, so the load shown does not change while the screen stays open.
        mTextCpuLoad.setText(readLoad());
    }

    @Override
    protected void onResume() {
        super.onResume();
        showStates();
    }

    private void showStates() {
        // Registering a null receiver for the sticky battery broadcast returns its last intent
        // without registering anything, so there is nothing to unregister; the result can be null.
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // Integer percentage: level 45 with scale 50 gives 45 * 100 / 50 = 90%. A missing
            // level (-1) or a non-positive scale shows an empty text, which also avoids dividing
            // by zero.
            mTextBatteryLevel.setText(level < 0 || scale <= 0 ? "" : level * 100 / scale + "%");
            int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
            // A full battery is reported as charging; every other status, unknown included, shows
            // not charging.
            mTextBatteryStatus.setText(status == BatteryManager.BATTERY_STATUS_CHARGING
                    || status == BatteryManager.BATTERY_STATUS_FULL ? R.string.h7_charging : R.string.h7_not_charging);
        }
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // A device without Bluetooth gives a null adapter and is shown as off.
        showState(mTextBluetoothStatus, mTextBluetoothClose, bluetooth != null && bluetooth.isEnabled());
        LocationManager location = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        showState(mTextGpsStatus, mTextGpsClose, location != null && location.isProviderEnabled(LocationManager.GPS_PROVIDER));
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        showState(mTextWifiStatus, mTextWifiClose, wifi != null && wifi.isWifiEnabled());
    }

    private static void showState(TextView status, TextView close, boolean on) {
        status.setText(on ? R.string.h7_on : R.string.h7_off);
        // The turn-off button only appears while the feature is on.
        close.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    private static String readLoad() {
        // The first field of /proc/loadavg is the one-minute load average; an unreadable file or
        // any other exception gives an empty text.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/loadavg"))) {
            String line = reader.readLine();
            return line == null ? "" : line.split(" ")[0];
        } catch (Exception e) {
            return "";
        }
    }

    // The turn-off buttons: Wi-Fi is turned off here, Bluetooth and GPS in their settings.
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.text_wifi_close) {
            WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // When the system refuses the toggle, setWifiEnabled returns false and the Wi-Fi
            // settings screen opens instead; newer Android versions refuse it for ordinary apps.
            if (wifi != null && !wifi.setWifiEnabled(false)) {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        } else if (id == R.id.text_bluetooth_close) {
            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
        } else if (id == R.id.text_gps_close) {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
        // The state may not have changed yet at this point; onResume reads it again when the user
        // returns from a settings screen.
        showStates();
    }

    public void onBackPress(View view) {
        finish();
    }
}

/*
 * Gathers battery, radio, location and CPU details into one HardwareInfo and hands it to the
 * cooling screen. The constructor registers a null receiver, which returns the current sticky
 * broadcast once. Each collectHardwareInfo call then reads that same intent rather than fresh
 * battery data. It also queries Bluetooth, location and Wi-Fi state and parses two files for CPU
 * type and load. Finally it calls showHardwareInfo and passes needUpdate through unchanged.
 */
package app.clean.task2;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.wifi.WifiManager;

import com.solroto.clean.CleanModule;
import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.main.bean.HardwareInfo;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import app.config4.ActivityHolder;
import app.util.StringDecoder;
import app.util2.CleanManager;

import base.LifecycleBase;

public class HardwareInfoCollector extends LifecycleBase {

    public Intent batteryIntent;
    /**
     * Reused across calls, so a value that cannot be read this time keeps whatever an earlier call
     * stored.
     */
    public final HardwareInfo info;
    public final CleanManager collector = new CleanManager();

    public HardwareInfoCollector(RxAppCompatActivity activity) {
        super(2);
        IntentFilter filter = new IntentFilter(StringDecoder.decode(""));
        batteryIntent = CleanModule.getContext().registerReceiver(null, filter);
        info = new HardwareInfo();
    }

    public void collectHardwareInfo(boolean needUpdate) {
        // a failed read leaves the values read before it in place
        int status = -1;
        int level = -1;
        int scale = -1;
        try {
            Intent intent = batteryIntent;
            level = intent == null ? -1 : intent.getIntExtra(StringDecoder.decode(""), -1);
            Intent intent2 = batteryIntent;
            scale = intent2 == null ? -1 : intent2.getIntExtra(StringDecoder.decode(""), -1);
            Intent intent3 = batteryIntent;
            status = intent3 == null ? -1 : intent3.getIntExtra(StringDecoder.decode(""), -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both level and scale must be known; the percentage is rounded, so a level of 37 on a
        // scale of 50 gives 74.
        if (!(level == -1 || scale == -1)) {
            info.setBatteryLevel(Math.round((((float) level) / ((float) scale)) * 100.0f) + StringDecoder.decode(""));
        }
        // Status 2 or 5 counts as charging; the -1 fallback and every other value count as not
        // charging.
        boolean isCharging = status == 2 || status == 5;
        info.setCharge(isCharging);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A device without Bluetooth returns a null adapter, which leaves the stored flag
        // unchanged.
        if (adapter != null) {
            info.setBluetoothOpen(adapter.isEnabled());
        }
        info.setGPSOpen(((LocationManager) CleanModule.getContext().getSystemService(StringDecoder.decode(""))).isProviderEnabled(StringDecoder.decode("")));
        info.setWiFiOpen(((WifiManager) CleanModule.getContext().getApplicationContext().getSystemService(StringDecoder.decode(""))).isWifiEnabled());
        File cpuInfo = new File(StringDecoder.decode(""));
        if (cpuInfo.exists()) {
            try {
                BufferedReader cpuInfoReader = new BufferedReader(new FileReader(cpuInfo));
                // Every line is checked, so when several lines match, the value from the last
                // match wins.
                for (String line = cpuInfoReader.readLine(); line != null; line = cpuInfoReader.readLine()) {
                    String[] split = line.split(StringDecoder.decode(""));
                    if (split.length == 2 && split[0].contains(StringDecoder.decode(""))) {
                        info.setCPUType(split[1]);
                    }
                }
                cpuInfoReader.close();
            } catch (Exception e2) {
            }
        }
        // The core count comes from the runtime rather than a file, so it is set on every call.
        info.setCPUCore(Runtime.getRuntime().availableProcessors() + StringDecoder.decode(""));
        File cpuLoadFile = new File(StringDecoder.decode(""));
        if (cpuLoadFile.exists()) {
            try {
                // Only the first line is read; its second space-separated field becomes the load
                // value.
                String line2 = new BufferedReader(new FileReader(cpuLoadFile)).readLine();
                if (line2 != null) {
                    String[] split2;
                    do {
                        split2 = line2.split(" ");
                    } while (split2.length <= 0);
                    // A first line with a single field throws here; the exception is swallowed and
                    // the previous load value stays.
                    info.setCPULoad(split2[1] + StringDecoder.decode(""));
                }
            } catch (Exception e3) {
            }
        }
        ((PhoneCoolingActivity) (ActivityHolder) view).showHardwareInfo(info, needUpdate);
    }
}

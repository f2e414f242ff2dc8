package tools;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

// The phone temperature shown on the home tool table, read from the battery broadcast (degrees Celsius).
public final class CPUTempMonitor {
    public static final Holder checker = new Holder();
    private static volatile CPUTempMonitor instance;

    public String getLabel(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int tenths = battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        return String.valueOf(tenths / 10);
    }

    public static final class Holder {
        public CPUTempMonitor getInstance() {
            if (instance == null) {
                synchronized (this) {
                    if (instance == null) {
                        instance = new CPUTempMonitor();
                    }
                }
            }
            return instance;
        }
    }
}

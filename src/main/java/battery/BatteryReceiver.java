package battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Listens to the sticky battery broadcast between register and unregister and hands each reading
 * (level in percent, temperature in degrees Celsius) to the listener.
 */
public final class BatteryReceiver extends BroadcastReceiver {

    private Function1<? super BatteryState, Unit> listener;
    private boolean registered;

    public void register(Context context, Function1<? super BatteryState, Unit> listener) {
        this.listener = listener;
        if (!registered) {
            registered = true;
            // The battery broadcast is sticky: the current state is delivered at once.
            Intent sticky = context.registerReceiver(this, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (sticky != null) {
                onReceive(context, sticky);
            }
        }
    }

    public void unregister(Context context) {
        listener = null;
        if (registered) {
            registered = false;
            context.unregisterReceiver(this);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Function1<? super BatteryState, Unit> l = listener;
        if (l == null || !Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            return;
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int power = level < 0 || scale <= 0 ? 100 : Math.round(level * 100f / scale);
        // The extra is in tenths of a degree.
        float temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
        l.invoke(new BatteryState(power, temperature));
    }
}

package wifi;

import android.annotation.SuppressLint;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

/**
 * Asks the system to join a saved Wi-Fi configuration.
 */
@SuppressLint("MissingPermission")
public final class ActivityMonitor {

    /**
     * Enables the network (disabling the others) and reconnects; true when the system accepted
     * the request. The outcome itself arrives later as a network state broadcast.
     */
    public static boolean connectToNetwork(WifiManager wifiManager, WifiConfiguration config, boolean reassociate) {
        if (config == null || config.networkId == -1) {
            return false;
        }
        if (!wifiManager.enableNetwork(config.networkId, true)) {
            return false;
        }
        return reassociate ? wifiManager.reassociate() : wifiManager.reconnect();
    }
}

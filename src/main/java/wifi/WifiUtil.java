package wifi;

import android.content.Context;

import wifiutil.WifiInfoUtils;

/**
 * Name of the Wi-Fi network the phone is connected to, for the camera-scan page.
 */
public final class WifiUtil {

    public String getWifiName(Context context) {
        return WifiInfoUtils.getConnectedSsid(context);
    }
}

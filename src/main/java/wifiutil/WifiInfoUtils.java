package wifiutil;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Reads what the Wi-Fi screens show about a scanned network (security, signal level) and the SSID
 * the device is connected to.
 */
public final class WifiInfoUtils {

    /** "NONE" for an open network, else the security named by the scan's capabilities. */
    public static String getSecurity(ScanResult scanResult) {
        String caps = scanResult.capabilities == null ? "" : scanResult.capabilities;
        if (caps.contains("WEP")) {
            return "WEP";
        }
        if (caps.contains("WPA3") || caps.contains("SAE")) {
            return "WPA3";
        }
        boolean wpa2 = caps.contains("WPA2") || caps.contains("RSN");
        boolean wpa = caps.contains("WPA-");
        if (wpa && wpa2) {
            return "WPA/WPA2";
        }
        if (wpa2) {
            return "WPA2";
        }
        if (wpa) {
            return "WPA";
        }
        return "NONE";
    }

    /** Signal level 0 (weakest) to 4. */
    public static int getSignalLevel(ScanResult scanResult) {
        int level = WifiManager.calculateSignalLevel(scanResult.level, 5);
        return Math.max(0, Math.min(4, level));
    }

    /** SSID of the connected Wi-Fi network without its quotes, or "" when there is none. */
    public static String getConnectedSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        if (info == null || info.getSSID() == null) {
            return "";
        }
        // The system's unknown name comes unquoted; a network really named so comes quoted.
        if ("<unknown ssid>".equals(info.getSSID())) {
            return "";
        }
        return info.getSSID().replace("\"", "");
    }
}

package wifi;

import android.annotation.SuppressLint;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.util.List;

import util.QuoteUtils;

/**
 * Lookups in the device's saved Wi-Fi configurations, and the security kind of a saved one
 * ("OPEN", "WEP", "PSK" or "EAP", the names WifiUtil uses for scan results).
 */
@SuppressLint("MissingPermission")
public final class WifiConfigUtils {

    /** The saved configuration whose SSID is the given one (quoted or not), or null. */
    public static WifiConfiguration findConfiguration(WifiManager wifiManager, String ssid) {
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs == null || ssid == null) {
            return null;
        }
        String quoted = QuoteUtils.quote(ssid);
        for (WifiConfiguration config : configs) {
            if (config.SSID != null && (config.SSID.equals(quoted) || config.SSID.equals(ssid))) {
                return config;
            }
        }
        return null;
    }

    /**
     * The saved configuration matching the given one: by network id when it has one, else by SSID
     * and security.
     */
    public static WifiConfiguration getSavedConfiguration(WifiManager wifiManager, WifiConfiguration config) {
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs == null || config == null) {
            return null;
        }
        for (WifiConfiguration saved : configs) {
            if (config.networkId != -1 && saved.networkId == config.networkId) {
                return saved;
            }
        }
        String security = getSecurity(config);
        for (WifiConfiguration saved : configs) {
            if (saved.SSID != null && saved.SSID.equals(config.SSID) && security.equals(getSecurity(saved))) {
                return saved;
            }
        }
        return null;
    }

    public static String getSecurity(WifiConfiguration config) {
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            return "PSK";
        }
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
                || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            return "EAP";
        }
        if (config.wepKeys != null && config.wepKeys[0] != null) {
            return "WEP";
        }
        return "OPEN";
    }
}

/*
 * Reads network facts about the device through Android system services and java.net interfaces: a
 * MAC address, the IPv4 address, the Wi-Fi SSID, and the Wi-Fi MAC as reported. Each method works
 * alone, needs no call order and shares no state. Failures from SocketException or missing
 * services are swallowed, and a fixed default or "" is returned instead.
 */
package ads.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkInfoProvider {
    public NetworkInfoProvider() {
        new DecimalFormat("0.00");
        Pattern.compile("[^A-Z0-9]");
    }

    public final String easyNetworkMod(Context context) {
        String macAddress;
        // Below API 23, the MAC comes from WifiManager. From API 23 on, it comes from scanning the
        // hardware addresses of network interfaces.
        if (Build.VERSION.SDK_INT < 23) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
            macAddress = wifiManager != null ? wifiManager.getConnectionInfo().getMacAddress() : "02:00:00:00:00:00";
        } else {
            // This value is returned from API 23 on if no interface named wlan0 with a hardware
            // address is found, including when enumeration throws.
            macAddress = "02:00:00:00:00:00";
            Enumeration<NetworkInterface> enumeration = null;
            try {
                enumeration = NetworkInterface.getNetworkInterfaces();
            } catch (SocketException e) {
            }
            while (enumeration != null && enumeration.hasMoreElements()) {
                NetworkInterface nif = enumeration.nextElement();
                byte[] macBytes = null;
                try {
                    macBytes = nif.getHardwareAddress();
                } catch (SocketException e) {
                }
                if (macBytes != null && macBytes.length != 0) {
                    StringBuilder sb = new StringBuilder();
                    int length = macBytes.length;
                    int i = 0;
                    while (i < length) {
                        // Formatting a Byte with %02X prints it unsigned in two uppercase digits,
                        // so -85 becomes "AB:". The bytes {0x0A, 0x1B} build "0A:1B:".
                        sb.append(String.format("%02X:", Byte.valueOf(macBytes[i])));
                        i++;
                    }
                    // Drop the trailing separator
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    // Every interface is formatted, but only wlan0 is kept. If more than one has
                    // that name, the last one in enumeration order wins.
                    if ("wlan0".equals(nif.getName())) {
                        macAddress = sb.toString();
                    }
                }
            }
        }
        // This Kotlin null check throws if macAddress is null, which can only happen when the
        // pre-23 WifiManager path reports null.
        Intrinsics.checkNotNullExpressionValue(macAddress, "easyNetworkMod.wifiMAC");
        return macAddress;
    }

    public final String getIpv4Address(Context context) {
        String rtnIp = "";
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            // Every non-loopback address on every interface is visited, and each IPv4 one
            // overwrites rtnIp. The result is therefore the last IPv4 address found, or "" if
            // there is none or a SocketException stops the scan.
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress().toUpperCase(Locale.getDefault());
                        boolean isIPv4 = addr instanceof Inet4Address;
                        if (isIPv4) {
                            rtnIp = sAddr;
                        }
                    }
                }
            }
        } catch (SocketException e) {
        }
        Intrinsics.checkNotNullExpressionValue(rtnIp, "easyNetworkMod.iPv4Address");
        return rtnIp;
    }

    public final String getWifiSsid(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        String ssid = "";
        NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        // The SSID is read only when some active network is connected. That network need not be
        // Wi-Fi.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
            WifiInfo connectionInfo = wifiManager != null ? wifiManager.getConnectionInfo() : null;
            if (connectionInfo != null && !TextUtils.isEmpty(connectionInfo.getSSID())) {
                ssid = connectionInfo.getSSID();
            }
        }
        // This guards against getSSID returning null between the isEmpty check and the read, so
        // the method never returns null.
        return ssid != null ? ssid : "";
    }

    /**
     * MAC address of the Wi-Fi interface as the system reports it, or "" without a Wi-Fi manager.
     */
    public final String getWifiMacAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
        WifiInfo connectionInfo = wifiManager != null ? wifiManager.getConnectionInfo() : null;
        String mac = connectionInfo != null ? connectionInfo.getMacAddress() : null;
        return mac != null ? mac : "";
    }
}

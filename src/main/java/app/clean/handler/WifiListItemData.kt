/*
 * Wraps a Wi-Fi scan result so that a list sorts the currently connected network first, then saved
 * networks, then stronger signals. Identity depends only on the SSID. compareTo reads the live
 * connection from system services on every call, so the order can shift if the connection changes
 * during a sort.
 */
package app.clean.handler

import ads.config.AppContext
import ads.config.WifiUtil
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.text.TextUtils

class WifiListItemData(@JvmField val scanResult: ScanResult) : Comparable<WifiListItemData> {

    /**
     * [0-4]
     */
    fun getSignalLevel(): Int {
        // Turns the raw scan level into five buckets, 0 to 4, and clamps any result outside that
        // range.
        var signalLevel = WifiManager.calculateSignalLevel(scanResult.level, 5)
        if (signalLevel < 0) {
            signalLevel = 0
        } else if (signalLevel !in 0..4 && signalLevel > 4) {
            signalLevel = 4
        }
        return signalLevel
    }

    override fun compareTo(other: WifiListItemData): Int {
        val context = AppContext.context
        val connectMgr =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        var connectedSSID = ""
        val info = connectMgr?.activeNetworkInfo
        if ((connectMgr != null) && (info != null) && info.isConnected) {
            val wifiManager =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            val wifiInfo = wifiManager?.connectionInfo
            if (wifiInfo != null) {
                if (!TextUtils.isEmpty(wifiInfo.ssid)) {
                    connectedSSID = wifiInfo.ssid;
                }
            }
        }

        // The connected SSID can come back wrapped in quotes, so the quotes are removed before it
        // is matched against scan SSIDs.
        var ssid = connectedSSID.replace("\"", "")

        // An empty ssid means no connected Wi-Fi network was found, so this rule is skipped.
        if (ssid.isNotEmpty() && scanResult.SSID == ssid && other.scanResult.SSID != ssid) {
            return -1
        } else if (ssid.isNotEmpty() && other.scanResult.SSID == ssid && scanResult.SSID != ssid) {
            return 1
        }

        val thisIsSaved = WifiUtil.isNetworkSaved(scanResult.SSID)
        val otherIsSaved = WifiUtil.isNetworkSaved(other.scanResult.SSID)
        if (thisIsSaved && !otherIsSaved) {
            return -1
        } else if (otherIsSaved && !thisIsSaved) {
            return 1
        } else {
            // The result is negated so that the stronger signal sorts first; for example, levels 4
            // against 2 return -1.
            val flag = getSignalLevel().compareTo(other.getSignalLevel())
            return -flag
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WifiListItemData

        // Equality and hashCode both use only the SSID, so scan results from different access
        // points that share one SSID count as equal.
        if (scanResult.SSID != other.scanResult.SSID) return false

        return true
    }

    override fun hashCode(): Int {
        return scanResult.SSID.hashCode()
    }

    override fun toString(): String {
        return "WifiListItemData(scanResult=$scanResult)"
    }
}

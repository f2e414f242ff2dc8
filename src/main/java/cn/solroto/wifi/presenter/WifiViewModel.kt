/*
 * Runs the Wi‑Fi actions behind the UI: it checks whether a tapped network is the one already
 * joined, picks which password to try, opens the detail screen, reports location state and
 * permission, and probes for a captive portal. connect and openDetailInfo look up the current SSID
 * in the same way, with its quotes stripped. connect sends every join attempt through
 * commonConnect, whose failure callback starts the next fallback. Saved passwords come from an
 * MMKV store keyed by SSID, and each call gets its Context as a parameter instead of keeping one.
 */
package cn.solroto.wifi.presenter

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel

import app.ui.click.NetworkCheckTask
import app.wifi.dialog.WifiConnectDialog
import ads.config.WifiUtil
import network.WifiDataItem
import cn.solroto.wifi.ui.WifiDetailActivity

import com.tencent.mmkv.MMKV

class WifiViewModel : ViewModel() {

    /**
     * Store opened under the id "wifi"; connect reads a saved password from it, using the
     * network's SSID as the key.
     */
    private val mmkv = MMKV.mmkvWithID("wifi")

    /**
     * Shows a connecting dialog, then tries the join with the given password. The callback
     * dismisses the dialog whether or not the join worked, and calls failure only on false, so
     * callers can nest a further attempt inside it. When scanResult is null, no join is attempted.
     */
    fun commonConnect(
        context: Context,
        wifiDataItem: WifiDataItem,
        password: String = "123456",
        failure: (() -> Unit)? = null
    ) {
        val connectDialog = WifiConnectDialog(context, wifiDataItem)
        connectDialog.showConnectDialog {
        }
        wifiDataItem.scanResult?.let { scanResult ->
            WifiUtil.connect(scanResult, password) {
                if (!it) {
                    failure?.invoke()
                }
                connectDialog.dismissDialog()
            }
        }
    }

    fun connect(context: Context, itemData: WifiDataItem) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as
                ConnectivityManager?
        val info = connectivityManager?.activeNetworkInfo
        // Stays empty when there is no connected active network or no SSID is reported.
        var nowWifiName: String? = ""
        if (info != null && info.isConnected) {
            val wifi = context.applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager?
            val wifiInfo = wifi?.connectionInfo
            if (wifiInfo != null && !TextUtils.isEmpty(wifiInfo.ssid)) {
                nowWifiName = wifiInfo.ssid
            }
        }
        // The platform wraps the reported SSID in double quotes, so a reported "Home" becomes Home
        // and can be compared with the scan result's bare SSID.
        nowWifiName = nowWifiName?.replace("\"", "")
        val scanResult = itemData.scanResult ?: return
        // Tapping the network that is already joined opens the detail screen instead of
        // reconnecting.
        if (scanResult.SSID == nowWifiName) {
            context.startActivity(Intent(context, WifiDetailActivity::class.java))
        } else if (itemData.encryptType != "NONE") {
            val savedPassword = mmkv.decodeString(scanResult.SSID)
            // For a network the system already has saved, an empty password is tried first. If
            // that fails, the stored password is tried, and the password dialog is the last
            // fallback, also used at once when nothing is stored.
            if (WifiUtil.isNetworkSaved(scanResult.SSID)) {
                commonConnect(context, itemData, "") {
                    if (savedPassword.isNullOrBlank()) {
                        WifiConnectDialog(context, itemData).connectWifi(itemData)
                    } else {
                        commonConnect(context, itemData, savedPassword) {
                            WifiConnectDialog(context, itemData).connectWifi(itemData)
                        }
                    }
                }
            } else {
                // Unsaved network: with no stored password it goes straight to the dialog;
                // otherwise it tries the stored password and falls back to the dialog on failure.
                if (savedPassword.isNullOrBlank()) {
                    WifiConnectDialog(context, itemData).connectWifi(itemData)
                } else {
                    commonConnect(context, itemData, savedPassword) {
                        WifiConnectDialog(context, itemData).connectWifi(itemData)
                    }
                }
            }
        } else {
            // Networks whose encryptType is "NONE" use commonConnect's default password argument.
            commonConnect(context, itemData)
        }
    }

    fun isLocationEnabled(context: Context): Boolean {
        val locationMode: Int
        var ret = false
        // API 28 and up ask LocationManager directly. Older versions read the secure LOCATION_MODE
        // setting, where a missing value defaults to 0, which is LOCATION_MODE_OFF, so it counts
        // as disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            ret = locationManager.isLocationEnabled
        } else {
            locationMode = Settings.Secure.getInt(
                context.contentResolver,
                Settings.Secure.LOCATION_MODE,
                0
            )
            return locationMode != Settings.Secure.LOCATION_MODE_OFF
        }
        return ret
    }

    /**
     * Only fine location is checked, so a grant of coarse location alone returns false.
     */
    fun isLocationPermissionEnabled(context: Context): Boolean {
        val check =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        return check == PackageManager.PERMISSION_GRANTED
    }

    fun openDetailInfo(context: Context, itemData: WifiDataItem) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as
                ConnectivityManager?
        val info = connectivityManager?.activeNetworkInfo
        var nowWifiName: String? = ""
        if (info != null && info.isConnected) {
            val wifi = context.applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager?
            val wifiInfo = wifi?.connectionInfo
            if (wifiInfo != null && !TextUtils.isEmpty(wifiInfo.ssid)) {
                nowWifiName = wifiInfo.ssid
            }
        }
        nowWifiName = nowWifiName?.replace("\"", "")
        // Both branches open the detail screen. Only a network other than the current one is sent
        // as the "wifi_data" extra, so a missing extra is what marks the joined network here.
        if (itemData.scanResult?.SSID == nowWifiName) {
            context.startActivity(Intent(context, WifiDetailActivity::class.java))
        } else {
            val intent = Intent(context, WifiDetailActivity::class.java)
            intent.putExtra("wifi_data", itemData)
            context.startActivity(intent)
        }
    }

    /**
     * Runs NetworkCheckTask and opens a web page with ACTION_VIEW only when its callback reports a
     * portal; otherwise nothing happens.
     */
    fun portalWifi(context: Context) {
        NetworkCheckTask { isPortal ->
            if (isPortal) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.baidu.com"))
                context.startActivity(intent)
            }
        }.execute()
    }
}

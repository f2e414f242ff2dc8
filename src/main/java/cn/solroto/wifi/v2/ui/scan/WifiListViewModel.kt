/*
 * Drives the Wi-Fi scan screen. scanWifi checks that Wi-Fi, the location service and fine-location
 * permission are all available, then registers a results callback and starts a scan that publishes
 * a filtered, sorted list. connect chooses between connecting directly, reusing a saved network or
 * cached password, and prompting through a dialog whose confirmation retries. Progress flows out
 * through wifiStatus, wifiList and connectingWifi, all updated with postValue from viewModelScope
 * coroutines.
 */
package cn.solroto.wifi.v2.ui.scan

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.solroto.wifi.v2.ui.connect.InputPasswordDialogFragment
import com.solroto.base.vm.BaseViewModel
import kotlinx.coroutines.launch
import app.clean.handler.WifiListItemData
import wifiutil.WifiInfoUtils
import app.storage.WifiStore
import ads.config.WifiUtil

class WifiListViewModel : BaseViewModel() {

    /**
     * Each LiveData is created on first access by its initializer object and starts with no value.
     */
    val wifiStatus: MutableLiveData<WifiStatus> by lazy(WifiStatusInitializer)
    val wifiList: MutableLiveData<List<WifiListItemData>> by lazy(WifiListInitializer)
    val connectingWifi: MutableLiveData<String> by lazy(ConnectingWifiInitializer)

    private fun inputPassword(scanResult: ScanResult, manager: FragmentManager) {
        val title = scanResult.SSID
        // Runs when the user confirms the dialog, retrying the connection with the typed password.
        val confirmListener: (String) -> Unit = {
            connect(scanResult, it, ActivityTracker(title, it))
        }
        InputPasswordDialogFragment().apply {
            arguments = bundleOf("title" to title)
            onConfirmListener = confirmListener
        }.show(manager)
    }

    fun connect(context: Context, scanResult: ScanResult, fragmentManager: FragmentManager) {
        val currentSSID = WifiInfoUtils.getConnectedSsid(context)
        val targetSSID = scanResult.SSID
        // Tapping the network that is already connected does nothing.
        if (targetSSID == currentSSID) {
            return
        }
        if (WifiInfoUtils.getSecurity(scanResult) == "NONE") {  // Wi-Fi是开放的
            // No callback is passed here, so a failed open connection never opens the password
            // dialog.
            connect(scanResult, "")
        } else {  // Wi-Fi是有密码的
            val spsw =
                WifiStore.cache.value.decodeString(targetSSID, "") ?: ""
            if (WifiUtil.isNetworkSaved(targetSSID)) {  // 优先连接已保存的
                // Saved networks are tried with an empty password, and the user is asked for one
                // only on failure.
                connect(scanResult, "") { succ ->
                    if (!succ) {
                        inputPassword(scanResult, fragmentManager)
                    }
                }
            } else if (spsw.isBlank()) {  // 新的Wi-Fi
                inputPassword(scanResult, fragmentManager)
            } else {  // 自己连接过的
                // The cached password is tried first, and a failure falls back to the password
                // prompt.
                connect(scanResult, spsw) { succ ->
                    if (!succ) {
                        inputPassword(scanResult, fragmentManager)
                    }
                }
            }
        }
    }

    fun scanWifi(context: Context, showScanning: Boolean) {
        viewModelScope.launch {
            val wifiManager = WifiUtil.wifiManager
            if (!wifiManager.isWifiEnabled) {  // WiFi未打开
                wifiStatus.postValue(WifiStatus.UN_OPEN)
                return@launch
            }
            val isLocationOpen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val locationManager =
                    context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                locationManager.isLocationEnabled
            } else {
                // Before API 28 the location mode setting is read, and it counts as off when the
                // setting is absent.
                Settings.Secure.getInt(
                    context.contentResolver,
                    Settings.Secure.LOCATION_MODE,
                    Settings.Secure.LOCATION_MODE_OFF
                ) != Settings.Secure.LOCATION_MODE_OFF
            }
            // A disabled location service is reported the same way as a missing permission.
            if (!isLocationOpen) {  // 定位开启
                wifiStatus.postValue(WifiStatus.NO_PERMISSION)
                return@launch
            }
            if (ContextCompat.checkSelfPermission(
                    context, Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {  // 权限已获得
                wifiStatus.postValue(WifiStatus.NO_PERMISSION)
                return@launch
            }
            // Silent refreshes leave the current status shown until results arrive.
            if (showScanning) {
                wifiStatus.postValue(WifiStatus.SCANNING)
            }
            // The callback is set before startScan so that results from this scan reach it, and it
            // replaces any callback from an earlier call. Entries without an SSID are dropped, and
            // duplicate removal and ordering follow WifiListItemData's equality and comparison.
            WifiUtil.scanResultsCallback = {
                wifiList.postValue(
                    it.map { v -> WifiListItemData(v) }
                        .filter { v -> !v.scanResult.SSID.isNullOrBlank() }
                        .distinct()
                        .sorted()
                        .toList()
                )
                wifiStatus.postValue(WifiStatus.DISPLAY)
            }
            wifiManager.startScan()
        }
    }

    private fun connect(
        scanResult: ScanResult,
        password: String,
        callback: ((Boolean) -> Unit)? = null
    ) {
        viewModelScope.launch {
            wifiStatus.postValue(WifiStatus.CONNECTING)
            connectingWifi.postValue(scanResult.SSID)
            WifiUtil.connect(scanResult, password) {
                // DISPLAY is posted whether or not the connection succeeded, before the caller's
                // callback decides on a retry prompt.
                wifiStatus.postValue(WifiStatus.DISPLAY)
                callback?.invoke(it)
            }
        }
    }

}

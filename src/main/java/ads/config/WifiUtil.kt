/*
 * Connects the device to a Wi-Fi network picked from scan results, using the Android WifiManager
 * and ConnectivityManager obtained from AppContext when the object first loads. The init block
 * registers a scan-results receiver once, for the whole process, and passes every batch of results
 * to the replaceable scanResultsCallback. connect first retries an already saved configuration,
 * otherwise derives the security type from the scan result's capabilities, builds or rewrites a
 * WifiConfiguration, adds and saves it, and then hands off to waitForConnection. waitForConnection
 * reports through ConnectCallback or a 15-second timeout, with a shared BooleanRef so the caller's
 * callback runs at most once.
 */
package ads.config

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import app.ui.click.NetworkMonitor
import connection.ConnectionListener
import connection.FailureReason
import connection.TrackReportState
import kotlin.jvm.internal.Ref
import java.util.Collections
import util.QuoteUtils
import wifi.ActivityMonitor
import wifi.WifiConfigUtils

@SuppressLint("MissingPermission")
object WifiUtil {
    /**
     * Public so callers can query the same manager; obtained from the application context so the
     * object does not hold an activity context.
     */
    val wifiManager = AppContext.context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val connectivityManager = AppContext.context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Starts as a no-op; whatever is assigned last receives each later scan batch, because the
     * receiver reads this property on every broadcast.
     */
    var scanResultsCallback: ((List<ScanResult>) -> Unit) = {}

    init {
        val scanResultsReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                try {
                    // Any exception from reading results or from the assigned callback is
                    // swallowed, so a failing callback never reaches the receiver's caller.
                    val scanResults = wifiManager.scanResults
                    scanResultsCallback(scanResults)
                } catch (t: Throwable) {
                }
            }
        }
        // Registered once when the object initializes and never unregistered, so scan updates keep
        // arriving for the object's lifetime.
        AppContext.context.registerReceiver(scanResultsReceiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        NetworkMonitor.instance.register(this)
    }

    /**
     * Bridges connection events to the caller's Boolean callback; done is shared with the timeout
     * in waitForConnection, and whichever path flips it first wins.
     */
    internal class ConnectCallback(
        val callback: (Boolean) -> Unit,
        val done: Ref.BooleanRef,
        val result: ScanResult
    ) : ConnectionListener {
        override fun onSuccess() {
            // Ignores success that arrives after a failure or after the timeout has already
            // reported false.
            if (done.element) return
            callback(true)
            done.element = true
        }

        override fun onFailure(reason: FailureReason) {
            // connection failed, forget the network
            val config = WifiConfigUtils.findConfiguration(wifiManager, result.SSID)
            // Removal runs before the done check, so the configuration is forgotten even when the
            // timeout has already answered false.
            if (config != null) {
                wifiManager.removeNetwork(config.networkId)
            }
            if (done.element) return
            callback(false)
            done.element = true
        }
    }

    /**
     * Sets up three possible outcomes (success event, failure event, 15-second timeout) sharing
     * one done flag, so callback is invoked exactly once per call.
     */
    private fun waitForConnection(result: ScanResult, callback: (Boolean) -> Unit) {
        val done = Ref.BooleanRef()
        val context = AppContext.context
        val connectCallback = ConnectCallback(callback, done, result)

        // listen for connection state changes of the network
        val filter = IntentFilter()
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
        val manager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        val receiver = TrackReportState(connectCallback, manager)
        // The tracker receives the target scan result so it can relate state broadcasts to this
        // network.
        receiver.scanResult = result
        context.registerReceiver(receiver, filter)

        // Stop waiting after a while and report a failure if no result arrived yet.
        Handler(Looper.getMainLooper()).postDelayed({
            // Skips the timeout when a connection event has already reported; otherwise it marks
            // done first, so a late onSuccess or onFailure cannot report a second time.
            if (done.element) return@postDelayed
            done.element = true
            callback(false)
        }, 15 * 1000L)
    }

    /**
     * Reports the outcome through callback exactly once: false immediately on the early-failure
     * paths, or through waitForConnection after a connect attempt starts.
     */
    fun connect(scanResult: ScanResult, password: String, callback: (Boolean) -> Unit) {
        // try just connecting first, this will work if the network is already configured
        var config: WifiConfiguration? = WifiConfigUtils.findConfiguration(wifiManager, scanResult.SSID)
        // If a saved configuration exists but the attempt returns false, that same configuration
        // is reused below and its security settings are rebuilt.
        if (config != null && ActivityMonitor.connectToNetwork(wifiManager, config, true)) {
            waitForConnection(scanResult, callback)
            return
        }

        // get the network security directly from the scan result
        val context = AppContext.context
        var resultSecurity = "OPEN"
        // Later checks override earlier ones, so precedence is EAP over PSK over WEP; for example
        // "[WPA2-PSK-CCMP][ESS]" gives PSK, and capabilities with none of the three markers give
        // OPEN.
        if (scanResult.capabilities.contains("WEP")) resultSecurity = "WEP"
        if (scanResult.capabilities.contains("PSK")) resultSecurity = "PSK"
        if (scanResult.capabilities.contains("EAP")) resultSecurity = "EAP"
        Log.d("WifiUtil", "ScanResult capabilities ${scanResult.capabilities}")
        Log.d("WifiUtil", "Got security via ScanResult ${resultSecurity}")

        // if the network is open clean up old open networks, the limit is taken from
        // the 'wifi_num_open_networks_kept' setting
        if (resultSecurity == "OPEN") {
            val resolver = context.contentResolver
            val networks = wifiManager.configuredNetworks
            // Sorts by priority, lowest first, so index 0 holds the lowest priority and the loop
            // below starts from the highest.
            Collections.sort(networks) { lhs, rhs ->
                if (lhs.priority < rhs.priority) {
                    return@sort -1
                } else if (lhs.priority == rhs.priority) {
                    return@sort 0
                } else {
                    return@sort 1
                }
            }
            var deletedNetworks = false
            // Falls back to 10 when the secure setting is absent.
            val numOpenNetworksKept = Settings.Secure.getInt(resolver, "wifi_num_open_networks_kept", 10)
            var i = networks.size - 1
            var count = 0
            // Walks from highest to lowest priority, counting configurations whose security
            // matches; removal starts once count reaches the limit, so with the default 10 the
            // nine highest-priority open entries remain and the tenth and lower ones are removed.
            while (i >= 0) {
                val wcg = networks[i]
                if (resultSecurity == WifiConfigUtils.getSecurity(wcg)) {
                    ++count

                    if (count >= numOpenNetworksKept) {
                        wifiManager.removeNetwork(wcg.networkId)
                        deletedNetworks = true
                    }
                }
                --i
            }
            if (deletedNetworks) {
                // Persists only when something was removed.
                wifiManager.saveConfiguration()
            }
        }

        // create a new wifi config and set the desired properties
        if (config == null) {
            // Only a fresh configuration gets SSID and BSSID; a reused one keeps its own.
            config = WifiConfiguration()
            config.SSID = QuoteUtils.quote(scanResult.SSID)
            config.BSSID = scanResult.BSSID
        }
        // Clears every bitset so a reused configuration carries no flags from its earlier security
        // setup before the branch below sets new ones.
        config.allowedAuthAlgorithms.clear()
        config.allowedGroupCiphers.clear()
        config.allowedKeyManagement.clear()
        config.allowedPairwiseCiphers.clear()
        config.allowedProtocols.clear()

        Log.d("WifiUtil", "Setting up security ${resultSecurity}")
        config.run {
            when (resultSecurity) {
                "WEP" -> {
                    val length = password.length
                    // WEP-40, WEP-104, and 256-bit WEP (WEP-232?)
                    val wepKeyVal = if ((length == 10 || length == 26 || length == 58) && password.matches(Regex("[0-9A-Fa-f]*"))) {
                        password
                    } else {
                        QuoteUtils.quote(password)
                    }

                    allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)

                    allowedProtocols.set(WifiConfiguration.Protocol.RSN)
                    allowedProtocols.set(WifiConfiguration.Protocol.WPA)

                    allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                    allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)

                    allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
                    allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)

                    allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
                    allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104)

                    // Only key slot 0 is filled.
                    wepKeys[0] = wepKeyVal

                }

                "PSK" -> {
                    allowedProtocols.set(WifiConfiguration.Protocol.RSN)
                    allowedProtocols.set(WifiConfiguration.Protocol.WPA)

                    allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)

                    allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
                    allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)

                    allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
                    allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104)
                    allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                    allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)

                    // 256-bit key
                    if (password.matches(Regex("[0-9A-Fa-f]{64}"))) {
                        preSharedKey = password
                    } else {
                        preSharedKey = QuoteUtils.quote(password)
                    }
                }

                "EAP" -> {
                    allowedProtocols.set(WifiConfiguration.Protocol.RSN)
                    allowedProtocols.set(WifiConfiguration.Protocol.WPA)

                    allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
                    allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104)
                    allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                    allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)

                    allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP)
                    allowedKeyManagement.set(WifiConfiguration.KeyMgmt.IEEE8021X)

                    allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
                    allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)

                    preSharedKey = QuoteUtils.quote(password)
                }

                "OPEN" -> {
                    allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)

                    allowedProtocols.set(WifiConfiguration.Protocol.RSN)
                    allowedProtocols.set(WifiConfiguration.Protocol.WPA)

                    allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
                    allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)

                    allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
                    allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104)
                    allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                    allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                }

                else -> {
                    Log.d("WifiUtil", "Invalid security type: ${resultSecurity}")
                }
            }
        }

        // add the network
        val netId = wifiManager.addNetwork(config)
        Log.d("WifiUtil", "Network ID: ${netId}")
        if (netId == -1) {
            callback(false)
            return
        }

        wifiManager.saveConfiguration()

        // make sure the config is actually saved before associating
        config = WifiConfigUtils.getSavedConfiguration(wifiManager, config)
        if (config == null) {
            Log.d("WifiUtil", "Error getting wifi config after save. (config == null)")
            callback(false)
            return
        }

        // do the actual connection
        if (ActivityMonitor.connectToNetwork(wifiManager, config, true)) {
            waitForConnection(scanResult, callback)
            return
        }

        callback(false)
    }

    /**
     * True only when at least one Wi-Fi network reports connected and the current connection's
     * SSID equals the QuoteUtils.quote form of ssid.
     */
    fun isConnectedTo(ssid: String): Boolean {
        var wifiConnected = false
        if (connectivityManager != null) {
            for (network in connectivityManager.allNetworks) {
                val networkInfo = connectivityManager.getNetworkInfo(network)
                if (networkInfo != null && ConnectivityManager.TYPE_WIFI == networkInfo.type) {
                    // OR-accumulates so that one connected Wi-Fi network among several is enough.
                    wifiConnected = wifiConnected or networkInfo.isConnected
                }
            }
        }
        if (wifiConnected && wifiManager != null) {
            // the SSID of the current connection is compared in its quoted form
            wifiConnected = wifiManager.connectionInfo.ssid == QuoteUtils.quote(ssid)
        }
        return wifiConnected
    }

    fun isNetworkSaved(ssid: String): Boolean {
        // Lookup is by SSID alone, so any saved configuration with that SSID counts.
        return WifiConfigUtils.findConfiguration(wifiManager, ssid) != null
    }
}

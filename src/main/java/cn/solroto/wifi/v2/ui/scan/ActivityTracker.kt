package cn.solroto.wifi.v2.ui.scan

import app.storage.WifiStore

/**
 * Result of joining a network with a typed password: on success the password is kept under the
 * SSID, so the next connection to it needs no dialog.
 */
class ActivityTracker(private val ssid: String, private val password: String) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            WifiStore.cache.value.encode(ssid, password)
        }
    }
}

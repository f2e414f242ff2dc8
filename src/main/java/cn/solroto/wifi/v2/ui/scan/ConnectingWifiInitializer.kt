/*
 * Supplies a new empty MutableLiveData of strings, for use as a lazy initializer.
 */
package cn.solroto.wifi.v2.ui.scan

import androidx.lifecycle.MutableLiveData

object ConnectingWifiInitializer : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData()
    }
}

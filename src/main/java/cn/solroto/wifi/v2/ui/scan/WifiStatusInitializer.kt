/*
 * Creates an empty MutableLiveData of WifiStatus, serving as a lazy property initializer.
 */
package cn.solroto.wifi.v2.ui.scan

import androidx.lifecycle.MutableLiveData

object WifiStatusInitializer : () -> MutableLiveData<WifiStatus> {
    override fun invoke(): MutableLiveData<WifiStatus> {
        return MutableLiveData()
    }
}

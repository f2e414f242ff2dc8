/*
 * Creates an empty MutableLiveData for Wi-Fi list items, serving as a lazy property initializer.
 */
package cn.solroto.wifi.v2.ui.scan

import androidx.lifecycle.MutableLiveData
import app.clean.handler.WifiListItemData

object WifiListInitializer : () -> MutableLiveData<List<WifiListItemData>> {
    override fun invoke(): MutableLiveData<List<WifiListItemData>> {
        return MutableLiveData()
    }
}

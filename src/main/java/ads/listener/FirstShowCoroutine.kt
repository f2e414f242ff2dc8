package ads.listener

import cn.solroto.config.ConfigManager
import kotlinx.coroutines.delay

suspend fun firstShowCoroutine() {
    delay(ConfigManager.appConfig.home_insert_ad.first_show * 1000L)
    AppInteractionAdManager.showIfAllowed(AppInteractionAdManager)
}

package cn.solroto.config.model

import androidx.annotation.Keep

/**
 * Remote app config from the config backend (ConfigApi.getConfigByCode), cached by ConfigManager.
 * Every field has a default, so AppConfig() is the config the app runs with before the first fetch,
 * and fields missing from an answer keep their defaults (Gson uses the no-argument constructor).
 */
@Keep
data class AppConfig(
    // master switch: off turns every ad request away (MadStrategyProvider) and hides the news tab
    val totalOpen: Boolean = true,
    val switch: Switch = Switch(),
    val home_insert_ad: HomeInsertAd = HomeInsertAd(),
    val baidu_ad: BaiduAd = BaiduAd()
) {
    /** Feature switches; 1 is on. */
    @Keep
    data class Switch(
        // news feed tab (NewsTabView in the Wi-Fi home, clean home and Wi-Fi check pages)
        val info_tab: Int = 1,
        // wallpaper keep-alive offer after the splash, once a day (FlashViewModel)
        val wp_keepalive: Int = 0,
        // wallpaper offer on the exit path (MainActivity.onBackPressed)
        val exit_wp_setting: Int = 0
    )

    /** Timed in-app interaction ad (AppInteractionAdManager); seconds and shows a day. */
    @Keep
    data class HomeInsertAd(
        val first_show: Int = 0,
        val show_interval: Int = 0,
        val show_limit: Int = 0
    )

    /** Baidu content feed; info[0] is the feed's app id (MadNewsBdFragment), empty = the app's own. */
    @Keep
    data class BaiduAd(
        val info: List<String> = emptyList()
    )
}

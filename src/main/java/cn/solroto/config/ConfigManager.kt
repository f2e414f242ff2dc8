/*
 * Holds the app configuration in memory, seeded from the MMKV cache by init and refreshed from the
 * config API on IO coroutines. init must run first, because fetchAppConfig reads the lateinit
 * context. Each successful fetch writes the JSON to the cache, replaces appConfig and notifies the
 * registered callbacks. A failed fetch leaves all of them as they were.
 */
package cn.solroto.config

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import app.config.ConfigApi
import app.net.ApiClient
import cn.solroto.config.model.AppConfig
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

@SuppressLint("StaticFieldLeak")
object ConfigManager {
    private val ioScope = CoroutineScope(Dispatchers.IO)
    // The system property "config.api.base" points the config backend elsewhere (a local server in tests);
    // read on each use, as this object may load (application start) before a test sets it.
    val API_FAT get() = System.getProperty("config.api.base", "http://config.example")!!
    lateinit var context: Context
    val api get() = ApiClient.create(API_FAT, ConfigApi::class.java)
    val cache = MMKV.mmkvWithID("ConfigApi")
    val gson = Gson()
    var appConfig = AppConfig()
    var channel = ""

    /**
     * 1000 * 60 * 60 = 3,600,000 ms.
     */
    const val CACHE_DURATION = 1000 * 60 * 60 // 一小时
    /**
     * Kept only in memory, so after each process start it is 0. The first non-forced update then
     * sees an age equal to the whole epoch time, far above CACHE_DURATION, and refetches.
     */
    var lastCacheTime: Long = 0

    private val updateCallbacks = CopyOnWriteArrayList<(AppConfig) -> Unit>()

    private suspend fun fetchAppConfig() {
        var res: AppConfig? = try {
            api.getConfigByCode(context.getString(R.string.CONFIG_CODE)).data
        } catch (e: Throwable) {
            Log.e("ConfigApi", "get app config error", e)
            null
        }
        if (res != null) {
            lastCacheTime = System.currentTimeMillis()
            cache.encode("getAppConfig", gson.toJson(res))
            appConfig = res
            // Callbacks run on the IO thread, and the copy-on-write list lets them add or remove
            // callbacks while it is being iterated.
            updateCallbacks.forEach { it.invoke(appConfig) }
        }
    }

    private fun loadLocalConfig(): AppConfig? {
        return try {
            // A missing key gives a null string, for which Gson returns null, so init keeps the
            // default AppConfig.
            gson.fromJson(cache.decodeString("getAppConfig"), AppConfig::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun addUpdateCallback(callback: (AppConfig) -> Unit) {
        updateCallbacks.add(callback)
    }

    fun removeUpdateCallback(callback: (AppConfig) -> Unit) {
        updateCallbacks.remove(callback)
    }

    fun enableInfoTab(): Boolean {
        return appConfig.totalOpen && appConfig.switch.info_tab == 1
    }

    fun init(context: Context, channel: String) {
        this.context = context
        this.channel = channel

        // 先从本地缓存中加载配置
        loadLocalConfig()?.let {
            appConfig = it
        }

    }

    fun updateAppConfig(forceUpdate: Boolean = false, callback: (AppConfig) -> Unit = {}) {
        val deviceId = ApiClient.instance.mmkv.decodeString("deviceId")
        // Without a device id nothing is fetched and the callback is never called.
        if ((deviceId ?: "").isBlank()) {
            return
        }
        // 使用 IO 线程执行网络请求
        ioScope.launch {
            if (forceUpdate) {
                fetchAppConfig()
                // If the fetch failed, this passes the previous config.
                callback.invoke(appConfig)
                return@launch
            }

            val local = loadLocalConfig()
            // With an empty cache the fetch runs inline. If it succeeds, lastCacheTime is fresh
            // and the expiry check below skips a second request.
            if (local == null) {
                // 缓存没有从网络获取
                fetchAppConfig()
            } else {
                appConfig = local
            }

            val currentTime = System.currentTimeMillis()
            val timeSinceLastCache = currentTime - lastCacheTime

            // 如果缓存时间还没有过期，不再发起网络请求
            if (timeSinceLastCache >= CACHE_DURATION) {
                // 如果缓存已过期，重新获取配置
                ioScope.launch {
                    fetchAppConfig()
                }
            }
            // The refresh launched above is not awaited, so this callback gets the cached config
            // and the new one reaches only the update callbacks.
            callback.invoke(appConfig)
        }
    }

}

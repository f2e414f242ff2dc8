/*
 * Forwards app analytics events to two services, Umeng through MobclickAgent and Baidu through
 * StatService, from one singleton. Every call reads context, so it must be assigned before any
 * event or getOAID call. Umeng calls run on the caller's thread, while each Baidu call is launched
 * on an IO coroutine. The combined methods send to both services.
 */
package analytics

import android.annotation.SuppressLint
import android.content.Context
import com.baidu.mobstat.StatService
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import java.util.Collections
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The object keeps a Context in a static field, which this lint check would otherwise report.
 */
@SuppressLint("StaticFieldLeak")
object StatisticsManager {
    lateinit var context: Context
    /**
     * This scope is never cancelled, and launches on the IO pool may run in any order, so Baidu
     * events need not arrive in call order.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    fun baiduEvent(eventCode: String) {
        scope.launch {
            StatService.onEvent(context, eventCode, "custom")
        }
    }

    fun baiduEvent(eventCode: String, key: String, value: String) {
        scope.launch {
            StatService.onEvent(context, eventCode, "custom", 1, Collections.singletonMap(key, value))
        }
    }

    fun baiduEventEnd(eventId: String?) {
        scope.launch {
            StatService.onEventEnd(context, eventId, "view_page")
        }
    }

    fun baiduEventStart(eventId: String?) {
        scope.launch {
            StatService.onEventStart(context, eventId, "view_page")
        }
    }

    fun onEventWithoutParams(eventCode: String) {
        onEventWithMap(eventCode, null)
    }

    // An event goes to both services: Umeng without attributes and Baidu under the "custom" label.
    fun onEvent(eventCode: String) {
        onEventWithoutParams(eventCode)
        // The Umeng event is recorded before this returns, while the Baidu event is only queued.
        baiduEvent(eventCode)
    }

    // Timed events are Baidu's only; Umeng has no start/end pair.
    fun onEventStart(eventId: String?) {
        baiduEventStart(eventId)
    }

    fun onEventEnd(eventId: String?) {
        baiduEventEnd(eventId)
    }

    // One attribute: Umeng gets it as a one-entry map, Baidu as its attribute map.
    fun onEventWithParam(eventCode: String, key: String, value: String) {
        onEventWithMap(eventCode, mapOf(key to value))
        baiduEvent(eventCode, key, value)
    }

    fun onClickEvent(eventCode: String, key: String, value: String) {
        onEventWithParam(eventCode, key, value)
    }

    // Waits at most 2 seconds for the OAID; yields "" on timeout or when none is available
    suspend fun getOAID(): String = withTimeoutOrNull(2000) { suspendCancellableCoroutine<String> { cont ->
        UMConfigure.getOaid(context) { v -> if (cont.isActive) try { cont.resume(v ?: "") } catch (e: IllegalStateException) { e.printStackTrace() }}
    }} ?: ""

    lateinit var appKey: String
    lateinit var channel: String

    fun onEventWithMap(eventCode: String, map: Map<String, *>?) {
        if (map != null) {
            // The capacity lets a LinkedHashMap at its default 0.75 load factor hold every entry
            // without resizing: 2 entries give 3, and 6 entries give 6 / 0.75 + 1 = 9.
            val capacity = when {
                map.size < 3 -> map.size + 1
                map.size < (1 shl 30) -> (map.size / 0.75f + 1.0f).toInt()
                else -> Int.MAX_VALUE
            }
            val mapTransfered: MutableMap<String, String> =
                LinkedHashMap<String, String>(capacity)

            // 将原map中不同类型的自定义属性内容统一转化为String类型
            val itPair = map.entries.iterator()
            while (itPair.hasNext()) {
                val entry = itPair.next()
                // A null value becomes the text "null", and the LinkedHashMap keeps the source
                // map's iteration order.
                mapTransfered[entry.key] = entry.value.toString()
            }
            MobclickAgent.onEvent(context, eventCode, mapTransfered)
        } else {
            // A null map records the event with no attributes, which is the onEventWithoutParams
            // path.
            MobclickAgent.onEvent(context, eventCode)
        }
    }
}

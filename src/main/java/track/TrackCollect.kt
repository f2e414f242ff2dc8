/*
 * Filters tracking events and stores the accepted ones as database rows. launchCollect starts
 * collect on an IO scope. collect runs shouldReport under a mutex, so concurrent callers check and
 * update the per-key timestamp map one at a time. Each accepted event becomes a TrackEventStub,
 * with opt_extra serialized to JSON, and is inserted. The enabled, sampleRate and excludeKeys
 * settings are mutable and are read afresh on every check.
 */
package track

import app.net.ApiClient
import app.net.Logger
import cn.solroto.api.model.TrackEventParam
import com.google.gson.Gson
import db.helper.TrackEventStub
import db.helper.TrackEventStubDBHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.ConcurrentHashMap

object TrackCollect {

    private val scope = CoroutineScope(Dispatchers.IO)
    private val lastReportTimes = ConcurrentHashMap<String, Long>()
    private val mutex = Mutex()

    var enabled = true
    var sampleRate = 100
    var excludeKeys = emptyList<String>()

    suspend fun collect(param: TrackEventParam) {
        val needReport = mutex.withLock {
            return@withLock shouldReport(param)
        }
        Logger.d("checkCollect, needReport = $needReport, param = $param")
        if (needReport) {
            // category, action, optLabel, optValue, optExtra
            val stub = TrackEventStub(
                param.category,
                param.action,
                param.opt_label,
                param.opt_value,
                try {
                    // If serialization fails, the event is still stored, with null extras.
                    Gson().toJson(param.opt_extra)
                } catch (t: Throwable) {
                    t.printStackTrace()
                    null
                }
            )
            TrackEventStubDBHelper.insert(stub)
        }
    }

    private fun shouldReport(param: TrackEventParam): Boolean {
        if (!enabled) return false
        val sampleRate = sampleRate.let {
            // Values outside 0..100 fall back to 100, which lets every bid below 10000 pass.
            if (it in 0..100) it else 100
        }
        val uniqueKey = param.excludeKey()
        // The stored bucket id samples devices; keys listed in excludeKeys bypass sampling.
        val bid = ApiClient.instance.mmkv.decodeString("bid")?.toIntOrNull() ?: 0
        val matchKeys = excludeKeys.any { key -> uniqueKey.contains(key) }
        // With sampleRate 30, bids 0 to 2999 pass and bids of 3000 or more are dropped. A missing
        // or non-numeric bid counts as 0. At rate 0, every event whose key matches no exclude key
        // is dropped.
        if (!matchKeys && bid >= sampleRate * 100) return false
        // The same event is reported at most once per second.
        val cacheKey = param.cacheKey()
        val lastTime = lastReportTimes[cacheKey] ?: 0L
        val now = System.currentTimeMillis()
        // More than 1000 ms must have passed. An unseen key starts at 0, so its first event
        // passes. Entries are never removed from the map.
        return if (now - lastTime > 1000) {
            lastReportTimes[cacheKey] = now
            true
        } else false
    }

    fun launchCollect(param: TrackEventParam) {
        scope.launch { collect(param) }
    }
}

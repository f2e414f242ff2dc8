package track

import android.content.Context
import android.content.pm.ApplicationInfo
import app.net.Logger
import cn.solroto.api.model.AppBatchItem
import cn.solroto.api.model.TrackEventParam
import com.google.gson.Gson
import db.helper.TrackEventStub
import db.helper.TrackEventStubDBHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Sends the queued tracking events (Room "track_event_stub") to the tracking backend in batches, on
 * each tick of TrackReportStartLoop; an event leaves the queue only when its batch was accepted, so
 * events collected while the backend cannot be reached go out later.
 */
object TrackReport {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Ticks passed with the screen off (TrackReportStartLoop reports once every 60 of them). */
    var count = 0

    private const val DELAY_MILLIS = 30_000L
    private const val BATCH_SIZE = 50
    private val mutex = Mutex()
    private val gson = Gson()

    fun getDelayMillis(): Long = DELAY_MILLIS

    /** Sends everything queued, batch by batch; stops at the first batch the backend does not take. */
    suspend fun waitFor(reason: String) = mutex.withLock {
        while (true) {
            val stubs = TrackEventStubDBHelper.take(BATCH_SIZE)
            if (stubs.isEmpty()) break
            val ok = TrackApiClient.batchReport(stubs.map { it.toParam() })
            Logger.d("report, reason = $reason, size = ${stubs.size}, ok = $ok")
            if (!ok) break
            TrackEventStubDBHelper.deleteList(stubs)
            if (stubs.size < BATCH_SIZE) break
        }
    }

    /** Sends the list of installed apps (after the device registered). */
    suspend fun reportAppBatch(context: Context): Boolean {
        val pm = context.packageManager
        val list = pm.getInstalledPackages(0).map { info ->
            val app = info.applicationInfo
            AppBatchItem(
                package_name = info.packageName,
                app_name = app?.loadLabel(pm)?.toString(),
                version_name = info.versionName,
                first_install_time = info.firstInstallTime,
                system = app != null && (app.flags and ApplicationInfo.FLAG_SYSTEM) != 0
            )
        }
        return TrackApiClient.appBatch(list)
    }

    private fun TrackEventStub.toParam() = TrackEventParam(
        category, action, optLabel, optValue,
        try {
            optExtra?.let { gson.fromJson(it, TrackEventParam.OptExtra::class.java) }
        } catch (t: Throwable) {
            null
        }
    )
}

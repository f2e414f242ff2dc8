/*
 * Registers the device through TrackApiClient, with one shared Mutex so only one register call
 * runs at a time across all three entry points. The general path skips work when already
 * registered, or in debug when the debug registration flag is stored. On a non-null result it
 * queues a register-device event and a batch app report. The ATID and location paths instead store
 * their own MMKV flag once a result carries a non-blank udid.
 */
package track

import app.net.ApiClient
import app.net.ApiLogger
import cn.solroto.api.model.RegisterBean
import cn.solroto.api.model.TrackEventParam
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal object TrackRegister {
    var isDebug = false

    private val mutex = Mutex()

    suspend fun register(reason: String) {
        // This check runs before taking the lock, so callers that are already registered never
        // wait. It reads as isRegistered() || (isDebug && storedFlag).
        if (ApiClient.instance.isRegistered() || isDebug && ApiClient.instance.mmkv.decodeBool(ApiClient.instance.registrationKey(true), false)) {
            return
        }
        mutex.withLock {
            // Checked again inside the lock because another caller may have finished registering
            // while this one waited.
            if (ApiClient.instance.isRegistered()) {
                return
            }
            val registerBean: RegisterBean? = TrackApiClient.register()
            val isSuccess = registerBean != null
            ApiLogger.d("register, reason = $reason, success = $isSuccess, registerBean = $registerBean")
            if (isSuccess) {
                TrackCollect.launchCollect(TrackEventParam.registerDevice(!isDebug))
                TrackReport.reportAppBatch(ApiClient.instance.context)
            }
        }
    }

    suspend fun registerBecauseATID() {
        mutex.withLock {
            if (ApiClient.instance.mmkv.decodeBool("isATIDRegistered", false)) {
                return
            }
            val registerBean = TrackApiClient.register()
            // A null result or a blank udid counts as failure, so the flag stays false and the
            // next call retries.
            val isSuccess = registerBean?.udid.isNullOrBlank().not()
            if (isSuccess) {
                ApiClient.instance.mmkv.encode("isATIDRegistered", true)
            }
        }
    }

    suspend fun registerBecauseLocation() {
        mutex.withLock {
            if (ApiClient.instance.mmkv.decodeBool("locationRegistered", false)) {
                return
            }
            val registerBean = TrackApiClient.register()
            val isSuccess = registerBean?.udid.isNullOrBlank().not()
            if (isSuccess) {
                ApiClient.instance.mmkv.encode("locationRegistered", true)
            }
        }
    }
}

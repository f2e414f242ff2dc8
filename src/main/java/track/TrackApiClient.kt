/*
 * Wraps the tracking backend's calls as suspend functions that report failure as false or null
 * instead of throwing. The API object is built on first access to api, so the base-address
 * property is read only at that point. The two batch calls rethrow CancellationException so that
 * coroutine cancellation still propagates. register writes the returned device and risk fields
 * into the mmkv store on ApiClient.instance, and TrackCollect later reads the stored bid from it.
 */
package track

import android.util.Log
import app.net.ApiClient
import app.net.UserAgentInterceptor
import cn.solroto.api.model.AppBatchItem
import cn.solroto.api.model.RegisterBean
import cn.solroto.api.model.TrackEventParam
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

object TrackApiClient {

    private val apiLazy = lazy {
        // The system property "track.api.base" points the tracking backend elsewhere (a local server in tests).
        ApiClient.create(System.getProperty("track.api.base", "https://track.example")!!, TrackApi::class.java)
    }

    val api get() = apiLazy.value

    suspend fun appBatch(list: List<AppBatchItem>): Boolean {
        return try {
            // A response with no data, or with no ok value, counts as failure.
            api.appBatch(list).data?.ok ?: false
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            t.printStackTrace()
            false
        }
    }

    suspend fun batchReport(list: List<TrackEventParam>): Boolean {
        val success = try {
            val res = api.batchReport(list)
            val r = when (res.code) {
                // Code 400001 counts as success whatever data holds. Any other code falls back to
                // data.ok, which defaults to false.
                400001 -> true
                else -> res.data?.ok ?: false
            }
            // The one-second pause runs after every response, whether it succeeded or not. A
            // thrown call skips the pause.
            delay(1000)
            r
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            t.printStackTrace()
            false
        }
        return success
    }

    // Shared by all calls and never reset, so at most three retries happen in total.
    private var retryCount = 0

    /**
     * Returns the response data after storing its fields, or null when the data is absent. In that
     * case nothing is stored. On any throwable, including one raised while storing, it waits 200
     * ms and calls itself until the shared counter reaches 3.
     */
    suspend fun register(): RegisterBean? {
        try {
            return api.register(UserAgentInterceptor.header()).data?.apply {
                // Null text fields are stored as empty strings. risk_score and risk_level are
                // written only when present, so an earlier stored value stays in place when they
                // are absent.
                val bucketId = bucket_id ?: ""
                val udid = udid ?: ""
                ApiClient.instance.apply {
                    mmkv.encode("risk_advice", risk_advice ?: "")
                    risk_score?.run { mmkv.encode("risk_score", this) }
                    mmkv.encode("risk_tags", risk_tags ?: "")
                    mmkv.encode("deviceId", udid)
                    mmkv.encode("bid", bucketId)
                    mmkv.encode("activation_time", activation_time ?: "")
                    mmkv.encode("market_code", market_code)
                    risk_level?.run { mmkv.encode("risk_level", this) }
                    // The key for the registered flag depends on TrackRegister.isDebug.
                    mmkv.encode(registrationKey(TrackRegister.isDebug), true)
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            Log.e("__debug_register", "register 6", t)
            if (retryCount < 3) {
                delay(200)
                retryCount++
                return register()
            }
            return null
        }
    }
}

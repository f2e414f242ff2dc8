package track

import cn.solroto.api.model.AppBatchItem
import cn.solroto.api.model.HeaderBean
import cn.solroto.api.model.RegisterBean
import cn.solroto.api.model.TrackEventParam
import cn.solroto.config.model.ApiRes
import com.spring.work2.net.OkBean
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/** The tracking backend (TrackApiClient, https://track.example). */
interface TrackApi {
    /** Registers this device (its headers, and its description with the stored location); answers its udid and bucket. */
    @POST("/track/register")
    suspend fun register(
        @HeaderMap header: Map<String, String>,
        @Body device: HeaderBean = HeaderBean.current()
    ): ApiRes<RegisterBean>

    /** Uploads a batch of queued events. */
    @POST("/track/batch_report")
    suspend fun batchReport(@Body list: List<TrackEventParam>): ApiRes<OkBean>

    /** Uploads the installed-app list. */
    @POST("/track/app_batch")
    suspend fun appBatch(@Body list: List<AppBatchItem>): ApiRes<OkBean>
}

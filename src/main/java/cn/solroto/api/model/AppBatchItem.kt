package cn.solroto.api.model

import androidx.annotation.Keep

/** One installed app in the app batch list sent after registration (TrackReport.reportAppBatch). */
@Keep
data class AppBatchItem(
    val package_name: String,
    val app_name: String?,
    val version_name: String?,
    val first_install_time: Long,
    val system: Boolean
)

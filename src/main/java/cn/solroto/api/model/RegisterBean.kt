package cn.solroto.api.model

import androidx.annotation.Keep

/** Answer of the tracking backend's device registration (TrackApiClient.register stores each field). */
@Keep
data class RegisterBean(
    val udid: String? = null,
    val bucket_id: String? = null,
    val activation_time: String? = null,
    val market_code: String? = null,
    val risk_advice: String? = null,
    val risk_score: Int? = null,
    val risk_level: Int? = null,
    val risk_tags: String? = null
)

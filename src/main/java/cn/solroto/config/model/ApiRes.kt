package cn.solroto.config.model

import androidx.annotation.Keep

/** Envelope of the config and tracking backends' answers: {"code", "message", "data"}. */
@Keep
data class ApiRes<T>(
    val code: Int = 0,
    val message: String? = null,
    val data: T? = null
)

package cn.solroto.api.model

import androidx.annotation.Keep

/**
 * One tracking event as the tracking backend takes it in a batch (TrackApi.batchReport): what
 * happened (category / action), on what (opt_label), a number (opt_value) and extra context
 * (opt_extra, serialized to JSON while it waits in the Room queue).
 */
@Keep
data class TrackEventParam(
    val category: String?,
    val action: String?,
    val opt_label: String?,
    val opt_value: Long?,
    val opt_extra: OptExtra?
) {

    /** Context of an event: when it happened, on which page, for how long, and for ads which one. */
    @Keep
    data class OptExtra @JvmOverloads constructor(
        val ts: Long,
        val page: String? = null,
        val duration: Long? = null,
        val ad_index: Int? = null,
        val ecpm: Double? = null,
        val ad_type: Int? = null
    )

    /** Events of one kind on one target share this key: at most one of them a second is kept. */
    fun cacheKey(): String = "$category|$action|$opt_label|$opt_value"

    /** Matched against TrackCollect.excludeKeys: listed events bypass bucket sampling. */
    fun excludeKey(): String = "$category.$action.$opt_label"

    companion object {
        @JvmStatic
        @JvmOverloads
        fun ad(action: String, posId: String, adIndex: Int? = null, ecpm: Double? = null, adType: Int? = null) =
            TrackEventParam("ad", action, posId, null,
                OptExtra(System.currentTimeMillis(), ad_index = adIndex, ecpm = ecpm, ad_type = adType))

        @JvmStatic
        fun appStart(activityName: String?) =
            TrackEventParam("app", "start", activityName, null, OptExtra(System.currentTimeMillis(), activityName))

        @JvmStatic
        fun appStop(activityName: String?, duration: Long) =
            TrackEventParam("app", "stop", activityName, duration,
                OptExtra(System.currentTimeMillis(), activityName, duration))

        @JvmStatic
        fun pageShow() = TrackEventParam("page", "show", "home", null, OptExtra(System.currentTimeMillis()))

        @JvmStatic
        fun ping() = TrackEventParam("app", "ping", null, null, OptExtra(System.currentTimeMillis()))

        @JvmStatic
        fun device(action: String, label: String?, value: Int?) =
            TrackEventParam("device", action, label, value?.toLong(), OptExtra(System.currentTimeMillis()))

        /** First registration of this install; formal is false for debug builds. */
        @JvmStatic
        fun registerDevice(formal: Boolean) =
            TrackEventParam("device", "register", if (formal) "formal" else "debug", null,
                OptExtra(System.currentTimeMillis()))
    }
}

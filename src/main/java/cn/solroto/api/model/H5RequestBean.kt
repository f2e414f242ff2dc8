package cn.solroto.api.model

import androidx.annotation.Keep
import com.google.gson.Gson

/** An HTTP request the H5 page asks the app to make for it (WebJS.request). */
@Keep
data class H5RequestBean(
    val url: String? = null,
    val method: String? = null,
    val data: String? = null
) {
    companion object {
        /** The request described by the page's JSON, or null when it is not valid JSON. */
        @JvmStatic
        fun fromJson(json: String?): H5RequestBean? = try {
            Gson().fromJson(json, H5RequestBean::class.java)
        } catch (e: Exception) {
            null
        }
    }
}

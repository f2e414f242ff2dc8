@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package app.ads.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import app.device.DeviceInfo
import app.net.TrackHelper
import app.util.StringDecoder.decode
import analytics.StatisticsManager
import ads.model.AdReporter
import ad.bidding2.AdOffer
import ad.bidding2.BidUnit
import cn.solroto.api.model.TrackEventParam
import com.solroto.adsdk.model.AdInfo
import java.util.Collections
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.didiglobal.booster.instrument.ShadowToast
import app.config2.ApplicationHolder
import openid.OpenIdSource
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.reflect.KClass
import kotlinx.coroutines.suspendCancellableCoroutine

object AdUtils : OpenIdSource {

    var debugEnabled: Boolean = false

    @JvmStatic
    fun logAdLoadEvent(posId: String) {
        StatisticsManager.onEventWithoutParams(StringBuilder().append(posId).append(decode("")).toString())
        TrackHelper.trackEvent(TrackEventParam.ad(decode(""), posId))
    }

    fun srgbToLinear(c: Float): Float {
        return if (c <= 0.04045f) c / 12.92f else Math.pow(((c + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
    }

    fun linearToSrgb(c: Float): Float {
        return if (c <= 0.0031308f) {
            12.92f * c
        } else (Math.pow(c.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
    }

    @JvmStatic
    fun reportHeadBidding(success: String, ad_space_id: String, ad_scene_name: String, adOffer: AdOffer) {
        if (AdReporter.isEnabled()) {
            try {
                val jSONObject = JSONObject()
                jSONObject.put("action", "headbidding")
                jSONObject.put("result", success)
                jSONObject.put("placementId", ad_space_id)
                jSONObject.put("adtype", ad_scene_name)
                jSONObject.put("adsourceId", adOffer.unitKey)
                jSONObject.put("networkFirmId", adOffer.networkType)
                jSONObject.put("content", adOffer.unitId)
                jSONObject.put("msg", adOffer.adId)
                logBoxed("anythink_network", jSONObject.toString(), TextUtils.equals("fail", success))
            } catch (th: Throwable) {
            }
        }
    }

    // Pretty-prints JSON content and logs it inside a box frame.
    fun logBoxed(tag: String, msg: String, isError: Boolean) {
        val lineSeparator = System.getProperty("line.separator")
        var message = msg
        try {
            if (message.startsWith("{")) {
                message = JSONObject(message).toString(4)
            } else if (message.startsWith("[")) {
                message = JSONArray(message).toString(4)
            }
        } catch (e: JSONException) {
        }
        val lines = Pattern.compile(lineSeparator).split(message)
        var box = "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"
        for (line in lines) {
            box = box + "\n" + "\u2551 " + line
        }
        val framed = box + "\n\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"
        if (isError) {
            Log.e(tag, " \n" + framed)
            return
        }
        Log.i(tag, " \n" + framed)
    }

    fun reportAdFilter(ad_space_id: String, bidUnit: BidUnit, reason: String, adOffer: AdOffer, intValue: Int, intValue2: Int, list: List<String>?) {
        if (AdReporter.isEnabled()) {
            try {
                val jSONObject = JSONObject()
                jSONObject.put("reason", reason)
                jSONObject.put("placementId", ad_space_id)
                jSONObject.put("adtype", bidUnit.adType())
                jSONObject.put("adsourceId", adOffer.unitKey)
                jSONObject.put("networkFirmId", adOffer.networkType)
                jSONObject.put("content", bidUnit.placementKey)
                jSONObject.put("hourly_frequency", intValue)
                jSONObject.put("hourly_limit", adOffer.position)
                jSONObject.put("daily_frequency", intValue2)
                jSONObject.put("daily_limit", adOffer.attempts)
                jSONObject.put("pacing_limit", adOffer.expireTime)
                jSONObject.put("request_fail_interval", adOffer.downloadTime)
                jSONObject.put("filter_source_ids", if (list == null) "" else list as? kotlin.Any)
                logBoxed("anythink_network", jSONObject.toString(), true)
            } catch (th: Throwable) {
            }
        }
    }

    fun reportAdFilterWithoutSources(ad_space_id: String, bidUnit: BidUnit, reason: String, adOffer: AdOffer, intValue: Int, intValue2: Int) {
        reportAdFilter(ad_space_id, bidUnit, reason, adOffer, intValue, intValue2, null)
    }

    @JvmStatic
    fun logAdPlayEvent(posId: String) {
        StatisticsManager.onEventWithoutParams(StringBuilder().append(posId).append(decode("")).toString())
        TrackHelper.trackEvent(TrackEventParam.ad(decode(""), posId))
    }

    @JvmStatic
    fun reportAdCustomEvent(posId: String, key: String, value: String) {
        val hashMap: MutableMap<String, String> = HashMap()
        hashMap[decode("")] = key
        hashMap[decode("")] = value
        StatisticsManager.onEventWithMap(StringBuilder().append(posId).append(decode("")).toString(), hashMap)
        TrackHelper.trackEvent(TrackEventParam.ad(decode(""), posId))
    }

    @JvmStatic
    fun logAdInfo(eventName: String, adInfo: AdInfo) {
        StatisticsManager.onEventWithoutParams(StringBuilder().append(eventName).append(decode("")).toString())
        TrackHelper.trackEvent(TrackEventParam.ad(decode(""), eventName, adInfo.adIndex, adInfo.ecpm, adInfo.adType.ordinal))
    }

    @JvmStatic
    fun <T> requireNotNull(n: T?, cls: Class<T>) {
        if (n == null) {
            throw IllegalStateException(cls.canonicalName + " must be set")
        }
    }

    @JvmStatic
    fun checkRadix(i: Int): Int {
        if (2 <= i && 36 >= i) {
            return i
        }
        throw IllegalArgumentException("radix $i was not in valid range ${IntRange(2, 36)}")
    }

    fun equalsChar(ch1: Char, ch2: Char, ignoreCase: Boolean): Boolean {
        if (ch1 == ch2) {
            return true
        }
        if (!ignoreCase) {
            return false
        }
        val upperCase1 = ch1.uppercaseChar()
        val upperCase2 = ch2.uppercaseChar()
        if (upperCase1 != upperCase2) {
            val lowerCase1 = upperCase1.lowercaseChar()
            val lowerCase2 = upperCase2.lowercaseChar()
            if (lowerCase1 != lowerCase2) {
                return false
            }
        }
        return true
    }

    suspend fun delay(j: Long) {
        if (j <= 0L) {
            return
        }
        suspendCancellableCoroutine<Unit> { cancellableContinuation ->
            cancellableContinuation.context.let { coroutineContext: CoroutineContext ->
                // Long.MAX_VALUE means wait until cancelled, so nothing is scheduled
                if (j < Long.MAX_VALUE) {
                    coroutineContext.getDispatcherFromContext().scheduleResumeAfterDelay(j, cancellableContinuation)
                }
            }
        }
    }

    fun areEqual(obj: Any?, obj2: Any?): Boolean {
        return obj == obj2
    }

    // Blends two ARGB colors in linear color space.
    fun interpolateColor(f: Float, i: Int, i2: Int): Int {
        if (i == i2) {
            return i
        }
        val alpha1 = ((i shr 24) and 0xff) / 255.0f
        val red1 = srgbToLinear(((i shr 16) and 0xff) / 255.0f)
        val green1 = srgbToLinear(((i shr 8) and 0xff) / 255.0f)
        val blue1 = srgbToLinear((i and 0xff) / 255.0f)
        val alpha2 = ((i2 shr 24) and 0xff) / 255.0f
        val red2 = srgbToLinear(((i2 shr 16) and 0xff) / 255.0f)
        val green2 = srgbToLinear(((i2 shr 8) and 0xff) / 255.0f)
        val blue2 = srgbToLinear((i2 and 0xff) / 255.0f)
        val lerp = (alpha2 - alpha1) * f + alpha1
        val lerp2 = (red2 - red1) * f + red1
        val lerp3 = (green2 - green1) * f + green1
        val lerp4 = (blue2 - blue1) * f + blue1
        return (Math.round(lerp * 255.0f) shl 24) or (Math.round(linearToSrgb(lerp2) * 255.0f) shl 16) or (Math.round(linearToSrgb(lerp3) * 255.0f) shl 8) or Math.round(linearToSrgb(lerp4) * 255.0f)
    }

    fun CoroutineContext.getDispatcherFromContext(): Delay {
        return get(ContinuationInterceptor) as? Delay ?: DefaultDelay
    }

    fun resetScreenOrientation(activity: Activity): Boolean {
        try {
            val activity_info_field = Activity::class.java.getDeclaredField(decode(""))
            activity_info_field.isAccessible = true
            val activity_info = activity_info_field[activity] as ActivityInfo
            activity_info.screenOrientation = -1
            activity_info_field.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    @JvmStatic
    fun dpToPx(dp: Int): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        return Math.ceil(displayMetrics.density.toDouble() * dp).toInt()
    }

    @JvmStatic
    fun hasPermission(context: Context, s: String): Boolean {
        val checkCallingOrSelfPermission = context.checkCallingOrSelfPermission(s)
        val model = DeviceInfo.model
        return checkCallingOrSelfPermission == 0
    }

    fun <T : Any> KClass<T>.toJavaObjectType(): Class<T> {
        val cls = this.java
        if (!cls.isPrimitive) {
            return cls
        }
        @Suppress("UNCHECKED_CAST")
        return when (cls.name) {
            "double" -> Double::class.javaObjectType
            "int" -> Int::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "void" -> Void::class.java
            "boolean" -> Boolean::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "short" -> Short::class.javaObjectType
            else -> cls
        } as Class<T>
    }

    fun <T : Any> KClass<T>.toJavaClass(): Class<T> {
        return this.java
    }

    fun <T : Any> Class<T>.getKotlinClass(): KClass<T> {
        return this.kotlin
    }

    fun getStatusBarHeight(context: Context): Int {
        var result = 0
        val resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId)
        }
        return result
    }

    fun isBlankChar(c: Char): Boolean {
        return Character.isWhitespace(c) || Character.isSpaceChar(c)
    }

    @SuppressLint("PrivateApi")
    fun isTranslucentActivity(activity: Activity?): Boolean {
        var z = false
        try {
            val typedArrayObtainStyledAttributes =
                activity!!.obtainStyledAttributes(
                    Class.forName(decode(""))
                        .getField(decode("")).get(null) as IntArray
                )
            val cls = ActivityInfo::class.java
            val method = cls.getMethod(
                decode(""), TypedArray::class.java)
            method.isAccessible = true
            val invoke = method.invoke(null, typedArrayObtainStyledAttributes) as Boolean
            method.isAccessible = false
            z = invoke
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return z
    }

    @JvmStatic
    fun getScreenWidth(): Int {
        val resources = Resources.getSystem()
        val displayMetrics = resources.displayMetrics
        return displayMetrics.widthPixels
    }

    fun nextPowerOfTwo(i: Int): Int {
        return 1 shl 32 - Integer.numberOfLeadingZeros(i - 1)
    }

    fun <K, V> Map<out K, V>.onlyEntry(): Map<K, V> {
        val next = entries.iterator().next()
        return Collections.singletonMap(next.key, next.value)
    }

    fun showToast(msg: String) {
        val globalApp = ApplicationHolder.application
        ShadowToast.show(Toast.makeText(globalApp, msg, Toast.LENGTH_SHORT))
    }

    fun growCapacity(i: Int): Int {
        var i2 = i
        if (i >= 0) {
            if (i < 3) {
                i2 = i + 1
            } else if (i < 1073741824) {
                i2 = (i / 0.75f + 1.0f).toInt()
            } else {
                i2 = Int.MAX_VALUE
            }
        }
        return i2
    }

}

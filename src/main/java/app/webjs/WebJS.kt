/*
 * Bridges calls from a web page to native ads, reward claims, HTTP requests and event tracking
 * through JavaScript interface methods. The handlers that launch coroutines use one IO scope owned
 * by the instance and switch to the main thread for ad and dialog work. They answer the page
 * through its CompletionHandler once that work ends. The source value given at construction picks
 * how a win is claimed: 1 is the turntable flow and any other value is the scratch flow.
 * cancelScope stops every coroutine still running in the shared scope.
 */
package app.webjs

import action.loading.ActionLoadingView
import ad.provider.MadStrategyProvider
import ads.config.AdUtils
import android.content.Context
import android.webkit.JavascriptInterface
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import android.text.TextUtils
import app.coin.WorkVideoManager
import app.net.ApiClient
import app.net.JunkSizeUtils
import app.net.ResponseCallback
import app.net.TrackHelper
import app.net2.AppUtils
import app.net4.launcherApiEnsureLogin
import cn.solroto.api.model.H5RequestBean
import cn.solroto.api.model.TrackEventParam
import coin.reward.GetPlateExtraRewardCoroutine
import coin.reward.GetRewardCoroutine
import coin.reward.GetScratchRewardCoroutine
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solroto.adsdk.model.AdSize
import com.solroto.adsdk.model.AdType
import com.spring.work2.R
import com.spring.work2.net.GetRewardBean
import com.spring.work2.ui.dialog.WorkPrizeDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.http.HttpMethod
import wendu.dsbridge.CompletionHandler
import java.util.HashMap

class WebJS(private val context: Context, private val actionLoading: ActionLoadingView, private val source: Int) {

    private val logTag = "web_js"

    /**
     * Shared by every launching handler. Once it is cancelled, new launches do not run, so a page
     * call that arrives after cancelScope gets no reply.
     */
    private val scope = AppUtils.createCoroutineScope(Dispatchers.IO)

    /**
     * Cancels the shared scope. A coroutine that is cut off part-way never reaches its
     * handler.complete call.
     */
    fun cancelScope() {
        scope.cancel()
    }

    @JavascriptInterface
    fun getUserInfo(msg: Any, handler: CompletionHandler<String>) {
        // The call is accepted, but no user info is sent back to the page.
    }

    @JavascriptInterface
    fun openInsertScreen(msg: Any, handler: CompletionHandler<String>) {
        scope.launch {
            withContext(Dispatchers.Main) {
                val adPositionId = context.getString(R.string.ad_plate_insert)
                WorkVideoManager.showInteractionAd(adPositionId)
                handler.complete()
            }
        }
    }

    @JavascriptInterface
    fun openWinDialog(msg: Any, handler: CompletionHandler<String>) {
        scope.launch {
            var extraFlag = 0
            var ruleType = 0
            // A payload that is not a JSON object of ints leaves both values at 0, so a source 1
            // page falls through to the plain turntable reward.
            try {
                val bodyType = object : TypeToken<HashMap<String, Int>>() {}.type
                val map: HashMap<String, Int>? = Gson().fromJson(msg.toString(), bodyType)
                extraFlag = AdUtils.intOrZero(map?.get("extraFlag"))
                ruleType = AdUtils.intOrZero(map?.get("ruleType"))
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            if (source == 1) {
                when (extraFlag) {
                    1 -> JunkSizeUtils.trackButtonClick("turntable_extra1")
                    2 -> JunkSizeUtils.trackButtonClick("turntable_extra2")
                    3 -> JunkSizeUtils.trackButtonClick("turntable_extra3")
                }
            }
            withContext(Dispatchers.Main) {
                var result: GetRewardBean? = null
                // Source 1 with a nonzero extraFlag claims the extra plate reward with no ad. The
                // other cases play the full-screen ad first, then claim reward type 7 (source 1)
                // or the scratch reward.
                when {
                    source == 1 && extraFlag != 0 -> {
                        result = launcherApiEnsureLogin(GetPlateExtraRewardCoroutine(ruleType))
                    }
                    source == 1 -> {
                        WorkVideoManager.watchFullVideo(actionLoading, context.getString(R.string.ad_scratch_full))
                        result = launcherApiEnsureLogin(GetRewardCoroutine(7, null, null))
                    }
                    else -> {
                        WorkVideoManager.watchFullVideo(actionLoading, context.getString(R.string.ad_scratch_full))
                        result = launcherApiEnsureLogin(GetScratchRewardCoroutine(ruleType))
                    }
                }
                when {
                    // A null result shows an error toast. A zero-coin result shows the coin limit
                    // tip instead.
                    result == null -> {
                        AdUtils.showToast("抱歉出错了，请稍后再试")
                        handler.complete()
                    }
                    result.reward_coins == 0 -> {
                        AdUtils.showCoinLimitTip()
                        handler.complete()
                    }
                    else -> {
                        // Maps the flow to the dialog's origin code. For example, source 1 with
                        // extraFlag 2 gives 4, source 1 with no extra gives 2, and any other
                        // source gives 6.
                        val winFrom = when (source) {
                            1 -> when (extraFlag) {
                                1 -> 3
                                2 -> 4
                                3 -> 5
                                else -> 2
                            }
                            else -> 6
                        }
                        val rewardCoins = AdUtils.intOrZero(result.reward_coins)
                        val coinSerialNo = AdUtils.longOrZero(result.coin_serial_no)
                        if (context is FragmentActivity) {
                            WorkPrizeDialogFragment().apply {
                                arguments = bundleOf("coin" to rewardCoins, "coin_serial_no" to coinSerialNo, "from" to winFrom)
                                // The page's call stays open until the dialog invokes this
                                // callback.
                                mCallback = { handler.complete() }
                            }.show(context.supportFragmentManager)
                        }
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun request(msg: Any, handler: CompletionHandler<String>) {
        val v = msg.toString()
        val bean = H5RequestBean.fromJson(v)
        val url = bean?.url ?: ""
        val method = bean?.method ?: ""
        val data = bean?.data ?: ""
        // A missing url or method answers with no value and sends nothing.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(method)) {
            handler.complete()
            return
        }
        val callback = { response: String -> handler.complete(response) }
        var body: RequestBody? = null
        // Non-empty data is AES-encrypted by AppUtils, and the result is sent as JSON-typed body
        // text.
        if (data.isNotEmpty()) {
            var v: String? = null
            try {
                v = String(AppUtils.encryptAes(data.toByteArray()))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            body = v!!.toRequestBody(ApiClient.jsonType)
        }
        // a GET or HEAD carries no body; a POST (or PUT, PATCH) without data sends an empty one
        if (!HttpMethod.permitsRequestBody(method)) {
            body = null
        } else if (body == null && HttpMethod.requiresRequestBody(method)) {
            body = "".toRequestBody(ApiClient.jsonType)
        }
        // OkHttp's builder throws for an unparsable url, or for a body that breaks the method's
        // rules. The adjustment above keeps the body rules met.
        val request = Request.Builder()
            .url(url)
            .method(method, body)
            .build()
        ApiClient.httpClient.newCall(request).enqueue(ResponseCallback(callback))
    }

    @JavascriptInterface
    fun trackEvent(msg: Any): String {
        try {
            val bodyType = object : TypeToken<HashMap<String, String>>() {}.type
            val map = Gson().fromJson<HashMap<String, String>>(msg.toString(), bodyType)
            val category = map["category"]
            val action = map["action"]
            val label = map["opt_label"]
            val optValue = TrackEventParam.OptExtra(System.currentTimeMillis())
            TrackHelper.instance.trackEvent(TrackEventParam(category, action, label, null, optValue))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return ""
    }
}

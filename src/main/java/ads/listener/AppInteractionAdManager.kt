package ads.listener

import app.prilemex.NativeAdLoader
import app.config2.ActivityHelper
import app.config2.DateUtils
import app.core2.ForegroundTracker
import app.config2.LogUtils
import cn.solroto.config.ConfigManager
import com.baidu.mobads.sdk.api.AppActivity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity
import com.kwad.sdk.api.proxy.app.AdWebViewActivity
import com.kwad.sdk.api.proxy.app.KsRewardVideoActivity
import com.qihoo.loader.a.`A$1`
import com.qihoo.loader.a.`B$1`
import com.qihoo.loader.a.`B$2`
import com.qihoo.loader.a.`B$3`
import com.qihoo.loader.a.`B$4`
import com.qihoo.loader.a.`B$5`
import com.qihoo.loader.a.`C$1`
import com.qihoo.loader.a.`C$2`
import com.qihoo.loader.a.`C$3`
import com.qihoo.loader.a.`C$4`
import com.qihoo.loader.a.`C$5`
import com.qihoo.loader.a.`D$1`
import com.qihoo.loader.a.`D$2`
import com.qihoo.loader.a.`D$3`
import com.qihoo.loader.a.`D$4`
import com.qihoo.loader.a.`D$5`
import com.qq.e.ads.ADActivity
import com.qq.e.ads.LandscapeADActivity
import com.qq.e.ads.PortraitADActivity
import com.qq.e.ads.RewardvideoLandscapeADActivity
import com.qq.e.ads.RewardvideoPortraitADActivity
import com.solroto.adsdk.news.ESActivity
import com.solroto.adsdk.news.HRActivity
import com.ss.android.downloadlib.activity.TTDelegateActivity
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 插屏广告调度
 *
 * 按配置的展示间隔和每日次数上限调度；应用在后台或顶部页面属于广告白名单时继续调度，
 * 否则加载原生插入广告
 */
object AppInteractionAdManager {

    @JvmField
    val scope = CoroutineScope(Dispatchers.Main)

    @JvmField
    val store = MMKV.mmkvWithID("AppInteractionAdManager")


    /**
     * 根据前后台状态和顶部页面决定继续调度还是加载原生广告
     */
    fun showIfAllowed(manager: AppInteractionAdManager) {
        val isBackground = try {
            val foreground = ForegroundTracker.instance
                ?: throw IllegalStateException("Foreground is not initialised - invoke at least once with parameterised init/get")
            foreground.isForeground.not()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

        if (isBackground) {
            manager.checkNext()
        }else{

            //白名单处理-start ---------------------------------------------------
            val topActivity = ActivityHelper.getTopActivity()
            val isWhiteActivity = topActivity != null && run {
                LogUtils.logDebug("")
                listOf<Class<*>>(
                    `A$1`::class.java, `B$1`::class.java, `B$2`::class.java, `B$3`::class.java, `B$4`::class.java,
                    `B$5`::class.java, `C$1`::class.java, `C$2`::class.java, `C$3`::class.java, `C$4`::class.java,
                    `C$5`::class.java, `D$1`::class.java, `D$2`::class.java, `D$3`::class.java, `D$4`::class.java,
                    `D$5`::class.java, HRActivity::class.java, ESActivity::class.java, AppActivity::class.java,
                    TTDelegateActivity::class.java, DownloadTaskDeleteActivity::class.java, Stub_Activity::class.java,
                    Stub_SingleTask_Activity::class.java, Stub_SingleTask_Activity_T::class.java,
                    Stub_Standard_Activity::class.java, Stub_Standard_Activity_T::class.java,
                    Stub_Standard_Landscape_Activity::class.java, Stub_Standard_Portrait_Activity::class.java,
                    ADActivity::class.java, PortraitADActivity::class.java, LandscapeADActivity::class.java,
                    RewardvideoPortraitADActivity::class.java, RewardvideoLandscapeADActivity::class.java,
                    AdWebViewActivity::class.java, KsRewardVideoActivity::class.java
                ).any { it.name == topActivity.javaClass.name }
            }

            if (isWhiteActivity) {
                manager.checkNext()
                return
            }
            //白名单处理-end ---------------------------------------------------

            val nativeAdId = BaseApplication.application().getString(R.string.interation_ad_native)
            NativeAdLoader.loadNativeAdDefault(nativeAdId, AdImpressionHandler())
        }
    }

    fun checkNext() {
        val v_app = ConfigManager.appConfig.home_insert_ad
        if (v_app.show_interval <= 0) {
            return
        }

        if (v_app.show_limit <= getShowCount()) {
            return
        }

        scope.launch {
            delay(v_app.show_interval * 1000L)
            showIfAllowed(AppInteractionAdManager)
        }
    }

    @JvmField
    var lastAd:Job? = null
    
    fun getShowCount(): Int {
        val now = System.currentTimeMillis()
        val last = store.decodeLong("lastShowTime")
        if (!DateUtils.isSameDay(now, last)) {
            store.encode("showCount", 0)
            return 0
        }
        return store.decodeInt("showCount")
    }
}

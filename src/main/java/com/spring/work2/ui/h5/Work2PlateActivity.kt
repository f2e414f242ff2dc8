/*
 * Hosts the lucky-wheel H5 page in a DWebView placed inside the layout's container. The web view
 * is built lazily and configured through the WebHost clients and settings. onCreate then registers
 * the WebJS bridge object and loads the page. Each onResume asks the page to refresh through the
 * initPageData JS handler and reports a turntable exposure, and only the first resume of an
 * instance preloads the reward video ad. onDestroy cancels the bridge's scope and tears down the
 * web views in the container.
 */
package com.spring.work2.ui.h5

import android.os.Bundle
import android.view.ViewGroup
import app.webjs.WebJS
import com.solroto.adsdk.model.AdSize
import com.solroto.adsdk.model.AdType
import com.solroto.base.loading.LoadingActivity
import com.spring.work2.R
import com.spring.work2.databinding.Work2ActivityPlateBinding
import com.spring.work2.ui.home.EmptyLoadingVM
import com.tencent.smtt.sdk.WebView
import app.prilemex.SingletonInvoker
import com.gyf.immersionbar.ImmersionBar
import ad.provider.MadStrategyProvider
import app.net.JunkSizeUtils.trackComponentShow
import web.WebHost
import wendu.dsbridge.DWebView

class Work2PlateActivity : LoadingActivity<EmptyLoadingVM, Work2ActivityPlateBinding>(),
    WebHost {

    // 创建DWebView
    private val webView by lazy {
        val webContainer = requireWebViewContainer()
        DWebView(webContainer.context).also {
            webContainer.addView(
                it,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            it.webChromeClient = createWebChromeClient()
            createWebViewClient()?.let { client -> it.webViewClient = client }
            initWebViewSettings(it.settings)
        }
    }

    private val js by lazy { WebJS(this, this, 1) }

    /**
     * A color of 0 is transparent, so both bars are see-through with light status icons, and
     * fitsSystemWindows(false) lets the page draw under them.
     */
    override fun initImmersionBar(immersionBar: ImmersionBar?) {
        immersionBar?.apply {
            statusBarDarkFont(false, 0.2f)
            barParams.statusBarColor = 0
            barParams.navigationBarColor = 0
            fitsSystemWindows(false)
            init()
        }
    }

    override fun requireWebViewContainer(): ViewGroup {
        return binding.container
    }

    /**
     * Title and loading progress reports from the page are ignored here.
     */
    override fun onReceivedTitle(title: String?) {
    }

    override fun onProgressChanged(progress: Int) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The hash route on the H5 base address selects the lucky-wheel screen.
        val url = "https://h5.app.example/" + "#/lucky-wheel"

        // The bridge object is added before loadUrl so the page's scripts can reach it from the
        // start; null puts it in the default namespace.
        webView.addJavascriptObject(js, null)
        webView.loadUrl(url)
    }

    override fun onDestroy() {
        super.onDestroy()
        js.cancelScope()

        // 移除当前页面的所有WebView
        val container = requireWebViewContainer()
        // Each WebView child is stopped, has its history cleared, is detached and is then
        // destroyed.
        for (i in 0 until container.childCount) {
            val findView = container.getChildAt(i)
            if (findView is WebView) {
                findView.stopLoading()
                findView.clearHistory()
                container.removeView(findView)
                findView.removeAllViews()
                findView.destroy()
            }
        }
    }

    /**
     * A plain field, so it is true again whenever the activity is recreated, and the ad preload
     * then runs once more.
     */
    private var isFirstShow = true
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the page reloads its data each time the screen comes back to
        // the front.
        initPageData()
        // 上报组件曝光
        trackComponentShow("turntable")
        // The ad preload happens only on the first resume of this instance; later resumes only
        // refresh and report.
        if (isFirstShow) {
            MadStrategyProvider.loadAd(
                this@Work2PlateActivity.getString(R.string.ad_plate_double_reward_video),
                AdSize(),
                AdType.REWARD_VIDEO,
                SingletonInvoker.INSTANCE
            )
            isFirstShow = false
        }
    }

    /***********************************JS调用**************************************/

    // 初始化页面数据
    private fun initPageData() {
        // Called with no arguments; the callback is empty, so any value the page returns is
        // dropped.
        webView.callHandler("initPageData", arrayOf()) {
        }
    }
}

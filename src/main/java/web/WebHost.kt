package web

import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A screen hosting the H5 pages (lucky wheel, scratch card) in a WebView (wendu.dsbridge.DWebView): it gives the
 * container and gets the page's title and loading progress.
 */
interface WebHost {
    fun requireWebViewContainer(): ViewGroup

    fun onReceivedTitle(title: String?)

    fun onProgressChanged(progress: Int)

    /** Hands the page's title and progress to this host. */
    fun createWebChromeClient(): WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            this@WebHost.onReceivedTitle(title)
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            this@WebHost.onProgressChanged(newProgress)
        }
    }

    /** Keeps navigation inside the view. */
    fun createWebViewClient(): WebViewClient? = WebViewClient()

    /** JavaScript and DOM storage on, as the H5 pages need. */
    fun initWebViewSettings(settings: WebSettings) {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
    }
}

/*
 * Callbacks through which the web clients report progress, titles, errors (including the
 * title-based code 100) and finished loads.
 */
package app.web;

import android.webkit.WebView;

/**
 * 网络页面视图侦听器
 */
public interface WebPageListener {
    // 页面加载完成监听
    void onFinish();

    void onSetTitle(WebView webView, String title);

    // 错误信息
    void onError(WebView webView, int errorCode, String description, String url);

    // 页面加载进度监听
    void onLoad(WebView webView, int progress);
}

/*
 * Sets up a WebView's cookie handling and its JavaScript dialogs, based on the upload-data consent
 * that UploadDataController reports. With consent, cookies are accepted. Without it, cookies are
 * refused and any stored ones are wiped. A separate helper pauses a WebView and can stop its
 * current load first.
 */
package com.anythink.basead.ui.a;

import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import ads.loader.SessionManager;
import ads.loader.UploadDataController;

public final class b {

    // Accepts cookies only when data upload is allowed; otherwise clears all stored cookies.
    private static void a() {
        // CookieManager is a process-wide singleton, so this setting reaches every WebView in the
        // app, not just one.
        CookieManager cookieManager = CookieManager.getInstance();
        if (UploadDataController.getInstance(SessionManager.getInstance().context).canUploadData()) {
            cookieManager.setAcceptCookie(true);
            CookieManager.setAcceptFileSchemeCookies(true);
            return;
        }
        cookieManager.setAcceptCookie(false);
        CookieManager.setAcceptFileSchemeCookies(false);
        // Both removals use null callbacks and finish in the background; flush then writes the
        // cleared cookie store to disk.
        cookieManager.removeSessionCookies(null);
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    // Confirms every JavaScript dialog without showing it.
    public static void a(WebView webView) {
        // Returning true from each handler tells the WebView the dialog was handled, so the
        // default dialog never appears.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                result.confirm();
                return true;
            }

            @Override
            public final boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
                result.confirm();
                return true;
            }

            @Override
            public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                result.confirm();
                return true;
            }

            @Override
            public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                result.confirm();
                return true;
            }
        });
    }

    /**
     * Third-party cookie acceptance is set per WebView, and consent here is read through the
     * WebView's own context rather than the session context used above.
     */
    private static void b(WebView webView) {
        CookieManager cookieManager = CookieManager.getInstance();
        if (UploadDataController.getInstance(webView.getContext()).canUploadData()) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
            return;
        }
        cookieManager.setAcceptThirdPartyCookies(webView, false);
    }

    private static void a(WebView webView, boolean stopLoading) {
        if (stopLoading) {
            webView.stopLoading();
            webView.loadUrl("");
        }
        // The WebView is paused whether or not loading was stopped.
        webView.onPause();
    }
}

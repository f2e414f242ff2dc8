/*
 * Forwards WebView progress and page titles to a WebPageListener, and also reports an error when a
 * title looks like an error page.
 */
package app.web;

import android.content.Context;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class CoolWebChromeClient extends WebChromeClient {

    public WebPageListener listener;

    /**
     * The context is not kept; the listener may be null, and then progress and title callbacks do
     * nothing.
     */
    public CoolWebChromeClient(Context context, WebPageListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    /**
     * 加载进度回调
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        WebPageListener listener = this.listener;
        if (listener != null) {
            listener.onLoad(view, newProgress);
        }
    }

    /**
     * 获取 Web 页中的标题
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        WebPageListener listener = this.listener;
        if (listener != null) {
            listener.onSetTitle(view, title);
            Log.e("dongW", "title= " + title + "    istrue==" + title.contains("about:blank"));
            // For example, the title "500 Internal Server Error" causes onSetTitle and then
            // onError with code 100 and an empty description and url; the check runs only when a
            // listener is set.
            if (title.contains("500")
                    || title.contains("Error")
                    || title.contains("找不到网页")
                    || title.contains("网页无法打开")
                    || title.contains("about:blank")) {
                WebPageListener errorListener = this.listener;
                if (errorListener != null) {
                    errorListener.onError(view, 100, "", "");
                }
            }
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Returning true marks every console message as handled.
        return true;
    }
}

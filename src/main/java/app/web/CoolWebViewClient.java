package app.web;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.solroto.wifi.ui.web.CoolIndicator;

import java.util.List;

import com.didiglobal.booster.instrument.ShadowToast;

/**
 * 网络视图客户端
 */
public class CoolWebViewClient extends WebViewClient {

    /**
     * Used to start external activities and show toasts; listener and indicator may be null and
     * are checked before each use.
     */
    public Context context;

    public WebPageListener listener;

    public CoolIndicator indicator;

    public CoolWebViewClient(Context context, WebPageListener listener, CoolIndicator indicator) {
        this.context = context;
        this.listener = listener;
        this.indicator = indicator;
    }

    /**
     * 跳转至微信
     */
    public final void launchWeChat(final Context context) {
        // 检测是否安装了微信
        PackageManager pm = context.getPackageManager();
        // Looks through the installed packages for the WeChat package name; a null or empty list
        // counts as not installed.
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        boolean hasInstalledWeixin = false;
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    hasInstalledWeixin = true;
                    break;
                }
            }
        }
        if (!hasInstalledWeixin) {
            // Toasts use the stored context, while the activity is started with the argument.
            ShadowToast.show(Toast.makeText(this.context, "检查到您手机没有安装微信，请安装后使用该功能！", Toast.LENGTH_SHORT));
            return;
        }
        try {
            Intent intent = null;
            intent = new Intent(Intent.ACTION_MAIN);
            // The explicit component targets WeChat's launcher activity, and
            // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ShadowToast.show(Toast.makeText(this.context, "检查到您手机没有安装微信，请安装后使用该功能！", Toast.LENGTH_SHORT));
        }
    }

    /**
     * 完成页面加载
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // 完成页面回调
        if (listener != null && view.getProgress() == 100) {
            if (!url.contains("about:blank")) {
                listener.onFinish();
            }
        }
        if (indicator != null) {
            indicator.complete();
        }

    }

    /**
     * 页面开始加载
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // 如果开始加载页面
        if (indicator != null) {
            indicator.start();
        }
    }

    /**
     * 连接错误或请求错误等回调
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, final String description, String url) {
        super.onReceivedError(view, errorCode, description, url);
        // 错误回调
        Log.e("dongW", "onReceivedError" + "  errorCode=" + errorCode + "    description=" + description);
        if (listener != null) {
            // The listener gets the code, description and URL exactly as the WebView reported
            // them.
            listener.onError(view, errorCode, description, url);
        }
    }

    /**
     * ssl证书验证
     */
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        Log.e("dongW", "onReceivedSslError" + "  error=" + sslError.toString() + "    error=" + sslError);
        // After logging, the load is cancelled, so a page with a certificate error is not shown.
        sslErrorHandler.cancel();
    }

    /**
     * 解析跳转url  api 21 以下
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 加载的url是http/https协议地址
        if (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://")) {
            // Passing web URLs to the default handling lets the WebView load them itself.
            return super.shouldOverrideUrlLoading(view, url);
        }
        if (url.toLowerCase().equals("weixin://")) {
            launchWeChat(context);
            return true;
        }
        // 加载的url是自定义协议地址
        try {
            try {
                // Any other scheme, such as tel: or an app's custom scheme, goes to apps that
                // accept browsable VIEW intents.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                try {
                    // Reached when no app can take the intent; a BadTokenException from the toast
                    // is ignored, and returning true stops the WebView from loading the URL.
                    ShadowToast.show(Toast.makeText(context, "请安装此应用！", Toast.LENGTH_SHORT));
                }catch (WindowManager.BadTokenException ignored){
                }
                e.printStackTrace();
                return true;
            }
        } catch (Throwable throwable) {
            // 忽略其他异常
        }
        // Reached only when something thrown is not an Exception; the URL is still treated as
        // handled.
        return true;
    }

    /**
     * 解析跳转url  api 21+
     */
    @TargetApi(21)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // A missing request or URI, or an empty URL, falls back to the default handling.
        if (request == null) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        Uri uri = request.getUrl();
        if (uri == null) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        String url = uri.toString();

        if (TextUtils.isEmpty(url)) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        // 加载的url是http/https协议地址
        if (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://")) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        // From here on the rules match the older overload.
        if (url.toLowerCase().equals("weixin://")) {
            launchWeChat(context);
            return true;
        }
        // 加载的url是自定义协议地址
        try {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                try {
                    ShadowToast.show(Toast.makeText(context, "请安装此应用！", Toast.LENGTH_SHORT));
                }catch (WindowManager.BadTokenException ignored){
                }
                e.printStackTrace();
                return true;
            }
        } catch (Throwable throwable) {
            // 忽略其他异常
        }
        return true;
    }
}

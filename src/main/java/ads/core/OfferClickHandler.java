/*
 * Drives an ad click from the first tap to the opened target. clickInBackground blocks re-entry
 * with the clicking flag and queues a DelayedClickTask, which may first show an APK confirmation
 * dialog and then calls performClick; performClick posts a ClickRunnable to the main thread and
 * queues a ClickProcessTask. handleClickResult then picks a route: a link built from extraString,
 * a launch of the package named by offer.title, or the click URL opened in a browser, a landing
 * page or a deep link, chosen by offer.width. The clicking and interrupted flags are shared by
 * these steps, CachedResult entries are shared through ResultCache, and resolveRedirect separately
 * follows HTTP redirects by hand.
 */
package ads.core;

import app.net2.OpenIdHelper;

import rxdb.DatabaseProvider;

import ads.entity.CachedResult;
import ads.entity.ClickTrace;
import event.ErrorInfo;
import ads.entity.LandPageParams;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.anythink.basead.ui.web.WebLandPageActivity;

import java.net.HttpURLConnection;
import java.net.URL;

import ads.model.DeviceInfoInitializer;

import ads.loader.SessionManager;

import ad.bidding2.AdRequestInfo;
import ad.bidding2.BannerAd;
import ad.bidding2.BidItem;
import ad.bidding2.BidItemBase;
import ad.bidding2.ExpiryInfo;
import ad.bidding2.ImpressionTracker;
import ad.bidding2.NativeAdItem;

import ads.util.DeviceInfo;
import ads.util.SdkUtils;

import ads.task.TaskExecutor;

import ad.adx.cache.ReportSender;

import com.didiglobal.booster.instrument.ShadowToast;

/**
 * 广告点击处理器
 * 处理广告的点击逻辑，包括：
 * - 点击状态跟踪
 * - 特殊offer识别
 * - 缓存结果查找和重定向
 * - 多种跳转方式支持
 */
public final class OfferClickHandler {

    /** 应用上下文 */
    public Context context;
    
    /** 当前广告offer信息 */
    public AdRequestInfo offer;
    
    /** 广告位信息 */
    public BidItem placement;
    
    /** 是否正在点击处理中 */
    public boolean clicking;
    
    /** 是否直接下载 */
    public boolean directDownload;
    
    /** 是否被中断 */
    public boolean interrupted;

    /**
     * 构造函数
     * 初始化点击处理器并判断是否为直接下载
     *
     * @param context 应用上下文
     * @param placement 广告位信息
     * @param offer 广告offer信息
     */
    public OfferClickHandler(Context context, BidItem placement, AdRequestInfo offer) {
        // The context is narrowed to the application context, so later activity starts come from a
        // non-activity context; this is why launchPackage adds FLAG_ACTIVITY_NEW_TASK.
        this.offer = offer;
        this.placement = placement;
        this.context = context.getApplicationContext();

        // 判断是否为直接下载（标志为1时）
        BidItemBase next = placement.next;
        // directDownload becomes true only when the flag or trackingFlag equals 1. It stays false
        // for a BannerAd whose placement.next is null or not a NativeAdItem, and for an offer of
        // neither type.
        if (offer instanceof BannerAd) {
            boolean isNativeAd = next instanceof NativeAdItem;
            this.directDownload = isNativeAd && ((NativeAdItem) next).flag == 1;
        } else if (offer instanceof ImpressionTracker) {
            int downloadFlag = ((ImpressionTracker) offer).trackingFlag;
            this.directDownload = downloadFlag == 1;
        }
    }

    /**
     * 点击结果监听器
     * 定义点击处理过程中的回调方法
     */
    public interface ClickListener {
        /** 点击结果回调 */
        void onClickResult(boolean success);
        /** 点击开始回调 */
        void onClickStart();
        /** 点击完成回调 */
        void onClickFinish();
    }

    /**
     * 执行点击操作
     * 启动后台任务处理点击逻辑
     */
    public static void performClick(OfferClickHandler handler, ErrorInfo request, final OfferClickHandler.ClickListener listener) {
        // 在主线程执行
        SessionManager.getInstance().runOnMainThread(new ClickRunnable(handler, listener));
        // interrupted is cleared on each start, so a value left from an earlier click does not
        // make handleClickResult abandon this one.
        handler.clicking = true;
        handler.interrupted = false;

        // 提交点击任务
        ClickProcessTask clickProcessTask = new ClickProcessTask(handler, request, listener);
        // The ClickProcessTask is queued with zero delay and receives the same handler, request
        // and listener as the main-thread runnable.
        TaskExecutor.getInstance().postDelayed(clickProcessTask, 0);
    }

    /**
     * 延迟点击任务
     * 检查是否需要APK确认后执行点击
     */
    public static class DelayedClickTask implements Runnable {

        /**
         * Kept so that ApkConfirmCallback can replay exactly the same performClick call after the
         * user confirms.
         */
        private final ClickListener listener;
        private final OfferClickHandler handler;
        private final ErrorInfo request;

        /**
         * 构造函数
         *
         * @param handler 点击处理器实例
         * @param request 错误信息
         * @param listener 点击监听器
         */
        DelayedClickTask(OfferClickHandler handler, ErrorInfo request, ClickListener listener) {
            this.handler = handler;
            this.request = request;
            this.listener = listener;
        }

        @Override
        public final void run() {
            // 获取设备信息初始化器
            SessionManager sm = SessionManager.getInstance();
            // The initializer may be null. In that case the dialog is skipped and the click
            // proceeds at once, even for an offer that matches the confirmation rule.
            DeviceInfoInitializer dbInitializer = sm.getDeviceInfoInitializer();

            // 检查是否需要显示APK确认对话框
            if (handler.offer.width == 4 &&
                    1 == handler.placement.next.showCount) {
                // The dialog is shown only when offer.width is 4 and placement.next.showCount is
                // 1. clicking is cleared first because the click now waits on the dialog;
                // performClick sets it again when the callback runs.
                if (dbInitializer != null) {
                    handler.clicking = false;
                    // 显示下载确认对话框
                    dbInitializer.openApkConfirmDialog(handler.context, handler.offer, handler.placement, new ApkConfirmCallback(DelayedClickTask.this));
                    // Returning here hands the rest of the click to ApkConfirmCallback, which is
                    // passed to the dialog code to run.
                    return;
                }
            }

            // 直接执行点击
            OfferClickHandler.performClick(handler, request, listener);
        }

        /**
         * APK确认回调
         * 用户确认后执行点击
         */
        public final class ApkConfirmCallback implements Runnable {

            private final DelayedClickTask mDelayedClickTask;

            /**
             * Holds the outer task so the callback can reach its handler, request and listener
             * fields.
             */
            ApkConfirmCallback(DelayedClickTask delayedClickTask) {
                this.mDelayedClickTask = delayedClickTask;
            }

            @Override
            public final void run() {
                // 用户确认后执行点击
                OfferClickHandler.performClick(mDelayedClickTask.handler, mDelayedClickTask.request, mDelayedClickTask.listener);
            }
        }
    }

    /**
     * 启动包名对应的应用
     *
     * @param context 应用上下文
     * @param packageName 包名
     * @return 是否成功启动应用
     */
    public static boolean launchPackage(Context context, String packageName) {
        // Returns false when the package has no launchable activity, for example when it is not
        // installed, or when anything thrown is caught. It returns true only after startActivity
        // returns.
        try {
            // 获取包管理器
            PackageManager packageManager = context.getPackageManager();
            // 获取应用的启动Intent
            Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName);
            if (launchIntentForPackage == null) {
                return false;
            }
            // 设置Intent标志为启动新任务
            launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 启动应用
            context.startActivity(launchIntentForPackage);
            return true;
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return false;
    }

    /**
     * 尝试通过重定向方式处理点击
     *
     * @param request 错误信息
     * @param listener 点击监听器
     * @return 是否成功处理点击
     */
    public final boolean tryClickRedirect(ErrorInfo request, final OfferClickHandler.ClickListener listener) {
        // This route is tried before any other. It returns true only when
        // PackageChecker.checkPackage opened the rewritten extraString link, and in that case the
        // listener has already received onClickFinish and onClickResult(true).
        String targetUrl;

        // 构建跟踪信息
        request.statusInfo = new DatabaseProvider(1);

        // 从缓存中获取重定向URL
        CachedResult cachedResult = findCachedResult();
        // statusInfo is replaced on each call. Its helper holds the cached redirect URL, or an
        // empty string when ResultCache has no entry for this offer.
        DatabaseProvider redirectTrackInfo = request.statusInfo;
        if (cachedResult != null) {
            targetUrl = cachedResult.redirectUrl;
        } else {
            targetUrl = "";
        }
        redirectTrackInfo.helper = targetUrl;

        // 分发点击事件
        OfferTracker.dispatchEvent(23, this.offer, request);

        // 检查额外字符串URL是否存在
        if (!TextUtils.isEmpty(this.offer.extraString)) {
            String clickReplaceUrl = this.offer.extraString.replaceAll("\\{req_id\\}",
                    this.placement.requestId != null ? this.placement.requestId : "");

            // 尝试打开URL
            if (PackageChecker.checkPackage(this.context, clickReplaceUrl, false)) {
                // 点击成功处理
                if (request.trace != null) {
                    // trace may be null; handled is marked only when a trace exists.
                    request.trace.handled = true;
                }
                // Success sends event 9 before the listener calls and event 24 after them, and
                // reports status "1" with the rewritten URL.
                OfferTracker.dispatchEvent(9, this.offer, request);
                ReportSender.reportStatus(this.placement.title, this.offer.adFormat, this.offer.getIdentity(), clickReplaceUrl, "1", 0);
                this.clicking = false;
                if (listener != null) {
                    listener.onClickFinish();
                    listener.onClickResult(true);
                }
                OfferTracker.dispatchEvent(24, this.offer, request);
                return true;
            }

            // 点击失败处理
            if (OfferTracker.isPackageInstalled(this.context, this.offer.title)) {
                // On failure the event depends on whether the package named by offer.title is
                // installed: 28 if it is, 29 if not. Status "0" is then reported.
                OfferTracker.dispatchEvent(28, this.offer, request);
            } else {
                OfferTracker.dispatchEvent(29, this.offer, request);
            }
            ReportSender.reportStatus(this.placement.title, this.offer.adFormat, this.offer.getIdentity(), clickReplaceUrl, "0", 0);
        }
        // An empty extraString skips all of this, so only event 23 has been sent when false is
        // returned.
        return false;
    }

    /**
     * 解析重定向URL
     * 处理最多10层重定向
     *
     * @param url 原始URL
     * @return 最终目标URL
     */
    public final String resolveRedirect(String url) {
        // Follows at most 10 redirects by hand and returns the last URL reached, or an empty
        // string when a request fails.
        String currentUrl = url;
        int redirectCount = 0;
        // hasRedirect marks a redirect whose Location cannot be followed. That Location is then
        // returned as it is, even if it is null, empty or an .apk link.
        boolean hasRedirect = false;

        // 最多处理10层重定向
        while (redirectCount < 10) {
            HttpURLConnection connection = null;
            try {
                // 创建连接
                connection = (HttpURLConnection) new URL(currentUrl).openConnection();
                connection.setRequestMethod("GET");
                // Automatic following is off so that the status and Location of each hop can be
                // checked here.
                connection.setInstanceFollowRedirects(false);

                // 设置User-Agent
                BidItemBase nextResponse = this.placement.next;
                // The User-Agent header is set only when placement.next exists, passes
                // OfferTracker.isReportable for 9, and DeviceInfo returns a non-empty value.
                if (nextResponse != null && OfferTracker.isReportable(9, nextResponse)) {
                    String userAgent = DeviceInfo.getUserAgent();
                    if (!TextUtils.isEmpty(userAgent)) {
                        connection.addRequestProperty("User-Agent", userAgent);
                    }
                }

                // 连接并获取响应
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                connection.connect();
                int responseCode = connection.getResponseCode();

                // 处理重定向
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    currentUrl = connection.getHeaderField("Location");
                    // A Location is followed only when it is non-empty, does not contain .apk and
                    // starts with http. For example, if A answers 302 to B, B answers 301 to C and
                    // C answers 200, then C is returned and redirectCount has reached 2.
                    if (!TextUtils.isEmpty(currentUrl) &&
                            !currentUrl.contains(".apk") &&
                            currentUrl.startsWith("http")) {
                        // 继续跟随重定向
                        redirectCount++;
                        // continue still runs the finally block, so the connection for each hop is
                        // closed before the next one opens.
                        continue;
                    }
                    hasRedirect = true;
                }

                // 处理异常响应
                if (!hasRedirect && responseCode != 200) {
                    // Any status that is neither 200 nor a followed or stopped redirect is
                    // reported with the starting and current URLs, and yields an empty string.
                    ReportSender.reportResult(this.placement.title, this.offer.adFormat, this.offer.getIdentity(), url, currentUrl, String.valueOf(responseCode), "");
                    return "";
                }

                return currentUrl;

            } catch (Exception e) {
                // Malformed URLs, I/O errors and timeouts all land here. The report carries an
                // empty status code and the exception message.
                String statusCode = "";
                // 报告异常
                ReportSender.reportResult(this.placement.title, this.offer.adFormat, this.offer.getIdentity(), url, currentUrl, statusCode, e.getMessage());
                return "";
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        // Reached only after ten followed redirects, so a longer chain gives an empty string.
        return "";
    }

    /**
     * 缓存点击结果
     */
    public final void cacheRequest(CachedResult request) {
        ResultCache cache = ResultCache.getInstance();
        // The entry is stored under the offer identity combined with adFormat through the +
        // operator.
        cache.entries.put(this.offer.getIdentity() + this.offer.adFormat, request);
    }

    public final void clickInBackground(ErrorInfo request, OfferClickHandler.ClickListener listener) {
        // Repeat taps do nothing until a path in this class clears clicking.
        if (this.clicking) {
            return;
        }
        this.clicking = true;
        // The DelayedClickTask decides whether the APK dialog comes before performClick.
        TaskExecutor.getInstance().postDelayed(new DelayedClickTask(this, request, listener), 0);
    }

    public final CachedResult findCachedResult() {
        // Looks up the entry by identity and adFormat in the shared ResultCache. Callers here
        // treat a null result as having no redirect URL.
        return ResultCache.getInstance().findEntry(this.offer.getIdentity(), this.offer.adFormat);
    }

    public final boolean isSpecialOffer() {
        // An offer that is not an ExpiryInfo can count as special only through retryCount.
        return this.offer.retryCount == 42 || ((this.offer instanceof ExpiryInfo) && ((ExpiryInfo) this.offer).cacheType == 42);
    }

    /**
     * Routes a click after the background work. A non-empty landUrl overrides offer.clickUrl,
     * errorCode 0 allows the extraString route, and errorCode 1 ends the call at once.
     */
    public final void handleClickResult(String landUrl, int errorCode, ErrorInfo responseEvent, OfferClickHandler.ClickListener listener) {
        String deepLink;

        // errorCode 1 returns without clearing clicking and without calling the listener.
        if (errorCode == 1) {
            return;
        }

        // 检查是否被中断
        if (this.interrupted) {
            // An interrupted click still sends event 9 and onClickFinish. onClickResult(false)
            // comes only if the offer has a contentUrl or an extraString.
            this.clicking = false;
            // 通知点击失败
            if ((!TextUtils.isEmpty(this.offer.contentUrl) || !TextUtils.isEmpty(this.offer.extraString)) && listener != null) {
                listener.onClickResult(false);
            }
            // 发送点击事件
            OfferTracker.dispatchEvent(9, this.offer, responseEvent);
            if (listener != null) {
                listener.onClickFinish();
            }
            return;
        }

        // 尝试重定向点击
        if ((errorCode != 0 || !tryClickRedirect(responseEvent, listener))) {

            // 通知点击失败
            if ((!TextUtils.isEmpty(this.offer.contentUrl) || !TextUtils.isEmpty(this.offer.extraString)) && listener != null) {
                // Reached when errorCode is non-zero, which skips tryClickRedirect, or when that
                // route failed. A success there has already notified the listener, and the method
                // then ends.
                listener.onClickResult(false);
            }

            // 处理应用包名
            if (!TextUtils.isEmpty(this.offer.title)) {
                // 尝试启动应用
                boolean isLaunch = launchPackage(this.context, this.offer.title);

                // 准备重定向跟踪信息
                responseEvent.statusInfo = new DatabaseProvider(1);
                // statusInfo is rebuilt here as in tryClickRedirect, because that call did not run
                // when errorCode was non-zero.
                CachedResult cachedResult = findCachedResult();
                DatabaseProvider redirectTrackInfo = responseEvent.statusInfo;

                String targetUrl = "";
                if (cachedResult != null) {
                    targetUrl = cachedResult.redirectUrl;
                }
                redirectTrackInfo.helper = targetUrl;

                ClickTrace clickTrace = responseEvent.trace;
                // A successful launch sets downloadType to 5; a failed one leaves it unchanged.
                if (clickTrace != null) {
                    // 更新下载类型
                    clickTrace.downloadType = isLaunch ? 5 : clickTrace.downloadType;
                }

                // A launched app ends the click with events 9 and 25. A failed launch sends 26 and
                // falls through to the URL routes below.
                if (isLaunch) {
                    // 应用启动成功
                    OfferTracker.dispatchEvent(9, this.offer, responseEvent);
                    OfferTracker.dispatchEvent(25, this.offer, responseEvent);
                    this.clicking = false;
                    if (listener != null) {
                        listener.onClickFinish();
                    }
                    return;
                } else {
                    // 应用启动失败
                    OfferTracker.dispatchEvent(26, this.offer, responseEvent);
                }
            }

            // 更新下载类型
            ClickTrace clickTrace = responseEvent.trace;
            // Only offers with width 4 get a new downloadType. With useDeeplink it comes from the
            // initializer's checkDownloadType when an initializer exists; without useDeeplink it
            // is 3.
            if (clickTrace != null) {
                if (this.offer.width == 4) {
                    if (responseEvent.useDeeplink) {
                        SessionManager sm = SessionManager.getInstance();
                        DeviceInfoInitializer dbInitializer = sm.getDeviceInfoInitializer();
                        ClickTrace clickTrace2 = responseEvent.trace;
                        int downloadType = clickTrace2.downloadType;
                        if (dbInitializer != null) {
                            downloadType = dbInitializer.checkDownloadType(this.offer, this.placement);
                        }
                        clickTrace2.downloadType = downloadType;
                    } else {
                        clickTrace.downloadType = 3;
                    }
                }
            }
            // Event 9 is sent before the link is chosen, so it goes out even when the link turns
            // out empty.
            OfferTracker.dispatchEvent(9, this.offer, responseEvent);
            if (!TextUtils.isEmpty(landUrl)) {
                deepLink = landUrl;
            } else {
                deepLink = this.offer.clickUrl;
            }
            if (TextUtils.isEmpty(deepLink)) {
                Log.e("anythink", "Offer click result is null.");
                // The toast runs on the main thread with duration 0, which is Toast.LENGTH_SHORT.
                // An empty clickMessage selects the basead_click_empty string, otherwise
                // basead_click_fail is used, and any failure while showing it is ignored.
                SessionManager.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            if (TextUtils.isEmpty(OfferClickHandler.this.offer.clickMessage)) {
                                Context context = OfferClickHandler.this.context;
                                ShadowToast.show(Toast.makeText(context, SdkUtils.getAnythinkResId(context, "basead_click_empty", "string"), 0));
                                return;
                            }
                            Context context = OfferClickHandler.this.context;
                            ShadowToast.show(Toast.makeText(context, SdkUtils.getAnythinkResId(context, "basead_click_fail", "string"), 0));
                        } catch (Throwable th) {
                        }
                    }
                });
                // clicking is cleared even though nothing was opened, so the next tap can start a
                // new click.
                this.clicking = false;
                if (listener != null) {
                    listener.onClickFinish();
                    return;
                }
                return;
            } else {
                // offer.width chooses how the link opens: 1 tries PackageChecker first, 2 opens
                // the URL, 3 opens the landing page, 4 tries a deep link, and any other value
                // picks a target by placement.next.maxPrice.
                switch (this.offer.width) {
                    case 1:
                        // 打开外部URL
                        boolean isExternalUrl = false;
                        // For width 1, a link not starting with http is passed to checkPackage as
                        // external; if that fails, nothing else is opened for it. An http link
                        // that checkPackage cannot open falls back to the landing page or the
                        // browser.
                        if (deepLink != null) {
                            isExternalUrl = !deepLink.startsWith("http");
                        }

                        if (!PackageChecker.checkPackage(this.context, deepLink, isExternalUrl) &&
                                !isExternalUrl) {
                            // maxPrice 0 counts as 1, and only 2 selects the landing page. For
                            // example, maxPrice 2 opens WebLandPageActivity, while maxPrice 5
                            // opens the URL through OpenIdHelper.openUrl.
                            int targetType = this.placement.next.maxPrice != 0 ? this.placement.next.maxPrice : 1;
                            if (targetType == 2) {
                                // 跳转落地页
                                LandPageParams parms = new LandPageParams();
                                parms.offer = this.offer;
                                parms.placement = this.placement;
                                parms.url = deepLink;
                                WebLandPageActivity.a(this.context, parms);
                            } else {
                                // 在浏览器中打开
                                OpenIdHelper.openUrl(this.context, deepLink);
                            }
                        }
                        break;
                    case 2:
                        OpenIdHelper.openUrl(this.context, deepLink);
                        break;
                    case 3:
                        LandPageParams parms = new LandPageParams();
                        parms.offer = this.offer;
                        parms.placement = this.placement;
                        parms.url = deepLink;
                        // 打开落地页
                        WebLandPageActivity.a(this.context, parms);
                        break;
                    case 4:
                        if (responseEvent.useDeeplink) {
                            // 尝试深度链接
                            if (!TextUtils.isEmpty(deepLink)) {
                                // performOfferClick receives the cached result and a new
                                // TaskContext; if it returns false, the URL is opened instead.
                                if (!OfferTracker.performOfferClick(this.context, this.placement, this.offer, findCachedResult(), deepLink, new TaskContext())) {
                                    OpenIdHelper.openUrl(this.context, deepLink);
                                }
                            } else {
                                OpenIdHelper.openUrl(this.context, deepLink);
                            }
                        } else {
                            OpenIdHelper.openUrl(this.context, deepLink);
                        }
                        break;
                    default: {
                        // Uses the same maxPrice rule as width 1, but without trying
                        // PackageChecker first.
                        int defaultTargetType = this.placement.next.maxPrice != 0 ? this.placement.next.maxPrice : 1;
                        if (defaultTargetType == 2) {
                            // 跳转落地页
                            LandPageParams landParams = new LandPageParams();
                            landParams.offer = this.offer;
                            landParams.placement = this.placement;
                            landParams.url = deepLink;
                            WebLandPageActivity.a(this.context, landParams);
                        } else {
                            OpenIdHelper.openUrl(this.context, deepLink);
                        }
                        break;
                    }
                }
                // 点击完成
                this.clicking = false;
                // Every switch branch ends here, clearing clicking and calling onClickFinish;
                // onClickResult(true) is never called on these routes.
                if (listener != null) {
                    listener.onClickFinish();
                    return;
                }
                return;
            }
        }
    }

}

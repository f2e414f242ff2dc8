/*
 * Sends tracking reports for ad events and provides helpers for package checks and offer clicks.
 * dispatchEvent builds one task per event. An ImpressionTracker ad is reported through a single
 * TrackingRequest. Any other ad is treated as a TrackingAd: its event code picks a URL array and a
 * JSON template from its TrackingUrls, giving one GET per URL and at most one JSON POST.
 * isReportable supplies the flag passed to the close-URL request. performOfferClick hands the
 * click to the session's DeviceInfoInitializer along with a task that registers one download
 * receiver and caches TrackingAd ads by offerId.
 */
package ads.core;

import ads.entity.CachedResult;
import ads.result.ErrorDetail;
import event.ErrorInfo;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ads.model.DeviceInfoInitializer;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ad.bidding2.AdRequestInfo;
import ad.bidding2.BidItem;
import ad.bidding2.BidItemBase;
import ad.bidding2.ImpressionTracker;
import ad.bidding2.TrackingAd;
import ad.bidding2.TrackingUrls;

import api.callback.Observer2;

import ads.loader.SessionManager;

import ads.task.TaskExecutor;

import ads.util.SdkUtils;

import app.request3.JsonPostRequest;
import app.request3.TemplateGetRequest;
import app.request3.TrackingRequest;
import app.request3.UrlRequest;

import org.json.JSONObject;

/**
 * 广告事件派发器
 */
public final class OfferTracker {

    /**
     * 派发广告事件
     *
     * @param eventType 事件类型
     * @param adInfo    广告对象
     * @param outReason 上报参数
     */
    public static void dispatchEvent(final int eventType, final AdRequestInfo adInfo, @NonNull final ErrorInfo outReason) {
        // All work for the event lives in this task because it is either run in place or posted,
        // depending on the calling thread. The captured arguments are final, so the posted copy
        // sees the same values.
        final Runnable eventTask = new Runnable() {
            @Override
            public final void run() {
                // Only ImpressionTracker ads take this short path. Every other AdRequestInfo is
                // cast to TrackingAd below, so those ads must carry a trackingInfo.
                if (adInfo instanceof ImpressionTracker) {
                    final ImpressionTracker bidAd = (ImpressionTracker) adInfo;
                    final BidItemBase nextAd = adInfo.nextAd;
                    // nextAd is checked for null first, because isReportable reads its fields. For
                    // example, event 8 with nextAd.bidType == 1 gives true, and a missing nextAd
                    // gives false.
                    final boolean isReportable = nextAd != null && isReportable(eventType, nextAd);
                    // Impression events (code 8) also request the close URL, carrying the
                    // reportable flag. This request is started before the tracking request.
                    if (eventType == 8) {
                        new UrlRequest(bidAd.closeUrl, outReason.requestId, isReportable).load(0, null);
                    }
                    final TrackingRequest trackingRequest = new TrackingRequest(eventType, bidAd, outReason.requestId);
                    final String scenario = outReason.scenario;
                    // Adding the scenario is guarded on its own, so a failure here only drops that
                    // field and the tracking request on the next lines is still loaded.
                    try {
                        if (!TextUtils.isEmpty(scenario)) {
                            trackingRequest.params.put("scenario", scenario);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    trackingRequest.load(0, null);
                } else {
                    final TrackingAd noOutAd = (TrackingAd) adInfo;
                    final String scenario = outReason.scenario;

                    String[] trackingUrls = null;
                    final TrackingUrls trackingInfo = noOutAd.trackingInfo;
                    // The ks data is converted once into a map. Every TemplateGetRequest and the
                    // JsonPostRequest for this event share that same map.
                    final Map<String, Object> params = SdkUtils.jsonToMap(trackingInfo.ks);
                    try {
                        // 按事件类型取上报地址
                        switch (eventType) {
                            // Code 22 and any code outside 1 to 34 match no case and leave
                            // trackingUrls null, so no GET requests are sent for them. Code 32 is
                            // the only case whose URLs depend on outReason.
                            case 1:
                                trackingUrls = trackingInfo.vStart;
                                break;
                            case 2:
                                trackingUrls = trackingInfo.v25;
                                break;
                            case 3:
                                trackingUrls = trackingInfo.v50;
                                break;
                            case 4:
                                trackingUrls = trackingInfo.v75;
                                break;
                            case 5:
                                trackingUrls = trackingInfo.v100;
                                break;
                            case 6:
                                trackingUrls = trackingInfo.ecShow;
                                break;
                            case 7:
                                trackingUrls = trackingInfo.ecClose;
                                break;
                            case 8:
                                trackingUrls = trackingInfo.imp;
                                break;
                            case 9:
                                trackingUrls = trackingInfo.click;
                                break;
                            case 10:
                                trackingUrls = trackingInfo.nurl;
                                break;
                            case 11:
                                trackingUrls = trackingInfo.vPaused;
                                break;
                            case 12:
                                trackingUrls = trackingInfo.vMute;
                                break;
                            case 13:
                                trackingUrls = trackingInfo.vUnmute;
                                break;
                            case 14:
                                trackingUrls = trackingInfo.vClick;
                                break;
                            case 15:
                                trackingUrls = trackingInfo.vResumed;
                                break;
                            case 16:
                                trackingUrls = trackingInfo.vSkip;
                                break;
                            case 17:
                                trackingUrls = trackingInfo.vFail;
                                break;
                            case 18:
                                trackingUrls = trackingInfo.apkDlStart;
                                break;
                            case 19:
                                trackingUrls = trackingInfo.apkDlEnd;
                                break;
                            case 20:
                                trackingUrls = trackingInfo.apkStartInstall;
                                break;
                            case 21:
                                trackingUrls = trackingInfo.apkInstall;
                                break;
                            case 23:
                                trackingUrls = trackingInfo.dpStart;
                                break;
                            case 24:
                                trackingUrls = trackingInfo.dpSucc;
                                break;
                            case 25:
                                trackingUrls = trackingInfo.appInstall;
                                break;
                            case 26:
                                trackingUrls = trackingInfo.appUninstall;
                                break;
                            case 27:
                                trackingUrls = trackingInfo.appUnknow;
                                break;
                            case 28:
                                trackingUrls = trackingInfo.dpInstFail;
                                break;
                            case 29:
                                trackingUrls = trackingInfo.dpUninstFail;
                                break;
                            case 30:
                                trackingUrls = trackingInfo.vdSucc;
                                break;
                            case 31:
                                trackingUrls = trackingInfo.vRewarded;
                                break;
                            case 32:
                                // Play-tracking URLs are keyed by errDetail.key. For example, a
                                // key of 5 picks the array stored under 5. A null detail, a null
                                // map or an absent key leaves trackingUrls null.
                                final ErrorDetail errDetail = outReason.detail;
                                Map<Integer, String[]> vPlayTrackingUrls = trackingInfo.vPlayTracking;
                                if (errDetail != null && vPlayTrackingUrls != null) {
                                    trackingUrls = vPlayTrackingUrls.get(errDetail.key);
                                }
                                break;
                            case 33:
                                trackingUrls = trackingInfo.loadSuccess;
                                break;
                            case 34:
                                trackingUrls = trackingInfo.loadFail;
                                break;
                        }

                        if (trackingUrls != null) {
                            // One timestamp is taken before the loop, so every URL of a single
                            // event gets the same time when its macros are filled in.
                            final long currentTime = System.currentTimeMillis();
                            for (String trackingUrl : trackingUrls) {
                                // Each URL has its macros filled from outReason and the shared
                                // time, then becomes its own GET request that carries the shared
                                // params.
                                final String tmpUrl2 = MacroReplacer.replaceMacros(trackingUrl, outReason,
                                        currentTime);
                                new TemplateGetRequest(eventType, tmpUrl2, noOutAd, params).load(0, null);
                            }
                        }
                    } catch (final Throwable e) {
                        // A throw from any URL stops the rest of the array. The template step
                        // below still runs, because it sits outside this try.
                        e.printStackTrace();
                    }

                    // 按事件类型取模板
                    String templateCmd = "";
                    // This switch follows the URL switch but has no case 32, so play-tracking
                    // events never send a template. Unmatched codes keep the empty string.
                    switch (eventType) {
                        case 1:
                            templateCmd = trackingInfo.tpVstart;
                            break;
                        case 2:
                            templateCmd = trackingInfo.tpV25;
                            break;
                        case 3:
                            templateCmd = trackingInfo.tpV50;
                            break;
                        case 4:
                            templateCmd = trackingInfo.tpV75;
                            break;
                        case 5:
                            templateCmd = trackingInfo.tpV100;
                            break;
                        case 6:
                            templateCmd = trackingInfo.tpEcShow;
                            break;
                        case 7:
                            templateCmd = trackingInfo.tpEcClose;
                            break;
                        case 8:
                            templateCmd = trackingInfo.tpImp;
                            break;
                        case 9:
                            templateCmd = trackingInfo.tpClick;
                            break;
                        case 10:
                            templateCmd = trackingInfo.tpNurl;
                            break;
                        case 11:
                            templateCmd = trackingInfo.tpVPaused;
                            break;
                        case 12:
                            templateCmd = trackingInfo.tpVMute;
                            break;
                        case 13:
                            templateCmd = trackingInfo.tpVUnmute;
                            break;
                        case 14:
                            templateCmd = trackingInfo.tpVClick;
                            break;
                        case 15:
                            templateCmd = trackingInfo.tpVResumed;
                            break;
                        case 16:
                            templateCmd = trackingInfo.tpVSkip;
                            break;
                        case 17:
                            templateCmd = trackingInfo.tpVFail;
                            break;
                        case 18:
                            templateCmd = trackingInfo.tpApkDlStart;
                            break;
                        case 19:
                            templateCmd = trackingInfo.tpApkDlEnd;
                            break;
                        case 20:
                            templateCmd = trackingInfo.tpApkStartInstall;
                            break;
                        case 21:
                            templateCmd = trackingInfo.tpApkInstall;
                            break;
                        case 23:
                            templateCmd = trackingInfo.tpDpStart;
                            break;
                        case 24:
                            templateCmd = trackingInfo.tpDpSucc;
                            break;
                        case 25:
                            templateCmd = trackingInfo.tpAppInstall;
                            break;
                        case 26:
                            templateCmd = trackingInfo.tpAppUninstall;
                            break;
                        case 27:
                            templateCmd = trackingInfo.tpAppUnknow;
                            break;
                        case 28:
                            templateCmd = trackingInfo.tpDpInstFail;
                            break;
                        case 29:
                            templateCmd = trackingInfo.tpDpUninstFail;
                            break;
                        case 30:
                            templateCmd = trackingInfo.tpVdSucc;
                            break;
                        case 31:
                            templateCmd = trackingInfo.tpVRewarded;
                            break;
                        case 33:
                            templateCmd = trackingInfo.tpLoadSuccess;
                            break;
                        case 34:
                            templateCmd = trackingInfo.tpLoadFail;
                            break;
                    }

                    // A template is sent only if it is non-empty and parses as a JSON object with
                    // at least one key. For example, "{}" parses but has length 0, giving false.
                    // "[1]" or a null template also gives false.
                    boolean hasContent = !TextUtils.isEmpty(templateCmd);
                    try {
                        if (hasContent) {
                            //test 是否解析json成功
                            JSONObject jsonObject = new JSONObject(templateCmd);
                            hasContent = jsonObject.length() > 0;
                        }
                    } catch (Throwable throwable) {
                        hasContent = false;
                    }

                    // 模板化JSON打点
                    if (hasContent) {
                        // The POST is built from the raw template string, not from the parsed
                        // object, which served only as the check above.
                        final JsonPostRequest templateRequest = new JsonPostRequest(eventType, noOutAd, templateCmd,
                                params);

                        // 原因回传加法
                        try {
                            if (!TextUtils.isEmpty(scenario)) {
                                // The scenario goes into the request body only when it is
                                // non-empty. If adding it fails, the error is printed and the
                                // request is still loaded.
                                templateRequest.body.put("scenario", scenario);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        templateRequest.load(0, null);
                    }
                }
            }
        };

        // Off the main thread, the task runs synchronously on the caller's thread. On the main
        // thread it is posted to TaskExecutor with zero delay, so dispatchEvent returns before any
        // request starts.
        final Looper mainLooper = Looper.getMainLooper();
        if (mainLooper != Looper.myLooper()) {
            eventTask.run();
        } else {
            // 在主线程时交由任务执行器执行
            TaskExecutor.getInstance().postDelayed(eventTask, 0L);
        }
    }


    /**
     * Codes 1 to 5 and 8 report when bidType == 1, and code 9 reports when bidPrice == 1. Every
     * other code gives false. For example, event 9 with bidPrice 1 gives true, and event 6 always
     * gives false. nextAd must be non-null.
     */
    public static boolean isReportable(final int eventType, final BidItemBase nextAd) {

        final boolean isReportable;

        if (eventType == 1
                || eventType == 2
                || eventType == 3
                || eventType == 4
                || eventType == 5
                || eventType == 8) {
            isReportable = nextAd.bidType == 1;
        } else if (eventType == 9) {
            isReportable = nextAd.bidPrice == 1;
        } else {
            isReportable = false;
        }

        return isReportable;
    }


    /**
     * 应用是否已安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {

        boolean installed = false;

        // A null context or an empty package name returns false without asking the PackageManager.
        if (context != null && !TextUtils.isEmpty(packageName)) {

            try {

                PackageManager pm = context.getPackageManager();

                // GET_UNINSTALLED_PACKAGES lets the lookup also match packages that were
                // uninstalled but kept their data. An unknown name throws NameNotFoundException,
                // which the catch turns into false.
                int flags = PackageManager.GET_UNINSTALLED_PACKAGES;
                pm.getApplicationInfo(packageName, flags);

                // This is reached only when getApplicationInfo returned without throwing.
                installed = true;

            } catch (Throwable e) {
                //ignore
            }
        }

        return installed;
    }

    /**
     * 判断当前应用是否可打开
     *
     * @param offer 广告对象
     * @return true：可打开，false不可打开
     */
    public static boolean isOfferOpenable(Context context, AdRequestInfo offer) {

        boolean openable = false;

        // offer must be non-null, since extraString is read directly. extraString is tried first
        // through PackageChecker. If it is empty or the check fails, the title is tried next, but
        // only when the title is non-empty.
        if (!TextUtils.isEmpty(offer.extraString)
                && PackageChecker.checkPackage(context, offer.extraString, false)) {

            openable = true;

        } else if (!TextUtils.isEmpty(offer.title)) {

            // In this branch, the result is whatever launchPackage returns for the title.
            openable = OfferClickHandler.launchPackage(context, offer.title);
        }

        return openable;
    }


    /**
     * 点击广告后的核心处理
     */
    public static boolean performOfferClick(Context context, BidItem bidItem, AdRequestInfo outAd, CachedResult offer, String template, Observer2 loadListener) {

        // Returns true only when a DeviceInfoInitializer exists and handleOfferClick returns
        // without throwing. Any Throwable, such as one from a null context, leaves the result
        // false.
        boolean isSuccess = false;

        try {

            SessionManager webInfoProvider = SessionManager.getInstance();

            DeviceInfoInitializer adWebInfo = webInfoProvider.getDeviceInfoInitializer();

            // The scenario defaults to the empty string when there is no cached result or its
            // scenario is empty.
            String outScenario = "";
            if (offer != null && !TextUtils.isEmpty(offer.scenario)) {
                outScenario = offer.scenario;
            }

            if (adWebInfo != null) {
                final Context appContext = context.getApplicationContext();
                // This task is handed to handleOfferClick, not run here. When it runs, it acts
                // only for TrackingAd ads.
                final Runnable extraTask = new Runnable() {
                    @Override
                    public final void run() {
                        if (outAd instanceof TrackingAd) {
                            // 缓存下载广告
                            AdCache adCache = AdCache.getInstance(appContext);
                            // The receiver is registered at most once per AdCache instance: only
                            // when a primary context is set and no receiver is stored yet. Later
                            // calls skip registration and reuse the stored receiver. The four
                            // actions are local broadcasts on that context.
                            if ((Context) adCache.primary != null
                                    && (OfferDownloadReceiver) adCache.extra == null) {
                                adCache.extra = new OfferDownloadReceiver();
                                IntentFilter filter = new IntentFilter();
                                filter.addAction("action_offer_download_start");
                                filter.addAction("action_offer_download_end");
                                filter.addAction("action_offer_install_start");
                                filter.addAction("action_offer_install_successful");
                                OfferDownloadReceiver receiver = (OfferDownloadReceiver) adCache.extra;
                                LocalBroadcastManager.getInstance((Context) adCache.primary).registerReceiver(receiver, filter);
                            }
                            // The ad is stored in the secondary map under its offerId, so a
                            // repeated offerId replaces the earlier ad. A null offerId makes
                            // ConcurrentHashMap throw NullPointerException inside this task.
                            AdCache offerCache = AdCache.getInstance(appContext);
                            String offerId = outAd.offerId;
                            ((ConcurrentHashMap) offerCache.secondary).put(offerId, outAd);
                        }
                    }
                };
                adWebInfo.handleOfferClick(appContext, bidItem, outAd, template, outScenario, extraTask,
                        loadListener);
                // Success is set only after handleOfferClick returns, so an exception inside it
                // skips this line.
                isSuccess = true;
            }

        } catch (Throwable e) {
            //ignore
        }

        return isSuccess;
    }
}

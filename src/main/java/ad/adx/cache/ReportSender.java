/*
 * Builds tracking reports for ad loading, file, resource and session events and passes every one
 * to send, which does its work on the task executor. Each report method copies its arguments into
 * numbered message fields under a literal event key, looks up a setting id where it needs one, and
 * calls send. send stamps session ids and a timestamp, then applies the remote config. Reports
 * that match the block list or the blocked events are dropped, limited events go to the
 * AdCacheImpl queue, and the rest are appended as one JSON line to the PreloadManager log file,
 * which may then start an upload.
 */
package ad.adx.cache;

import ads.config.ComponentResolver;

import android.content.Context;
import android.text.TextUtils;

import java.io.FileWriter;
import java.io.IOException;

import ads.config2.AdConfigManager;
import ads.config2.AdSettingStore;
import ads.config2.AdSettingResult;

import ad.bidding.AdCache;
import ad.bidding.AdError2;

import ads.loader.SessionManager;

import ad.bidding2.AdRequestConfig;
import ad.bidding2.AdOffer;
import ad.bidding2.AdRequestInfo;
import ad.bidding2.TrackingReport;
import ad.bidding2.BidUnit;
import ad.bidding2.BannerAd;
import ad.bidding2.ImpressionTracker;
import ad.bidding2.ExpiryInfo;
import ad.bidding2.BidItem;
import ad.bidding2.TrackingAd;

import ads.config2.AdConfig;

import ads.task.TaskExecutor;

import org.json.JSONArray;

public class ReportSender {
    // 按配置过滤：命中屏蔽列表则丢弃，命中限流事件则进入缓存队列，其余追加写入日志文件
    public static void send(TrackingReport report) {
        // Posting with zero delay moves all of this work off the caller's thread, so the report is
        // read and changed later. Every caller here builds a new report and never touches it after
        // send, which keeps the deferred changes from racing with the caller.
        TaskExecutor.getInstance().postDelayed(() -> {
            if (TextUtils.isEmpty(report.psId)) {
                report.psId = SessionManager.getInstance().getSessionId();
            }
            // A placement session id overwrites any sessionId the caller set whenever unitId is
            // non-empty. Reports without a unitId keep whatever sessionId they had.
            if (!TextUtils.isEmpty(report.unitId)) {
                report.sessionId = SessionManager.getInstance().getPlacementSessionId(report.unitId);
            }
            // The timestamp records when the posted task runs, not when send was called.
            report.timestamp = String.valueOf(System.currentTimeMillis());

            AdConfigManager configManager = AdConfigManager.getInstance(SessionManager.getInstance().context);
            AdConfig adConfig = ComponentResolver.resolve(configManager);
            // With no resolved config, every filter below is skipped and the report goes straight
            // to the log file.
            if (adConfig != null) {
                if (!TextUtils.isEmpty(adConfig.blockList)) {
                    String targetValue = null;
                    // Only these keys have a field checked against the block list, and all other
                    // keys pass this check. For example, reportTaskNetwork puts networkFirmId 8
                    // into message as "8", so a block list of ["8"] drops it. Key 1004643 is
                    // checked on message4, which reportMediationTaskTime fills with networkFirmId.
                    switch (report.key) {
                        case "1004631":
                        case "1004634":
                        case "1004636":
                        case "1004639":
                        case "1004640":
                        case "1004646":
                            targetValue = report.message;
                            break;
                        case "1004643":
                            targetValue = report.message4;
                            break;
                        default:
                            break;
                    }

                    boolean blocked = false;
                    if (!TextUtils.isEmpty(targetValue)) {
                        try {
                            // The block list is parsed again on every send. A parse failure is
                            // swallowed and leaves blocked false, so the report continues.
                            JSONArray array = new JSONArray(adConfig.blockList);
                            int size = array.length();
                            for (int i = 0; i < size; i++) {
                                if (TextUtils.equals(targetValue, array.optString(i))) {
                                    blocked = true;
                                    break;
                                }
                            }
                        } catch (Throwable ignore) {
                        }
                    }
                    if (blocked) {
                        return;
                    }
                }

                // Matching rule: with no extraMsg, the key alone decides. With an extraMsg, the
                // mapped value must contain it as a substring. For example, with {"1004639":
                // "a,b"}, an extraMsg of "b" is dropped, "c" is kept, and a key mapped to an empty
                // value never drops a report that has an extraMsg.
                if (adConfig.blockedEvents != null) {
                    boolean b2 = false;
                    if (TextUtils.isEmpty(report.extraMsg)) {
                        b2 = adConfig.blockedEvents.containsKey(report.key);
                    } else if (adConfig.blockedEvents.containsKey(report.key)) {
                        String value = adConfig.blockedEvents.get(report.key);
                        if (!TextUtils.isEmpty(value) && value.contains(report.extraMsg)) {
                            b2 = true;
                        }
                    }
                    if (b2) {
                        return;
                    }
                }
                // Same matching as the blocked events, but a match is queued in the cache instead
                // of being dropped.
                if (adConfig.limitedEvents != null) {
                    boolean b3 = false;
                    if (TextUtils.isEmpty(report.extraMsg)) {
                        b3 = adConfig.limitedEvents.containsKey(report.key);
                    } else if (adConfig.limitedEvents.containsKey(report.key)) {
                        String value = adConfig.limitedEvents.get(report.key);
                        if (!TextUtils.isEmpty(value) && value.contains(report.extraMsg)) {
                            b3 = true;
                        }
                    }
                    if (b3) {
                        Context context = SessionManager.getInstance().context;
                        AdCache cache;
                        // The cache instance is created lazily under the class lock, so sends
                        // running at the same time build at most one instance.
                        synchronized (AdCacheImpl.class) {
                            if (AdCacheImpl.instance == null) {
                                AdCacheImpl.instance = new AdCacheImpl(context);
                            }
                            cache = AdCacheImpl.instance;
                        }
                        cache.enqueue(report);
                        // Returning here keeps limited reports out of the log file, so each report
                        // goes to exactly one sink.
                        return;
                    }
                }
            }

            PreloadManager manager = PreloadManager.getInstance();
            // Locking the shared manager serializes file appends, the counter, and the batch
            // settings across concurrent sends.
            synchronized (manager) {
                // init runs if either the file or the counter is missing, so both are set before
                // the append.
                if (manager.logFile == null || manager.logCount == null) {
                    manager.init(SessionManager.getInstance().context);
                }
                AdConfig config = AdConfigManager.getInstance(manager.context).loadConfig(manager.configKey);
                int batchSize = config.reportBatchSize;
                // A zero batch size in the config keeps the current value. For example, if the
                // config gives 0 and the manager holds 20, the batch stays 20 and maxBatchSize
                // becomes 40. If the config gives 15, the values are 15 and 30.
                if (batchSize == 0) {
                    batchSize = manager.batchSize;
                }
                manager.batchSize = batchSize;
                manager.maxBatchSize = batchSize * 2;
                // The interval is copied unchecked, including zero.
                manager.reportInterval = config.reportInterval;
                FileWriter writer = null;
                try {
                    // The JSON is built before the file is opened, so a failure in toJson leaves
                    // no writer to close.
                    String line = report.toJson().toString();
                    writer = new FileWriter(manager.logFile, true);
                    writer.append(line);
                    writer.append("\n");
                    writer.flush();
                    writer.close();
                    // The count rises only after the line was written and the writer closed
                    // without error, so it tracks lines actually appended.
                    manager.logCount.incrementAndGet();
                } catch (OutOfMemoryError | StackOverflowError e) {
                    // On memory or stack exhaustion, a collection is requested and the report is
                    // lost. Other throwables are silently dropped as well.
                    System.gc();
                } catch (Exception | Error e) {
                    // ignore
                } finally {
                    // This closes the writer when an exception came after it was opened but before
                    // the close in the try block.
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (IOException ignore) {
                        }
                    }
                }
                // The upload check runs after every attempt, including failed writes.
                manager.checkUpload();
            }
        }, 0);
    }

    /**
     * duration is already a String, so a null becomes "null". adSettingResult must be non-null.
     * The message field is left unset, so the block-list check for this key finds nothing to
     * compare and never drops these reports.
     */
    public static void reportRetry(String placementId, String requestId, AdSettingResult adSettingResult, String duration) {
        TrackingReport report = new TrackingReport();
        report.key = "1004646";
        report.requestId = placementId;
        report.unitId = requestId;
        report.groupId = String.valueOf(adSettingResult.priority);
        report.trafficGroupId = String.valueOf(adSettingResult.retryLimit);
        report.asId = adSettingResult.settingId;
        report.message7 = String.valueOf(duration);
        send(report);
    }

    /**
     * The first two parameters land in requestId and unitId. The setting lookup and the placement
     * session id in send both use the second one.
     */
    public static void reportRequest(String placementId, String requestId, int priority, int retryLimit, int type, String networkKey, String adConfigJson, int status, int step, AdError2 error, int bidMode, double bidPrice, long duration, int priorityId) {
        TrackingReport report = new TrackingReport();
        report.key = "1004631";
        report.requestId = placementId;
        report.unitId = requestId;
        report.groupId = String.valueOf(priority);
        report.refresh = String.valueOf(retryLimit);
        report.trafficGroupId = String.valueOf(priorityId);
        report.message = String.valueOf(type);
        report.message1 = networkKey;
        report.message2 = String.valueOf(status);
        report.message3 = String.valueOf(step);
        // With a null error, code and message are sent as empty strings rather than null.
        report.message4 = error != null ? (String) error.errorCode : "";
        report.message5 = error != null ? (String) error.errorMessage : "";
        report.message6 = String.valueOf(bidMode);
        report.message7 = String.valueOf(bidPrice);
        // The duration is recorded only for step 0. Through the four-argument
        // reportMediationRequest, where clickCount is passed as the step, this means only when
        // clickCount is 0.
        if (step == 0) {
            report.message8 = String.valueOf(duration);
        }
        // A missing setting gives an empty asId rather than null.
        AdSettingResult adSettingResult = AdSettingStore.getInstance(SessionManager.getInstance().context).getSetting(requestId);
        report.asId = adSettingResult != null ? adSettingResult.settingId : "";
        // extraMsg is what the blocked and limited event filters in send compare against.
        report.extraMsg = adConfigJson;
        send(report);
    }

    /**
     * Maps BidUnit fields onto reportRequest's positional parameters, with clickCount as the step.
     * Any throwable from building or posting the report is swallowed.
     */
    public static void reportMediationRequest(BidUnit task, int status, AdError2 error, long duration) {
        try {
            reportRequest(task.requestId, task.adUnitId, task.groupId, task.loadCount, task.networkFirmId, task.unitId, task.extraMsg, task.clickCount, status, error, task.bidType, task.bidPrice, duration, task.trafficGroupId);
        } catch (Throwable ignore) {
        }
    }

    /**
     * Passes -1 as the step and 0 as the duration, so message8 is never set by this overload.
     */
    public static void reportMediationRequest(BidUnit task, int status, AdError2 error) {
        try {
            reportRequest(task.requestId, task.adUnitId, task.groupId, task.loadCount, task.networkFirmId, task.unitId, task.extraMsg, -1, status, error, task.bidType, task.bidPrice, 0, task.trafficGroupId);
        } catch (Throwable ignore) {
        }
    }


    /**
     * message carries networkFirmId, which is the value the block list checks for this key. No
     * setting id is looked up.
     */
    public static void reportMediationTaskFinish(BidUnit task, String displayStatus) {
        try {
            TrackingReport report = new TrackingReport();
            report.key = "1004639";
            report.requestId = task.requestId;
            report.unitId = task.adUnitId;
            report.trafficGroupId = String.valueOf(task.trafficGroupId);
            report.groupId = String.valueOf(task.groupId);
            report.message = String.valueOf(task.networkFirmId);
            report.message1 = task.unitId;
            report.message2 = String.valueOf(task.clickCount);
            report.message3 = displayStatus;
            report.extraMsg = task.extraMsg;
            send(report);
        } catch (Throwable ignore) {
        }
    }

    /**
     * shown becomes "1" or "0". message4 holds networkFirmId because that is the field the block
     * list reads for this key.
     */
    public static void reportMediationTaskTime(BidUnit task, boolean shown, long wholeTime, long requestTime, long displayTime) {
        try {
            TrackingReport report = new TrackingReport();
            report.key = "1004643";
            report.requestId = task.requestId;
            report.unitId = task.adUnitId;
            report.groupId = String.valueOf(task.groupId);
            report.refresh = String.valueOf(task.loadCount);
            report.trafficGroupId = String.valueOf(task.trafficGroupId);
            report.message = task.extraMsg;
            report.message1 = String.valueOf(wholeTime);
            report.message2 = String.valueOf(requestTime);
            report.message3 = String.valueOf(displayTime);
            report.message4 = String.valueOf(task.networkFirmId);
            report.message5 = task.unitId;
            report.message6 = String.valueOf(task.impressionCount);
            report.message7 = String.valueOf(task.myofferShowType);
            report.message8 = shown ? "1" : "0";
            AdSettingResult adSettingResult = AdSettingStore.getInstance(SessionManager.getInstance().context).getSetting(task.adUnitId);
            report.asId = adSettingResult != null ? adSettingResult.settingId : "";
            report.extraMsg = task.extraMsg;
            send(report);
        } catch (Throwable ignore) {
        }
    }


    /**
     * There is no try block here, and error is dereferenced, so a null error or bidUnit throws to
     * the caller before anything is posted.
     */
    public static void reportTaskCompletion(BidUnit bidUnit, AdError2 error) {
        TrackingReport report = new TrackingReport();
        report.key = "1004636";
        report.requestId = bidUnit.requestId;
        report.unitId = bidUnit.adUnitId;
        report.groupId = String.valueOf(bidUnit.groupId);
        report.refresh = String.valueOf(bidUnit.loadCount);
        report.trafficGroupId = String.valueOf(bidUnit.trafficGroupId);
        report.message = String.valueOf(bidUnit.networkFirmId);
        report.message1 = bidUnit.unitId;
        report.message2 = String.valueOf(bidUnit.impressionCount);
        report.message3 = (String) error.errorType;
        report.message4 = (String) error.errorCode;
        report.message5 = (String) error.errorMessage;

        AdSettingResult adSettingResult = AdSettingStore.getInstance(SessionManager.getInstance().context).getSetting(bidUnit.adUnitId);
        report.asId = adSettingResult != null ? adSettingResult.settingId : "";
        report.extraMsg = bidUnit.extraMsg;
        send(report);
    }

    /**
     * error is optional: without it, message and message1 stay unset.
     */
    public static void reportTaskInfo(BidUnit bidUnit, AdError2 error) {
        try {
            TrackingReport report = new TrackingReport();
            report.key = "1004630";
            report.requestId = bidUnit.requestId;
            report.unitId = bidUnit.adUnitId;
            report.trafficGroupId = String.valueOf(bidUnit.trafficGroupId);
            report.groupId = String.valueOf(bidUnit.groupId);
            report.refresh = String.valueOf(bidUnit.loadCount);
            AdSettingResult adSettingResult = AdSettingStore.getInstance(SessionManager.getInstance().context).getSetting(bidUnit.adUnitId);
            report.asId = adSettingResult != null ? adSettingResult.settingId : "";
            if (error != null) {
                report.message = error.getDescription();
                report.message1 = (String) error.errorType;
            }
            report.extraMsg = bidUnit.extraMsg;
            send(report);
        } catch (Throwable ignore) {
        }
    }

    /**
     * message5 is "0" when current equals the unit's requestId and "1" otherwise. Two nulls count
     * as equal under TextUtils.equals.
     */
    public static void reportTaskStep(final BidUnit bidUnit, final int step, final String key, final String current) {
        try {
            TrackingReport report = new TrackingReport();
            report.key = "1004633";
            report.requestId = bidUnit.requestId;
            report.unitId = bidUnit.adUnitId;
            report.groupId = String.valueOf(bidUnit.groupId);
            report.refresh = String.valueOf(bidUnit.loadCount);
            report.trafficGroupId = String.valueOf(bidUnit.trafficGroupId);
            report.message = String.valueOf(step);
            report.message1 = key;
            report.message4 = current;
            if (TextUtils.equals(current, bidUnit.requestId)) {
                report.message5 = "0";
            } else {
                report.message5 = "1";
            }
            AdSettingResult adSettingResult = AdSettingStore.getInstance(SessionManager.getInstance().context).getSetting(bidUnit.adUnitId);
            report.asId = adSettingResult != null ? adSettingResult.settingId : "";
            report.extraMsg = bidUnit.extraMsg;
            send(report);
        } catch (Throwable ignore) {
        }
    }


    /**
     * The report is built inside a posted task, so bidUnit fields are read when that task runs,
     * and send then posts once more. The surrounding try covers only scheduling. The lambda body
     * runs later, outside it.
     */
    public static void reportDelay(final BidUnit bidUnit, final boolean timeOut, final int loadStep, final int queueSize, final String current, final int delayTime, final String configType, final String strategy, final String cacheItem, final boolean hasConfigUrl, final String loaderCount) {
        try {
            TaskExecutor.getInstance().postDelayed(() -> {
                TrackingReport report = new TrackingReport();
                report.key = "1004632";
                report.requestId = bidUnit.requestId;
                report.unitId = bidUnit.adUnitId;
                report.groupId = String.valueOf(bidUnit.groupId);
                report.refresh = String.valueOf(bidUnit.loadCount);
                report.trafficGroupId = String.valueOf(bidUnit.trafficGroupId);
                report.message = timeOut ? "1" : "0";
                report.message1 = String.valueOf(loadStep);
                report.message2 = String.valueOf(queueSize);
                report.message3 = current;
                report.message4 = String.valueOf(delayTime);
                report.message5 = configType;
                report.message6 = strategy;
                report.message7 = cacheItem;
                // "0" means cacheItem matches this unit's requestId. Any other value, including
                // null against a non-null id, gives "1".
                if (TextUtils.equals(cacheItem, bidUnit.requestId)) {
                    report.message8 = "0";
                } else {
                    report.message8 = "1";
                }
                if (hasConfigUrl) {
                    report.message9 = "1";
                } else {
                    report.message9 = "0";
                }
                report.message10 = loaderCount;
                AdSettingResult adSettingResult = AdSettingStore.getInstance(SessionManager.getInstance().context).getSetting(bidUnit.adUnitId);
                report.asId = adSettingResult != null ? adSettingResult.settingId : "";
                report.extraMsg = bidUnit.extraMsg;
                send(report);
            }, 0);
        } catch (Exception ignore) {
        }
    }

    /**
     * Each ternary mixes a number with "", so String.valueOf gives "" when there is no source
     * config. message2 is "1" when the minimum time was reached and "2" otherwise.
     */
    public static void reportTaskInstall(AdOffer adOffer, AdRequestConfig task, long installTime, boolean reachMinimumTime) {
        TrackingReport report = new TrackingReport();
        report.key = "1004660";
        AdSettingResult setting = task.sourceConfig;
        report.requestId = task.placementId;
        report.unitId = task.unitId;
        report.groupId = String.valueOf(setting != null ? setting.priority : "");
        report.trafficGroupId = String.valueOf(setting != null ? setting.retryLimit : "");
        report.asId = setting != null ? setting.settingId : "";
        report.message = String.valueOf(adOffer.networkType);
        report.message1 = adOffer.unitKey;
        report.message2 = reachMinimumTime ? "1" : "2";
        report.message3 = String.valueOf(installTime);
        send(report);
    }

    /**
     * message carries networkFirmId for the block-list check. success becomes "1" or "0".
     */
    public static void reportTaskNetwork(final BidUnit bidUnit, final boolean success) {
        TrackingReport report = new TrackingReport();
        report.key = "1004634";
        report.requestId = bidUnit.requestId;
        report.unitId = bidUnit.adUnitId;
        report.groupId = String.valueOf(bidUnit.groupId);
        report.refresh = String.valueOf(bidUnit.loadCount);
        report.trafficGroupId = String.valueOf(bidUnit.trafficGroupId);
        report.message = String.valueOf(bidUnit.networkFirmId);
        report.message1 = bidUnit.unitId;
        report.message2 = String.valueOf(bidUnit.impressionCount);
        report.message3 = success ? "1" : "0";
        report.message4 = String.valueOf(bidUnit.myofferShowType);
        AdSettingResult adSettingResult = AdSettingStore.getInstance(SessionManager.getInstance().context).getSetting(bidUnit.adUnitId);
        report.asId = adSettingResult != null ? adSettingResult.settingId : "";
        report.extraMsg = bidUnit.extraMsg;
        send(report);
    }

    /**
     * The setting id comes from the adConfig argument rather than from the store, and a null
     * argument gives an empty asId.
     */
    public static void reportTaskResult(final BidUnit bidUnit, AdSettingResult adConfig, final String key, final String value) {
        try {
            TrackingReport report = new TrackingReport();
            report.key = "1004658";
            report.requestId = bidUnit.requestId;
            report.unitId = bidUnit.adUnitId;
            report.groupId = String.valueOf(bidUnit.groupId);
            report.refresh = String.valueOf(bidUnit.loadCount);
            report.trafficGroupId = String.valueOf(bidUnit.trafficGroupId);
            report.asId = adConfig != null ? adConfig.settingId : "";
            report.message = String.valueOf(bidUnit.networkFirmId);
            report.message1 = bidUnit.unitId;
            report.message2 = bidUnit.bidToken;
            report.message3 = bidUnit.tpBidId;
            report.message4 = bidUnit.scenario;
            report.message5 = key;
            report.message6 = value;
            send(report);
        } catch (Throwable ignore) {
        }
    }

    /**
     * asId is copied directly from the task. With no try block, a null task or offer throws to the
     * caller.
     */
    public static void reportTaskSize(BidUnit task, AdOffer adOffer, double size, String status) {
        TrackingReport report = new TrackingReport();
        report.key = "1004659";
        report.requestId = task.requestId;
        report.unitId = task.adUnitId;
        report.groupId = String.valueOf(task.groupId);
        report.trafficGroupId = String.valueOf(task.trafficGroupId);
        report.asId = task.asId;
        report.message = String.valueOf(adOffer.networkType);
        report.message1 = adOffer.unitKey;
        report.message2 = String.valueOf(size);
        report.message3 = status;
        send(report);
    }


    /**
     * No setting lookup happens here. message carries networkFirmId for the block-list check, and
     * both time values are sent as their numeric strings.
     */
    public static void reportTaskDone(final BidUnit task) {
        try {
            TrackingReport report = new TrackingReport();
            report.key = "1004640";
            report.requestId = task.requestId;
            report.groupId = String.valueOf(task.groupId);
            report.trafficGroupId = String.valueOf(task.trafficGroupId);
            report.unitId = task.adUnitId;
            report.message = String.valueOf(task.networkFirmId);
            report.message1 = task.unitId;
            report.message2 = String.valueOf(task.clickCount);
            report.message3 = String.valueOf(task.filledTime);
            report.message4 = String.valueOf(task.createTime);
            report.extraMsg = task.extraMsg;
            send(report);
        } catch (Throwable ignore) {
        }
    }

    /**
     * The file size is sent only when fileDownloadId is exactly "1". Any other id, including null,
     * sends message7 as null.
     */
    public static void reportFileAction(String filePath, String currentFileId, String otherFileId, String fileDownloadId, long fileLastModify, String key, long requestTime, long filledTime, int loadCount, long fileSize) {
        TrackingReport report = new TrackingReport();
        report.key = "1004638";
        report.unitId = filePath;
        report.message = currentFileId;
        report.message1 = otherFileId;
        report.message2 = fileDownloadId;
        report.message3 = String.valueOf(fileLastModify);
        report.message4 = key;
        report.message5 = String.valueOf(requestTime);
        report.message6 = String.valueOf(filledTime);
        if ("1".equals(fileDownloadId)) {
            report.message7 = String.valueOf(fileSize);
        } else {
            report.message7 = null;
        }
        report.message8 = String.valueOf(loadCount);
        send(report);
    }

    /**
     * All four arguments are copied as they are, and unitId drives the placement session id in
     * send.
     */
    public static void reportUnitEvent(String unitId, String event, String detail, String extra) {
        TrackingReport report = new TrackingReport();
        report.key = "1004637";
        report.unitId = unitId;
        report.message = event;
        report.message1 = detail;
        report.message2 = extra;
        send(report);
    }

    /**
     * unitId is set only for a non-empty requestId. Otherwise it keeps its default, and send skips
     * the placement session lookup.
     */
    public static void reportSizes(String status, String requestId, long total, long video, long html) {
        TrackingReport report = new TrackingReport();
        report.key = "1004635";
        if (!TextUtils.isEmpty(requestId)) {
            report.unitId = requestId;
        }
        report.message = status;
        report.message1 = String.valueOf(total);
        report.message2 = String.valueOf(video);
        report.message3 = String.valueOf(html);
        send(report);
    }

    // state 为 3 时附带错误信息，为 2 时附带耗时与大小（KB）
    public static void reportResourceLoad(String requestId, String resourceId, String resourceUrl, int state, String errorMessage, long duration, long size) {
        TrackingReport report = new TrackingReport();
        report.key = "1004642";
        report.requestId = requestId;
        report.message = resourceId;
        report.message1 = resourceUrl;
        report.message2 = String.valueOf(state);
        if (state == 3) {
            report.message3 = errorMessage;
        } else if (state == 2) {
            report.message4 = String.valueOf(duration);
            // The size is converted from bytes to kilobytes as a float. For example, 2048 gives
            // "2.0" and 1536 gives "1.5". States other than 2 and 3 leave message3 through
            // message5 unset.
            report.message5 = String.valueOf(size / 1024.0F);
        }
        send(report);
    }

    /**
     * The span is computed here. For example, a start of 1000 and an end of 1500 send message3
     * "500". No check orders the two times, so a reversed pair gives a negative span.
     */
    public static void reportTimeSpan(int type, long startTime, long endTime, String psId) {
        TrackingReport report = new TrackingReport();
        report.key = "1004644";
        report.psId = psId;
        report.message = String.valueOf(type);
        report.message1 = String.valueOf(startTime);
        report.message2 = String.valueOf(endTime);
        report.message3 = String.valueOf(endTime - startTime);
        send(report);
    }

    /**
     * Only the difference is sent, not the two endpoints, together with the caller's extra text.
     */
    public static void reportTimeCost(int type, long startTime, long endTime, String psId, String extra) {
        TrackingReport report = new TrackingReport();
        report.key = "1004651";
        report.psId = psId;
        report.message = String.valueOf(type);
        report.message1 = String.valueOf(endTime - startTime);
        report.message2 = extra;
        send(report);
    }

    /**
     * The argument order differs from the field order: event goes to message and detail goes to
     * message1. A null or empty psId is replaced in send by the current session id.
     */
    public static void reportSessionEvent(String detail, String event, String psId) {
        TrackingReport report = new TrackingReport();
        report.key = "1004647";
        report.psId = psId;
        report.message = event;
        report.message1 = detail;
        send(report);
    }


    // 带标签的会话事件（如 "Error" 与错误说明），按会话事件上报
    public static void reportTagged(String tag, String message, String psId) {
        // tag ends up in message and message goes to message1, because reportSessionEvent takes
        // detail first.
        reportSessionEvent(message, tag, psId);
    }

    /**
     * The progress value is converted to a string. total and the two time values are passed
     * through as the caller formatted them.
     */
    public static void reportStatus(String requestId, String fileState, int progress, String total, String endTime, String startTime, String fileKey) {
        TrackingReport report = new TrackingReport();
        report.key = "1004648";
        report.unitId = requestId;
        report.message = fileState;
        report.message1 = String.valueOf(progress);
        report.message2 = total;
        report.message3 = endTime;
        report.message4 = startTime;
        report.message5 = fileKey;
        send(report);
    }

    // 自有offer点击：打开 url 的结果（"1" 成功，"0" 失败）
    public static void reportStatus(String placementId, String adFormat, String offerId, String url, String result, int type) {
        TrackingReport report = new TrackingReport();
        report.key = "1004649";
        report.unitId = placementId;
        report.message = adFormat;
        report.message1 = offerId;
        report.message2 = url;
        report.message3 = result;
        report.message4 = String.valueOf(type);
        send(report);
    }

    // 自有offer点击：跟随重定向失败时的原始 url、最后到达的 url、状态码与错误信息
    public static void reportResult(String placementId, String adFormat, String offerId, String url, String lastUrl, String statusCode, String errorMessage) {
        TrackingReport report = new TrackingReport();
        report.key = "1004645";
        report.unitId = placementId;
        report.message = adFormat;
        report.message1 = offerId;
        report.message2 = url;
        report.message3 = lastUrl;
        report.message4 = statusCode;
        report.message5 = errorMessage;
        send(report);
    }

    /**
     * progress and count are converted to strings. The remaining values are copied unchanged.
     */
    public static void reportFileEvent(String unitId, String fileState, int progress, String fileKey, String filePath, int count) {
        TrackingReport report = new TrackingReport();
        report.key = "1004650";
        report.unitId = unitId;
        report.message = fileState;
        report.message1 = String.valueOf(progress);
        report.message2 = fileKey;
        report.message3 = filePath;
        report.message4 = String.valueOf(count);
        send(report);
    }

    /**
     * The key argument goes into message and does not replace the report's own event key.
     */
    public static void reportSevenFields(String key, String status, String filePath, String fileDownloadId, String requestId, String offerId, String startTime) {
        TrackingReport report = new TrackingReport();
        report.key = "1004616";
        report.unitId = requestId;
        report.message = key;
        report.message1 = status;
        report.message2 = filePath;
        report.message3 = fileDownloadId;
        report.message4 = offerId;
        report.message5 = startTime;
        report.unitId = requestId;
        send(report);
    }

    /**
     * Four counters are converted to strings in argument order.
     */
    public static void reportCounts(int startWarningCount, int endWarningCount, int endCacheCount, int count) {
        TrackingReport report = new TrackingReport();
        report.key = "1004641";
        report.message = String.valueOf(startWarningCount);
        report.message1 = String.valueOf(endWarningCount);
        report.message2 = String.valueOf(endCacheCount);
        report.message3 = String.valueOf(count);
        send(report);
    }

    /**
     * item and requestInfo must be non-null, since their fields are read without checks.
     */
    public static void reportSubscription(final AdRequestInfo requestInfo, final BidItem item, final String event, final String status) {
        TrackingReport report = new TrackingReport();
        report.key = "1004652";
        report.unitId = item.title;
        report.message = String.valueOf(item.priority);
        report.message1 = item.description;
        // The first matching type wins. If requestInfo is none of the three, message2 stays unset.
        if (requestInfo instanceof ImpressionTracker) {
        report.message2 = "1";
        } else if (requestInfo instanceof BannerAd) {
        report.message2 = "2";
        } else if (requestInfo instanceof ExpiryInfo) {
        report.message2 = "3";
        }
        report.message3 = event;
        // status is sent only when event is exactly "0".
        if (TextUtils.equals("0", event)) {
        report.message4 = status;
        }
        report.message5 = requestInfo.adFormat;
        report.message6 = requestInfo.requestId;
        report.message7 = requestInfo.title;
        report.message8 = requestInfo.placementId;
        report.message9 = requestInfo.asId;
        report.message10 = requestInfo.refreshValue;
        report.message11 = requestInfo.trafficGroupId;
        try {
        if (requestInfo instanceof TrackingAd) {
        StringBuilder sb = new StringBuilder();
        String adUnit = ((TrackingAd) requestInfo).adUnit;
        if (!TextUtils.isEmpty(adUnit)) {
        JSONArray array = new JSONArray(adUnit);
        int len = array.length();
        for (int i = 0; i < len; i++) {
        sb.append(array.optString(i));
        sb.append(",");
        }
        if (sb.length() > 1) {
        sb.deleteCharAt(sb.length() - 1);
        }
        }
        }
        } catch (Throwable e) {
        //ignore
        }
        send(report);
    }
}

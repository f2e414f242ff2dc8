/*
 * Manages APK downloads as a process-wide singleton. handleTask either prompts install for an
 * entry whose .apk file already exists or queues it, and dispatchDownloads moves queued entries
 * into downloadingTasks, then starts and binds ApkDownloadService with the entry's unique id.
 * Entries are keyed by uniqueId in several concurrent maps, and the service connection stores the
 * binder that stopServiceIfIdle inspects before unbinding and stopping the service. A connectivity
 * receiver registered in the constructor posts RetryDownloadTask on Wi-Fi, which feeds failedTasks
 * back through handleTask, while promptInstall records the entry by package name and launches the
 * system installer.
 */
package app.download;

import app.feedback.ui.CountdownTimer;

import ads.core.SplashLifecycleCallbacks;
import ads.core.OfferTracker;
import ads.core.TaskContext;
import ads.core.SplashDismissTask;

import app.chat.ImgChatPresenter;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.anythink.china.common.service.ApkDownloadService;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import ad.bidding.DispatchTask;
import ad.bidding.EventDispatcher;

import ad.bidding2.AdRequestInfo;
import ad.bidding2.BidItemBase;

import api.callback.Observer2;

import ads.util.SdkUtils;

import ad.adx.cache.ReportSender;

import ads.task.TaskExecutor;

import ads.loader.SessionManager;

import com.didiglobal.booster.instrument.ShadowToast;

import app.task.DownloadTask;
import app.task.CachedEntry;

public class ApkDownloadManager {
    /**
     * Filled lazily by getInstance; RetryDownloadTask also reads it.
     */
    public static ApkDownloadManager instance;
    /**
     * 604800000 ms is 7 × 24 × 3600 × 1000, that is seven days.
     */
    public long cacheExpiryMillis = 604800000L;
    /**
     * Wrapped with Collections.synchronizedList, and also locked as a whole in dispatchDownloads
     * and enqueueDownload, so a size check or duplicate scan stays consistent with the add or
     * remove that follows it.
     */
    public List<CachedEntry> waitingQueue;
    /**
     * Entries handed to the service, keyed by uniqueId; while this is non-empty, dispatchDownloads
     * starts nothing and stopServiceIfIdle keeps the service.
     */
    public ConcurrentHashMap<String, CachedEntry> downloadingTasks;
    /**
     * Read only with a null check in stopServiceIfIdle.
     */
    public ConcurrentHashMap<String, CachedEntry> pausedTasks;
    /**
     * Plain map that RetryDownloadTask locks on and drains; when it is null the retry does
     * nothing.
     */
    public Map<String, CachedEntry> failedTasks;
    /**
     * Created on the first promptInstall and keyed by package name rather than uniqueId.
     */
    public ConcurrentHashMap<String, CachedEntry> installTasks;
    public ConcurrentHashMap<String, CachedEntry> completedTasks;
    /**
     * handleTask prefers an entry found here over the one passed in, and a non-empty map keeps the
     * service alive.
     */
    public ConcurrentHashMap<String, CachedEntry> retryTasks;
    /**
     * One ManagerCallback per dispatched uniqueId, looked up through getDownloadCallback.
     */
    public ConcurrentHashMap<String, DownloadTask.Callback> downloadCallbacks;
    public BroadcastReceiver networkReceiver;
    public BroadcastReceiver packageReceiver;
    /**
     * Set on connect and cleared on disconnect; while it is null, stopServiceIfIdle never stops
     * the service.
     */
    public ApkDownloadService.OooO00o_2 downloadBinder;
    public Context context;
    public ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The cast expects the service to return this binder type from onBind; any other
            // binder throws ClassCastException here.
            downloadBinder = (ApkDownloadService.OooO00o_2) binder;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            downloadBinder = null;
        }
    };

    /**
     * Synchronized so concurrent first calls create only one manager; later calls ignore their
     * context argument.
     */
    public static synchronized ApkDownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new ApkDownloadManager(context);
        }

        return instance;
    }

    public ApkDownloadManager(Context context) {
        // Keeps the application context so the singleton holds no activity and its receivers are
        // not tied to one screen.
        this.context = context.getApplicationContext();
        downloadCallbacks = new ConcurrentHashMap<>();
        downloadingTasks = new ConcurrentHashMap<>();
        retryTasks = new ConcurrentHashMap<>();
        // pausedTasks, failedTasks and installTasks stay null here; their readers check for null,
        // and promptInstall creates installTasks when first needed.
        waitingQueue = Collections.synchronizedList(new LinkedList<CachedEntry>());

        // 1 Check directory
        String downloadDir = app.util3.DownloadDirUtils.getDownloadDirPath();
        // An empty path skips folder creation; mkdirs also creates any missing parent folders.
        if (!TextUtils.isEmpty(downloadDir)) {
            File downloadDirFile = new File(downloadDir);
            if (!downloadDirFile.exists()) {
                // Create folder when it is not exist
                downloadDirFile.mkdirs();
            }
        }

        // 2 Check network status
        try {
            networkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                        if (connectivityManager == null) return;

                        // getActiveNetworkInfo needs ACCESS_NETWORK_STATE, so the receiver returns
                        // before calling it when the permission is absent.
                        if (!SdkUtils.hasPermission("android.permission.ACCESS_NETWORK_STATE", context)) {
                            return;
                        }

                        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                        // Only Wi-Fi triggers the retry, never a mobile connection.
                        if (SdkUtils.isNetworkAvailable(context) && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                            // Retry the failed downloads once on wifi
                            TaskExecutor.getInstance().postDelayed(new RetryDownloadTask(ApkDownloadManager.this), 0L);
                        }
                    } catch (Throwable throwable) {
                        // Any failure inside the callback is printed and swallowed, so a bad
                        // broadcast cannot crash the main thread that delivers it.
                        throwable.printStackTrace();
                    }
                }

            };

            IntentFilter networkReceiverFilter = new IntentFilter();
            networkReceiverFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // If registration throws, the constructor still completes, and Wi-Fi retries simply
            // never fire.
            this.context.registerReceiver(networkReceiver, networkReceiverFilter);
        } catch (Throwable throwable) {
        }
    }

    /**
     * Returns null for a uniqueId that was never dispatched.
     */
    public final DownloadTask.Callback getDownloadCallback(final String uniqueId) {
        return downloadCallbacks.get(uniqueId);
    }

    /**
     * Does nothing without an observer, and casts the observer to TaskContext before any branch,
     * so any other Observer2 implementation throws ClassCastException.
     */
    public static void installTask(CachedEntry taskData, boolean checkOpenable) {
        Observer2 observer = taskData.observer;
        if (observer != null) {
            AdRequestInfo adInfo = taskData.adInfo;
            String unitId = taskData.unitId;
            String requestId = taskData.requestId;
            TaskContext taskContext = (TaskContext) observer;
            // When checkOpenable is true, event 21 is dispatched with an ErrorInfo that carries
            // the request id and an empty message.
            if (checkOpenable) {
                OfferTracker.dispatchEvent(21, adInfo, new event.ErrorInfo(requestId, ""));
            } else {
                // A null nextAd leaves nothing to do. Otherwise openMode 1 starts a countdown, 3
                // posts a DispatchTask, and any other value does nothing.
                BidItemBase bidItem = adInfo.nextAd;
                if (bidItem != null) {
                    int openMode = bidItem.openMode;
                    int openDelay = bidItem.openDelay;
                    if (openMode != 1) {
                        if (openMode == 3) {
                            EventDispatcher dispatcher = EventDispatcher.getInstance();
                            ImgChatPresenter presenter = new ImgChatPresenter(adInfo, requestId, unitId);
                            // The post happens while holding the dispatcher's lock, so it cannot
                            // interleave with other code that synchronizes on the same dispatcher.
                            synchronized (dispatcher) {
                                if (!TextUtils.isEmpty("1")) {
                                    TaskExecutor.getInstance().postDelayed(new DispatchTask(dispatcher, "1", presenter), 0L);
                                }
                            }
                        }
                    } else {
                        // Mode 1: watch the activities and start the countdown
                        SplashLifecycleCallbacks watcher = new SplashLifecycleCallbacks(taskContext);
                        // The CountdownTimer gets openDelay and a SplashDismissTask built from the
                        // same watcher and taskContext, and it is stored on taskContext.
                        taskContext.task = new CountdownTimer(openDelay,
                                new SplashDismissTask(taskContext, watcher, adInfo, unitId, requestId));
                        // The cast needs taskContext.context to be the Application; any other
                        // context, or a null one, ends in the catch, which only reports it, so the
                        // timer stays set but no lifecycle watcher is registered.
                        try {
                            ((Application) taskContext.context).registerActivityLifecycleCallbacks(watcher);
                        } catch (Exception e) {
                            ReportSender.reportTagged("Error", "Error, cannot registerActivityLifecycleCallbacks here!",
                                    SessionManager.getInstance().getAppId());
                        }
                    }
                }
            }
        }
    }

    public final void showToast(String msg) {
        // Toasts need a thread with a Looper, so the work is posted to the main thread, and the
        // toast is shown for LENGTH_SHORT.
        SessionManager.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
                ShadowToast.show(toast);
            }
        });
    }

    /**
     * The service is stopped only when nothing is downloading, waiting for retry or paused, and
     * the bound service reports no running work; a null binder means it is left running.
     */
    public final void stopServiceIfIdle() {

        try {
            if (downloadingTasks.size() != 0) return;

            if (retryTasks.size() != 0) return;

            if (pausedTasks != null && pausedTasks.size() != 0) return;

            // The binder's outer service holds the running downloads
            boolean downloadFinished = downloadBinder != null && downloadBinder.this$0.OooO0o0.size() == 0;
            if (downloadFinished && serviceConnection != null) {
                // Unbinding comes before stopService because a started service that is still bound
                // keeps running until it is both unbound and stopped.
                context.unbindService(serviceConnection);

                Intent stopIntent = new Intent();
                stopIntent.setClass(context, ApkDownloadService.class);
                context.stopService(stopIntent);
            }


        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same path as hasApk: getDownloadFilePath(uniqueId) followed by ".apk".
     */
    public static String getApkPath(CachedEntry taskData) {
        return app.util3.DownloadDirUtils.getDownloadFilePath(taskData.uniqueId) + ".apk";
    }

    /**
     * Runs at most one download at a time: it returns while downloadingTasks is non-empty, so
     * startSize is min(1 - 0, size); with three queued entries, only the head moves.
     */
    public final void dispatchDownloads() {
        synchronized (waitingQueue) {
            int size = waitingQueue.size();
            if (size == 0) {
                return;
            }

            int canDispatchSize = downloadingTasks.size();
            if (canDispatchSize > 0) {
                return;
            }

            int startSize = Math.min(1 - canDispatchSize, size);
            // The size recheck stops the loop if another thread emptied the list through a path
            // that skips this lock.
            for (int i = 0; i < startSize && waitingQueue.size() > 0; i++) {
                CachedEntry taskData = waitingQueue.remove(0);
                downloadingTasks.put(taskData.uniqueId, taskData);

                // Each started entry gets its own fresh callback, replacing any earlier one stored
                // under the same id.
                DownloadTask.Callback callback = new ManagerCallback(this);
                downloadCallbacks.put(taskData.uniqueId, callback);

                Intent intent = new Intent();
                intent.setClass(context, ApkDownloadService.class);
                intent.putExtra("extra_unique_id", taskData.uniqueId);

                // Starting the service first lets it outlive the binding; binding then delivers
                // the binder that stopServiceIfIdle checks.
                context.startService(intent);
                context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            }
        }
    }

    /**
     * An existing .apk skips the download and goes straight to install. Otherwise a retry entry
     * with the same id wins over the passed one and is reset to status 1 before queueing.
     */
    public final void handleTask(CachedEntry taskData) {

        try {

            // Getting the file is downloaded, prompt install if downloaded
            if (hasApk(taskData.uniqueId)) {
                // apk has been downloaded
                taskData.status = 5;

                promptInstall(taskData);
                return;
            }

            CachedEntry retryData = retryTasks.get(taskData.uniqueId);
            if (retryData != null) {
                retryTasks.remove(taskData.uniqueId);
                retryData.status = 1;
                enqueueDownload(retryData);
            } else {
                enqueueDownload(taskData);
            }

            // Called even when enqueueDownload refused a duplicate; it returns early whenever a
            // download is already running.
            dispatchDownloads();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * An id already in downloadingTasks counts as active only if both its .temp and .log files
     * exist; otherwise the entry is dropped and the task is queued again. An id already waiting is
     * never added twice, and both refusals show a toast with the title and return before any
     * notification.
     */
    public final void enqueueDownload(CachedEntry taskData) {

        if (downloadingTasks.containsKey(taskData.uniqueId)) {
            File downloadingFile = new File(app.util3.DownloadDirUtils.getDownloadFilePath(taskData.uniqueId) + ".temp");
            File configFile = new File(app.util3.DownloadDirUtils.getDownloadFilePath(taskData.uniqueId) + ".log");

            if (downloadingFile.exists() && configFile.exists()) {
                Log.i("OooO0O0", "(" + taskData.title + ") is downloading, do nothing");
                showToast("正在下载中： " + taskData.title);
                return;
            }

            downloadingTasks.remove(taskData.uniqueId);
        }

        // The scan and the add share one lock, so two callers cannot both miss a duplicate and
        // queue it twice.
        synchronized (waitingQueue) {
            int waitingCount = waitingQueue.size();
            for (int i = 0; i < waitingCount; i++) {
                CachedEntry existsTaskData = waitingQueue.get(i);
                if (TextUtils.equals(taskData.uniqueId, existsTaskData.uniqueId)) {
                    Log.i("OooO0O0", "(" + taskData.title + ") is waiting for downloading, do nothing");
                    showToast("等待下载： " + taskData.title);
                    return;
                }
            }

            waitingQueue.add(taskData);
        }

        // Only newly queued tasks reach the notification helper, which starts at 0 of 100.
        notification.NotificationHelper.getInstance(context).enqueue(taskData);
        notification.NotificationHelper.getInstance(context).updateProgress(taskData, 0L, 100L, true);
    }

    /**
     * The path always ends in ".apk", so it is never empty, and the result reduces to whether that
     * file exists.
     */
    public final boolean hasApk(String uniqueId) {
        String apkPath = app.util3.DownloadDirUtils.getDownloadFilePath(uniqueId) + ".apk";

        if (!TextUtils.isEmpty(apkPath)) {
            return FileUtils.fileExists(apkPath);
        }

        return false;
    }

    /**
     * Announces the install start inside the app through LocalBroadcastManager, records the entry,
     * registers a package receiver once, then opens the system installer and reports the result.
     */
    public final void promptInstall(final CachedEntry taskData) {
        Intent intent = new Intent();
        intent.setAction("action_offer_install_start");
        intent.setPackage(context.getPackageName());
        intent.putExtra("receiver_extra_offer_id", taskData.offerId);
        intent.putExtra("receiver_extra_click_id", taskData.clickId);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        if (installTasks == null) {
            installTasks = new ConcurrentHashMap<String, CachedEntry>();
        }

        // A missing package name is read from the downloaded archive itself.
        if (TextUtils.isEmpty(taskData.packageName)) {
            String apkPath = getApkPath(taskData);

            if (!TextUtils.isEmpty(apkPath)) {
                taskData.packageName = app.util3.PackageUtils.getArchivePackageName(context, new File(apkPath));
            }
        }

        // Keyed by package name, the same value that a PACKAGE_ADDED broadcast carries in its
        // package: data URI.
        installTasks.put(taskData.packageName, taskData);

        try {
            // Registered at most once per manager. The scheme is required because package
            // broadcasts carry a package: data URI, and a filter without a data scheme would match
            // none of them.
            if (packageReceiver == null) {
                packageReceiver = new PackageAddedReceiver();

                IntentFilter packageReceiverFilter = new IntentFilter();
                packageReceiverFilter.addAction("android.intent.action.PACKAGE_ADDED");
                packageReceiverFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
                packageReceiverFilter.addDataScheme("package");

                context.registerReceiver(packageReceiver, packageReceiverFilter);
            }
        } catch (Throwable ignored) {
        }

        String apkPath = getApkPath(taskData);

        if (!TextUtils.isEmpty(apkPath)) {
            File apkFile = new File(apkPath);

            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is needed because the activity is started from the application context, not
            // from an activity.
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // From API 24 on, the apk is shared through a FileProvider
            if (Build.VERSION.SDK_INT >= 24) {
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                installIntent.setDataAndType(
                        FileProvider.getUriForFile(
                                context,
                                context.getPackageName() + ".anythink.fileProvider",
                                apkFile),
                        "application/vnd.android.package-archive");
            } else {
                // Before API 24 a plain file URI is accepted by the installer.
                installIntent.setDataAndType(
                        Uri.parse("file://" + apkPath),
                        "application/vnd.android.package-archive");
            }

            context.startActivity(installIntent);
            // Reported after the installer launches, with the apk size in bytes as the last
            // argument.
            ReportSender.reportResourceLoad(taskData.unitId,
                    taskData.offerId,
                    taskData.requestId,
                    4,
                    null,
                    0L,
                    apkFile.length());
        }

    }
}

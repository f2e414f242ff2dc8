/*
 * Decides whether the APK confirm dialog needs to be shown for an offer and its bid item. If the
 * download is already tracked or the package is already installed, it posts the callback at once
 * and shows no dialog. Otherwise it passes the offer and callback to ApkConfirmDialogActivity
 * through that class's static fields, then starts the activity on the main thread. The dialog's
 * listeners later read the callback back from those static fields.
 */
package app.dialog3;

import android.content.Context;
import android.content.Intent;

import com.anythink.china.activity.ApkConfirmDialogActivity;

import java.util.concurrent.ConcurrentHashMap;

import ads.loader.SessionManager;

import ad.bidding2.AdRequestInfo;
import ad.bidding2.BidItem;

import ads.util.HashUtil;

import ads.task.TaskExecutor;

import app.download.ApkDownloadManager;

import app.task.CachedEntry;

import app.util3.PackageUtils;

// Shows the APK confirm dialog unless the download is already running or the package is installed.
public final class ApkConfirmLauncher implements Runnable {
    public final Runnable callback;
    public final Context context;
    public final BidItem config;
    public final AdRequestInfo offer;

    public ApkConfirmLauncher(Context context2, AdRequestInfo offerItem, BidItem configItem, Runnable confirmCallback) {
        this.context = context2;
        this.offer = offerItem;
        this.config = configItem;
        this.callback = confirmCallback;
    }

    @Override
    public final void run() {
        ApkDownloadManager manager = ApkDownloadManager.getInstance(this.context);
        AdRequestInfo offerItem = this.offer;
        BidItem configItem = this.config;
        // The download is found only if its entry in downloadingTasks was stored under this same
        // hash of adFormat, description and extra1, concatenated in that order.
        String key = HashUtil.hash(offerItem.adFormat + configItem.description + offerItem.extra1);
        ConcurrentHashMap<String, CachedEntry> map = manager.downloadingTasks;
        // A null map counts as no downloads in progress, so control goes on to the install check.
        if (!(map != null && map.containsKey(key))) {
            // The offer's title is what gets passed as the package name to check.
            if (PackageUtils.isPackageInstalled(this.context, this.offer.title)) {
                TaskExecutor.getInstance().postDelayed(this.callback, 0L);
                return;
            }
            // Writing the static fields and starting the activity both happen on the main thread,
            // so the fields are set before the activity is started.
            SessionManager.getInstance().runOnMainThread(new Runnable() {
                @Override
                public final void run() {
                    ApkConfirmDialogActivity.OooO0o = ApkConfirmLauncher.this.offer;
                    ApkConfirmDialogActivity.OooO0oO = ApkConfirmLauncher.this.callback;
                    Intent launchIntent = new Intent(ApkConfirmLauncher.this.context, ApkConfirmDialogActivity.class);
                    // This value is Intent.FLAG_ACTIVITY_NEW_TASK. It is needed because the
                    // context may not be an Activity.
                    launchIntent.addFlags(268435456);
                    ApkConfirmLauncher.this.context.startActivity(launchIntent);
                }
            });
            return;
        }
        // The download is already in progress, so the callback is posted with zero delay instead
        // of showing the dialog.
        TaskExecutor.getInstance().postDelayed(this.callback, 0L);
    }
}

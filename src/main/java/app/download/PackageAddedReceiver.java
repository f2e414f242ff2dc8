/*
 * Completes a pending APK install when the system reports a package added or replaced. It matches
 * the package name against ApkDownloadManager's installTasks and deletes the downloaded file. It
 * then moves the entry from installTasks, keyed by package, to completedTasks, keyed by uniqueId,
 * and drops it from downloadingTasks. It refreshes the entry's notification, broadcasts an in-app
 * success event with the offer and click ids, and sends a resource-load report. Once no installs
 * remain pending it unregisters the manager's package receiver, then calls stopServiceIfIdle.
 */
package app.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ad.adx.cache.ReportSender;

import app.task.CachedEntry;
import notification.NotificationHelper;

public class PackageAddedReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())
				|| Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
			if (intent.getData() != null) {
				String pkg = intent.getData().getSchemeSpecificPart();
				ApkDownloadManager manager = ApkDownloadManager.getInstance(context);
				try {
					// Packages the manager is not waiting on are ignored.
					if (manager.installTasks.containsKey(pkg)) {
						CachedEntry entry = manager.installTasks.get(pkg);
						if (entry != null) {
							// The package is installed, so the downloaded APK is no longer needed.
							String path = ApkDownloadManager.getApkPath(entry);
							if (!TextUtils.isEmpty(path)) {
								new File(path).delete();
							}
							entry.state = 7;
							manager.installTasks.remove(pkg);
							// completedTasks may not exist yet, so it is created on first use.
							if (manager.completedTasks == null) {
								manager.completedTasks = new ConcurrentHashMap<>();
							}
							manager.completedTasks.put(entry.uniqueId, entry);
							ConcurrentHashMap<String, CachedEntry> downloading = manager.downloadingTasks;
							if (downloading != null) {
								downloading.remove(entry.uniqueId);
							}
							NotificationHelper.getInstance(manager.context).clear(entry);
							NotificationHelper.getInstance(manager.context).update(entry, 0L, 100L, true);
							Intent installed = new Intent();
							installed.setAction("action_offer_install_successful");
							// Limited to this app's own package and sent through
							// LocalBroadcastManager, so only in-process receivers get it.
							installed.setPackage(manager.context.getPackageName());
							installed.putExtra("receiver_extra_offer_id", entry.offerId);
							installed.putExtra("receiver_extra_click_id", entry.clickId);
							LocalBroadcastManager.getInstance(manager.context).sendBroadcast(installed);
							ReportSender.reportResourceLoad(entry.unitId, entry.offerId, entry.requestId, 5, null, 0L, 0L);
							// Stop listening for package changes once nothing is waiting for installation.
							if (manager.installTasks.size() == 0) {
								try {
									BroadcastReceiver receiver = manager.packageReceiver;
									if (receiver != null) {
										manager.context.unregisterReceiver(receiver);
										// Cleared so a later install does not try to unregister
										// the same receiver again.
										manager.packageReceiver = null;
									}
								} catch (Throwable e) {}
							}
							manager.stopServiceIfIdle();
							ApkDownloadManager.installTask(entry, false);
						}
					}
				} catch (Throwable e) {
					// Any failure in this bookkeeping is only logged, and the broadcast is
					// otherwise ignored.
					e.printStackTrace();
				}
			}
		}
	}
}

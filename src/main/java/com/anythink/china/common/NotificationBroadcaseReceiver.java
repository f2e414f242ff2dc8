/*
 * Handles taps and dismissals of APK download notifications by moving the matching download entry
 * between ApkDownloadManager's task maps and its waiting queue. A tap branches on the status
 * extra: it pauses a running download, retries a failed one, prompts installation of a finished
 * one, passes an installed one to installTask, resumes a paused one, or takes a queued one out of
 * the queue. A dismissal removes the entry from its map, stops the task of a paused entry, and
 * then asks the manager to stop its service if it is idle. When no entry matches, the notification
 * is cancelled by its id.
 */
package com.anythink.china.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.anythink.china.common.service.ApkDownloadService;

import java.util.Iterator;
import java.util.Objects;

import notification.NotificationHelper;

import app.download.ApkDownloadManager;

import app.task.CachedEntry;
import app.task.DownloadTask;

public class NotificationBroadcaseReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String intentAction = intent.getAction();
        intent.getStringExtra("anythink_broadcast_receiver_extra_url");
        String uniqueId = intent.getStringExtra("anythink_broadcast_receiver_extra_unique_id");
        String requestStatus = intent.getStringExtra("anythink_broadcast_receiver_extra_request_status");
        // Falls back to -1 when the notification id extra is absent, and that value is still
        // passed to cancel.
        int requestCode = intent.getIntExtra("anythink_broadcast_receiver_extra_notification_id", -1);
        // An intent with no action throws a NullPointerException here, before either branch runs.
        Objects.requireNonNull(intentAction);
        if (intentAction.equals("anythink_action_notification_click")) {
            ApkDownloadManager apkDownloadManager = ApkDownloadManager.getInstance(context);
            Objects.requireNonNull(apkDownloadManager);
            try {
                // A missing status extra makes equals throw; the catch below logs the error, and
                // nothing else happens.
                if (requestStatus.equals("LOADING")) {
                    CachedEntry downEntry = apkDownloadManager.downloadingTasks.get(uniqueId);
                    if (downEntry != null) {
                        // Only entries that report canPause and whose state is not 2 are paused;
                        // any other entry is left as it is, and its notification is kept.
                        if (downEntry.canPause() && downEntry.state != 2) {
                            Log.i("OooO0O0", "(" + downEntry.title + ") onClickNotification: pause download");
                            ApkDownloadService.OooO00o_2 downloadBinder = apkDownloadManager.downloadBinder;
                            if (downloadBinder != null) {
                                String taskKey = downEntry.uniqueId;
                                // The service binder keeps running tasks in OooO0o0, keyed by
                                // uniqueId. Setting paused and removing the key detaches the task
                                // from the service.
                                DownloadTask task = (DownloadTask) downloadBinder.this$0.OooO0o0.get(taskKey);
                                if (task != null) {
                                    task.paused = true;
                                    downloadBinder.this$0.OooO0o0.remove(taskKey);
                                }
                            }
                            // Parking the entry in retryTasks is what lets a later tap with status
                            // PAUSE find it and resume it through handleTask.
                            apkDownloadManager.retryTasks.put(downEntry.uniqueId, downEntry);
                        }
                    } else {
                        NotificationHelper.getInstance(apkDownloadManager.context).cancel(requestCode);
                    }
                } else if (requestStatus.equals("FAIL")) {
                    // If failedTasks is null, the tap does nothing at all, and the notification is
                    // not cancelled either.
                    if (apkDownloadManager.failedTasks != null) {
                        // remove rather than get, so a second tap on the same failed notification
                        // finds no entry and cancels the notification instead of retrying twice.
                        CachedEntry downEntry2 = apkDownloadManager.failedTasks.remove(uniqueId);
                        if (downEntry2 != null) {
                            // Sets nextState to 1 before handleTask re-runs the entry. For
                            // example, tapping a FAIL notification for id x takes x out of
                            // failedTasks, sets nextState 1 and hands x to the manager again.
                            downEntry2.nextState = 1;
                            Log.i("OooO0O0", "(" + downEntry2.title + ") onClickNotification: download fail to retry");
                            apkDownloadManager.handleTask(downEntry2);
                        } else {
                            NotificationHelper.getInstance(apkDownloadManager.context).cancel(requestCode);
                        }
                    }
                } else if (requestStatus.equals("FINISH")) {
                    if (apkDownloadManager.completedTasks != null) {
                        // get rather than remove, so the entry stays in completedTasks and a
                        // repeat tap prompts installation again.
                        CachedEntry downEntry3 = apkDownloadManager.completedTasks.get(uniqueId);
                        if (downEntry3 != null) {
                            Log.i("OooO0O0", "(" + downEntry3.title + ") onClickNotification: start intall");
                            NotificationHelper.getInstance(apkDownloadManager.context).dismiss(downEntry3);
                            // Redraws the notification at 100 of 100 before the install prompt.
                            NotificationHelper.getInstance(apkDownloadManager.context).updateProgress(downEntry3, 100L, 100L, true);
                            apkDownloadManager.promptInstall(downEntry3);
                        } else {
                            NotificationHelper.getInstance(apkDownloadManager.context).cancel(requestCode);
                        }
                    }
                } else if (requestStatus.equals("INSTALLED")) {
                    if (apkDownloadManager.installTasks != null) {
                        CachedEntry downEntry4 = apkDownloadManager.installTasks.get(uniqueId);
                        if (downEntry4 != null) {
                            Log.i("OooO0O0", "(" + downEntry4.title + ") onClickNotification: start open");
                            NotificationHelper.getInstance(apkDownloadManager.context).dismiss(downEntry4);
                            ApkDownloadManager.installTask(downEntry4, true);
                        } else {
                            NotificationHelper.getInstance(apkDownloadManager.context).cancel(requestCode);
                        }
                    }
                } else if (requestStatus.equals("PAUSE")) {
                    // The entry is read but stays in retryTasks; only a dismissal with status
                    // PAUSE removes it.
                    CachedEntry downEntry5 = apkDownloadManager.retryTasks.get(uniqueId);
                    if (downEntry5 != null) {
                        Log.i("OooO0O0", "(" + downEntry5.title + ") onClickNotification: resume download");
                        apkDownloadManager.handleTask(downEntry5);
                    } else {
                        NotificationHelper.getInstance(apkDownloadManager.context).cancel(requestCode);
                    }
                } else if (requestStatus.equals("IDLE")) {
                    // Take a queued task out of the waiting queue and keep it as paused.
                    CachedEntry entry = null;
                    // The queue is locked while it is searched, so other threads that lock it
                    // cannot change it during the scan.
                    synchronized (apkDownloadManager.waitingQueue) {
                        Iterator<CachedEntry> it2 = apkDownloadManager.waitingQueue.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                break;
                            }
                            CachedEntry next = it2.next();
                            if (next.uniqueId.equals(uniqueId)) {
                                entry = next;
                                if (entry.state == 2) {
                                    // An entry with state 2 ends onReceive right away, so it is
                                    // neither removed nor parked, and its notification stays.
                                    return;
                                }
                                Log.i("OooO0O0", "(" + entry.title + ") onClickNotification: pause download");
                                // Removing through the collection is safe here only because the
                                // loop breaks at once and the iterator is never advanced again.
                                apkDownloadManager.waitingQueue.remove(entry);
                                break;
                            }
                        }
                    }
                    if (entry != null) {
                        // The dequeued entry is parked in retryTasks with nextState 3, and its
                        // notification is redrawn at 0 of 100, so a later PAUSE tap can resume it.
                        entry.nextState = 3;
                        apkDownloadManager.retryTasks.put(entry.uniqueId, entry);
                        NotificationHelper.getInstance(apkDownloadManager.context).dismiss(entry);
                        NotificationHelper.getInstance(apkDownloadManager.context).updateProgress(entry, 0L, 100L, true);
                    } else {
                        NotificationHelper.getInstance(apkDownloadManager.context).cancel(requestCode);
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        } else if (intentAction.equals("anythink_action_notification_cannel")) {
            ApkDownloadManager apkDownloadManager2 = ApkDownloadManager.getInstance(context);
            Objects.requireNonNull(apkDownloadManager2);
            try {
                // These checks are separate ifs, not else-ifs, but since the status strings differ
                // at most one of them matches.
                if (requestStatus.equals("FAIL")) {
                    // containsKey guards the get, so the title lookup never sees a null entry.
                    if (apkDownloadManager2.failedTasks != null && apkDownloadManager2.failedTasks.containsKey(uniqueId)) {
                        CachedEntry failedEntry = apkDownloadManager2.failedTasks.get(uniqueId);
                        Log.i("OooO0O0", "(" + failedEntry.title + ") onCleanNotification: download fail");
                        NotificationHelper.getInstance(apkDownloadManager2.context).dismiss(failedEntry);
                        apkDownloadManager2.failedTasks.remove(uniqueId);
                    }
                }
                if (requestStatus.equals("FINISH")) {
                    if (apkDownloadManager2.completedTasks != null && apkDownloadManager2.completedTasks.containsKey(uniqueId)) {
                        CachedEntry completedEntry = apkDownloadManager2.completedTasks.get(uniqueId);
                        Log.i("OooO0O0", "(" + completedEntry.title + ") onCleanNotification: download success");
                        NotificationHelper.getInstance(apkDownloadManager2.context).dismiss(completedEntry);
                        apkDownloadManager2.completedTasks.remove(uniqueId);
                    }
                }
                if (requestStatus.equals("INSTALLED")) {
                    if (apkDownloadManager2.installTasks != null && apkDownloadManager2.installTasks.containsKey(uniqueId)) {
                        CachedEntry installedEntry = apkDownloadManager2.installTasks.get(uniqueId);
                        Log.i("OooO0O0", "(" + installedEntry.title + ") onCleanNotification: install success");
                        NotificationHelper.getInstance(apkDownloadManager2.context).dismiss(installedEntry);
                        apkDownloadManager2.installTasks.remove(uniqueId);
                    }
                }
                if (requestStatus.equals("PAUSE")) {
                    CachedEntry downEntry6 = apkDownloadManager2.retryTasks.get(uniqueId);
                    if (downEntry6 != null) {
                        ApkDownloadService.OooO00o_2 downloadBinder = apkDownloadManager2.downloadBinder;
                        if (downloadBinder != null) {
                            String taskKey = downEntry6.uniqueId;
                            DownloadTask task = (DownloadTask) downloadBinder.this$0.OooO0o0.get(taskKey);
                            if (task != null) {
                                // A dismissal sets stopped, where a tap sets paused, and the entry
                                // is also removed from retryTasks, so it cannot be resumed
                                // afterwards.
                                task.stopped = true;
                                downloadBinder.this$0.OooO0o0.remove(taskKey);
                            }
                        }
                        apkDownloadManager2.retryTasks.remove(uniqueId);
                        Log.i("OooO0O0", "(" + downEntry6.title + ") onCleanNotification: stop download");
                    }
                }
                // Runs after every status in the dismissal branch, but is skipped if an earlier
                // step throws into the catch.
                apkDownloadManager2.stopServiceIfIdle();
            } catch (Throwable t2) {
                t2.printStackTrace();
            }
        }
    }
}

/*
 * Tracks one ad download's progress through identity and install callbacks, sending tracking
 * reports and passing each callback on to a weakly held listener. Every callback first builds the
 * tracking session if it is still null, using the same source choice as the reports: the network
 * adapter when present, otherwise the ad loader. onOaidReceived stamps the start time and reports
 * type 18, onIdsFailed later reports type 19 with the elapsed milliseconds, and onInstalled
 * reports type 20. The last two are sent at most once per tracker.
 */
package app.download;

import android.os.SystemClock;

import java.lang.ref.WeakReference;

import ads.loader.AdInfo2;
import ads.loader.SessionManager;
import ads.model.AdInfoBase;
import ads.model.AdLoader;
import ads.model.AdPlacementInfo;
import ads.model.NetworkAdapter;
import ads.config2.AdConfig;
import ads.config2.AdConfigManager;
import ads.task.TaskExecutor;
import ad.bidding.ImpressionTracker;
import ad.bidding.TrackingTask;
import ad.bidding2.BidRequestReport;
import ad.bidding2.BidUnit;
import app.oaid.OaidCallback;
import app.oaid.PushEventCallback;

public final class InstallTracker implements OaidCallback {
    /**
     * Held weakly so this tracker does not keep the placement alive; a collected or absent
     * listener just means callbacks forward nothing.
     */
    public WeakReference<PushEventCallback> listener;
    public AdLoader trackingSource; public NetworkAdapter detailSource;
    /**
     * startTime is the elapsedRealtime stamp from onOaidReceived and stays 0 until that callback
     * runs.
     */
    public AdInfoBase trackingSession; public long startTime;
    /**
     * Guards that keep the type 19 and type 20 reports to one each.
     */
    public boolean finishReported, installReported;

    public InstallTracker(AdLoader src, NetworkAdapter detail, AdPlacementInfo info) {
        trackingSource=src; detailSource=detail;
        // Only a placement that also implements PushEventCallback becomes the listener; otherwise
        // listener stays null.
        if (info != null && info instanceof PushEventCallback) listener = new WeakReference<>((PushEventCallback) info);
    }

    @Override public final void onIdsReceived(long id, long type, String accessCode, String packageName) {
        if (trackingSession == null) initSession();
        WeakReference<PushEventCallback> ref = listener;
        PushEventCallback l = ref != null ? ref.get() : null;
        if (l != null) l.onNotificationShown(trackingSession,id,type,accessCode,packageName);
    }

    @Override public final void onOaidReceived(long id, long type, String accessCode, String packageName) {
        if (trackingSession == null) initSession();
        startTime = SystemClock.elapsedRealtime();
        reportEvent(18, 0, packageName);
        WeakReference<PushEventCallback> ref = listener;
        PushEventCallback l = ref != null ? ref.get() : null;
        if (l != null) l.onNotificationArrived(trackingSession,id,type,accessCode,packageName);
    }

    @Override public final void onVaidReceived(long id, long type, String accessCode, String packageName) {
        if (trackingSession == null) initSession();
        WeakReference<PushEventCallback> ref = listener;
        PushEventCallback l = ref != null ? ref.get() : null;
        if (l != null) l.onMessageClicked(trackingSession,id,type,accessCode,packageName);
    }

    @Override public final void onAaidReceived(long id, long type, String accessCode, String packageName) {
        if (trackingSession == null) initSession();
        WeakReference<PushEventCallback> ref = listener;
        PushEventCallback l = ref != null ? ref.get() : null;
        if (l != null) l.onMessageReceived(trackingSession,id,type,accessCode,packageName);
    }

    @Override public final void onIdsFailed(long id, String accessCode, String packageName) {
        if (trackingSession == null) initSession();
        // Reports failure only after a start was recorded; for example, a start at 5000 ms and a
        // failure at 12000 ms give a delay of 7000.
        if (startTime != 0 && !finishReported) {
            finishReported = true;
            reportEvent(19, SystemClock.elapsedRealtime()-startTime, packageName);
        }
        WeakReference<PushEventCallback> ref = listener;
        PushEventCallback l = ref != null ? ref.get() : null;
        if (l != null) l.onNotificationCleared(trackingSession,id,accessCode,packageName);
    }

    /**
     * Created lazily on the first callback rather than in the constructor.
     */
    public final void initSession() {
        if (detailSource != null) {
            trackingSession = AdInfo2.fromAdResult(detailSource);
            return;
        }
        trackingSession = AdInfo2.fromTrackable(trackingSource);
    }

    public final void reportEvent(final int type, final long delay, final String pkg) {
        // Builds the report inside a task posted with zero delay, then posts the TrackingTask the
        // same way.
        TaskExecutor.getInstance().postDelayed(new Runnable() {
            @Override public final void run() {
                // Any exception while building or posting the report is swallowed, so reporting
                // never disturbs the callback flow.
                try {
                    BidRequestReport r = new BidRequestReport();
                    r.bidInfo=detailSource!=null?detailSource.getDetail():trackingSource.getTrackingInfo();
                    r.adType=type; r.sdkTime=System.currentTimeMillis();
                    // Only a BidUnit carries the package name and elapsed delay; other bid info
                    // goes out without them.
                    if (r.bidInfo instanceof BidUnit) {
                        BidUnit b=(BidUnit)r.bidInfo; b.appName=pkg; b.downloadTime=delay;
                    }
                    AdConfig config = AdConfigManager.getInstance(SessionManager.getInstance().context).loadConfig(SessionManager.getInstance().getAppId());
                    TrackingTask task = new TrackingTask(ImpressionTracker.getInstance(SessionManager.getInstance().context), r, type, config);
                    TaskExecutor.getInstance().postDelayed(task,0);
                } catch (Throwable e) {}
            }
        }, 0);
    }

    @Override public final void onInstalled(String accessCode, String packageName) {
        if (trackingSession == null) initSession();
        // A repeated install callback still produces a single type 20 report.
        if (!installReported) {
            installReported = true;
            reportEvent(20, 0, packageName);
        }
        WeakReference<PushEventCallback> ref = listener;
        PushEventCallback l = ref != null ? ref.get() : null;
        if (l != null) l.onRegistered(trackingSession,accessCode,packageName);
    }
}

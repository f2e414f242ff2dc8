/*
 * Counts started activities through Android lifecycle callbacks and sends a tracking report with a
 * fixed key when the count rises to 1. Activities are keyed by their toString value in a
 * concurrent map, so a stop can be matched to an earlier start.
 */
package ads.loader;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.ConcurrentHashMap;

import ad.bidding2.TrackingReport;

import ad.adx.cache.ReportSender;

public final class ActivityMonitor implements Application.ActivityLifecycleCallbacks {

    /**
     * Set once, the first time a stop arrives for an activity that is not in the map. After that,
     * such stops only decrement the count.
     */
    public boolean hasPendingStop = false;
    public int activityCount;
    public ConcurrentHashMap<String, Boolean> activeActivities = new ConcurrentHashMap<>(3);

    public ActivityMonitor() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle saved) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityCount++;
        activeActivities.put(activity.toString(), true);
        // The first started activity brings the app to the foreground
        if(activityCount == 1){
            TrackingReport report = new TrackingReport();
            report.key = "1004657";
            ReportSender.send(report);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
        // For example, when a callback registered after an activity started sees that activity's
        // stop at count 0, the count drops to -1 and the compensation brings it back to 0. The
        // next start then still reaches 1 and sends the report.
        boolean present = activeActivities.containsKey(activity.toString());
        // An activity stopped that was never seen starting: compensate the count once
        if (!hasPendingStop && !present) {
            hasPendingStop = true;
            activityCount++;
        }
        if (present) {
            try {
                activeActivities.remove(activity.toString());
            } catch (Throwable th) {
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

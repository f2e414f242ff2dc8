package app.net;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.config2.ApplicationHolder;

/**
 * Activity stack and foreground state for the tracking code (TrackHelper): keeps the live activities
 * in creation order, and tells its ResumeListeners each resume and each change between foreground
 * (some activity started) and background (none). Registers itself with the application when first used.
 */
public final class ActivityMonitor implements Application.ActivityLifecycleCallbacks {

    public static final ActivityMonitor instance = new ActivityMonitor();

    public final List<Activity> activities = new CopyOnWriteArrayList<>();
    public final List<ResumeListener> listeners = new CopyOnWriteArrayList<>();
    // Until the first stop the app counts as in the foreground: tracking starts from a shown activity.
    public boolean isBackground = false;
    private int started = 0;

    private ActivityMonitor() {
        if (ApplicationHolder.application != null) {
            ApplicationHolder.application.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
        if (isBackground) {
            isBackground = false;
            for (ResumeListener l : listeners) l.onStateChanged(true);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!activities.contains(activity)) activities.add(activity);
        for (ResumeListener l : listeners) l.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0) started--;
        if (started == 0 && !isBackground) {
            isBackground = true;
            for (ResumeListener l : listeners) l.onStateChanged(false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}

/*
 * Infers whether the app is in the foreground from activity resume and pause callbacks. A resume
 * marks the app as foreground and notifies listeners only on a background-to-foreground change. A
 * pause schedules a check 500 ms later, and any later resume cancels it. Moving between activities
 * therefore never reports background. Each listener exception is caught and ignored, so one
 * failing listener does not stop the rest.
 */
package app.core2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    // 应用是否处于前台
    public boolean isForeground = false;
    // 最近一个 Activity 是否处于暂停状态
    public boolean paused = true;

    /**
     * Created with the looper of the constructing thread, which runs the delayed background check.
     */
    public Handler handler = new Handler();
    public Runnable pendingCheck;
    public static ForegroundTracker instance;

    /**
     * Copy-on-write, so listeners can be added or removed while a notification loop iterates.
     */
    public List<ForegroundListener> listeners = new CopyOnWriteArrayList<>();

    public ForegroundTracker() {
    }

    @Override
    public void onActivityResumed(Activity activity) {

        paused = false;
        boolean wasBackground = !isForeground;
        isForeground = true;

        // Cancels the pending background check. For example, if A pauses and B resumes 200 ms
        // later, no onBackground fires.
        if (pendingCheck != null) {
            handler.removeCallbacks(pendingCheck);
        }
        // 仅在从后台回到前台时通知一次
        if (wasBackground) {
            for (ForegroundListener l : listeners) {
                try {
                    l.onForeground(activity);
                } catch (Exception ignore) {
                }
            }
        }

    }

    // 延迟 500ms 后若仍处于暂停状态，则判定应用进入后台
    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        if (pendingCheck != null) {
            handler.removeCallbacks(pendingCheck);
        }
        // The runnable captures the paused activity, and that activity is what listeners receive
        // in onBackground.
        pendingCheck = new Runnable() {
            @Override
            public void run() {
                // Both flags are checked again when the runnable runs, so it does nothing if a
                // resume came in after the pause.
                if (isForeground && paused) {
                    isForeground = false;
                    for (ForegroundListener l : listeners) {
                        try {
                            l.onBackground(activity);
                        } catch (Exception ignore) {
                        }
                    }
                }
            }
        };
        handler.postDelayed(pendingCheck, 500);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

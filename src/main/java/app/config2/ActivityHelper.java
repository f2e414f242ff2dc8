/*
 * Helpers for running a task on the main thread and for reading the activity last recorded by
 * AppForegroundTracker, plus one shared background executor.
 */
package app.config2;

import app.clean.handler.CleanTaskHandler;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;

import com.didiglobal.booster.instrument.ShadowExecutors;

import app.click2.DispatchRunnable;

import app.util.StringDecoder;

public class ActivityHelper {

    /**
     * One background thread shared by all callers, so tasks submitted here run one after another
     * in submission order.
     */
    public static final ExecutorService executor = ShadowExecutors.newOptimizedSingleThreadExecutor( StringDecoder.decode( ""));
    public static long lastRunTime = 0;

    static {
        new HashMap<>();
    }

    public interface MainThreadTask {
        void start();
    }

    /**
     * On the main thread the task is cast to CleanTaskHandler and started at once. From any other
     * thread it is wrapped in a DispatchRunnable and posted to the main looper, so it runs later.
     */
    public static void runOnMainThread(MainThreadTask task) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            ((CleanTaskHandler) task).start();
        } else {
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(task));
        }
    }

    public static Activity getTopActivity() {
        // The field is checked first because getInstance throws IllegalStateException while no
        // tracker has been assigned.
        if (AppForegroundTracker.instance == null) {
            return null;
        }
        Activity activity = AppForegroundTracker.getInstance().currentActivity;
        // A finishing activity counts as absent, so callers get null instead of an activity that
        // is closing.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return activity;
    }

}

/*
 * Tracks whether the app is in the foreground from activity resume and pause callbacks and
 * notifies registered listeners. A pause marks the app as in the background and schedules a check
 * 500 ms later. A resume within that window cancels the check, so switching between activities
 * does not count as leaving the app. Only when the delayed check still sees no resume are
 * listeners told the app went to the background. The next resume then counts as a return from
 * background.
 */
package app.state;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util.StringDecoder;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    public static ForegroundTracker instance;

    public static final String tag = ForegroundTracker.class.getName();

    public boolean initialized = false;

    /**
     * True while the app counts as foreground; cleared only by the delayed background check.
     */
    public boolean resumed = false;

    /**
     * True between a pause and the following resume.
     */
    public boolean inBackground = true;

    /**
     * Created without a looper argument, so it binds to the constructing thread's looper, and that
     * thread must have one.
     */
    public Handler handler = new Handler();

    /**
     * Copy-on-write, so listeners may be added or removed while a notification loop runs.
     */
    public List<ForegroundListener> listeners = new CopyOnWriteArrayList<>();

    public Runnable pendingBackgroundTask;

    public interface ForegroundListener {
        // 首次onResume方法中调用
        void onFirstResume(Activity activity);

        // 应用进入前台时，在onResume方法中调用
        void onResume(Activity activity);

        // 从前台进入后台时，在onPause方法中延迟一段时间调用
        void onBackground();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // onFirstResume calls are not caught, and initialized is set only after the loop, so a
        // throwing listener stops the loop and leaves the first-resume step to be retried.
        if (!initialized) {
            for (ForegroundListener listener : listeners) {
                listener.onFirstResume(activity);
            }
            initialized = true;
        }
        inBackground = false;
        // Example: pause A, then resume B within 500 ms, and resumed is still true, so
        // fromBackground is false and onResume listeners are skipped.
        boolean fromBackground = !resumed;
        resumed = true;
        if (pendingBackgroundTask != null) {
            handler.removeCallbacks(pendingBackgroundTask);
        }
        if (fromBackground) {
            Log.i(tag, StringDecoder.decode(""));
            for (ForegroundListener listener : listeners) {
                try {
                    listener.onResume(activity);
                } catch (Exception e) {
                    Log.e(tag, StringDecoder.decode(""), e);
                }
            }
        } else {
            Log.i(tag, StringDecoder.decode(""));
        }
    }

    @Override
    public void onActivityPaused(final Activity activity) {
        inBackground = true;
        if (pendingBackgroundTask != null) {
            handler.removeCallbacks(pendingBackgroundTask);
        }
        // Replaces any earlier check, so only the check from the latest pause can fire.
        handler.postDelayed(pendingBackgroundTask = new Runnable() {
            @Override
            public void run() {
                // A resume since the pause sets inBackground false; the check fires no
                // notification then, which also keeps onBackground from repeating.
                if (resumed && inBackground) {
                    resumed = false;
                    Log.i(tag, StringDecoder.decode(""));
                    for (ForegroundListener listener : listeners) {
                        try {
                            listener.onBackground();
                        } catch (Exception e) {
                            Log.e(tag, StringDecoder.decode(""), e);
                        }
                    }
                } else {
                    Log.i(tag, StringDecoder.decode(""));
                }
            }
        }, 500);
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

/*
 * Tracks from activity lifecycle callbacks whether the app is in the foreground, and notifies
 * registered ForegroundListeners. A resume marks the app foreground at once, but a pause only
 * schedules a check 500 ms later. If another activity resumes within that window, the check is
 * cancelled, so moving between activities reports no background transition. The last created or
 * resumed activity is kept for ActivityHelper.getTopActivity.
 */
package app.config2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util.StringDecoder;

/**
 * 应用前后台追踪
 */
public class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {

    // 单例访问入口
    public static AppForegroundTracker getInstance() {
        if (instance == null) {
            throw new IllegalStateException(StringDecoder.decode( ""));
        }
        return instance;
    }

    public interface ForegroundListener {

        
        void onAppStart(Activity activity);

        
        void onForeground(Activity activity);

        
        void onBackground();
    }
    /**
     * This class never assigns the field, so getInstance throws until other code sets it.
     */
    public static AppForegroundTracker instance;
    public final static String TAG = AppForegroundTracker.class.getName();

    public boolean initialized = false;

    public boolean isForeground = false;
    public boolean isPaused = true;
    /**
     * The Handler is bound to the looper of the thread that constructs the tracker, and the
     * delayed background check runs there.
     */
    public Handler handler = new Handler();
    /**
     * The list is copy-on-write, so listeners may be added or removed while a callback loop
     * iterates.
     */
    public List<ForegroundListener> listeners = new CopyOnWriteArrayList<>();
    public Runnable pendingCheck;
    /**
     * The field is never cleared on destroy, so it can point at a finished activity;
     * getTopActivity filters those out.
     */
    public Activity currentActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        // onAppStart fires once per tracker, on the first resume. It comes before onForeground,
        // which also fires then because isForeground is still false.
        if(!initialized){
            for (ForegroundListener listener : listeners){
                listener.onAppStart(activity);
            }
            initialized = true;
        }
        isPaused = false;
        boolean wasBackground = !isForeground;
        isForeground = true;

        // This cancels a background check queued by the preceding pause. For example, activity A
        // pauses and B resumes 100 ms later, so no onBackground is sent and wasBackground is
        // false.
        if (pendingCheck != null) {
            handler.removeCallbacks(pendingCheck);
        }

        if (wasBackground) {
            Log.i(TAG, StringDecoder.decode( ""));
            for (ForegroundListener listener : listeners) {
                try {
                    listener.onForeground(activity);
                } catch (Exception e) {
                    Log.e(TAG, StringDecoder.decode( ""), e);
                }
            }
        } else {
            Log.i(TAG, StringDecoder.decode( ""));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        isPaused = true;
        if (pendingCheck != null) {
            handler.removeCallbacks(pendingCheck);
        }

        handler.postDelayed(pendingCheck = new Runnable(){
            @Override
            public void run() {
                // Both flags are read again when the check runs, so a resume in the meantime
                // suppresses the background report.
                if (isForeground && isPaused) {
                    isForeground = false;
                    Log.i(TAG, StringDecoder.decode( ""));
                    for (ForegroundListener listener : listeners) {
                        try {
                            listener.onBackground();
                        }catch (Exception e) {
                            Log.e(TAG, StringDecoder.decode( ""), e);
                        }
                    }
                }else {
                    Log.i(TAG, StringDecoder.decode( ""));
                }
            }
        }, 500L);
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

/*
 * Installs one shared LifecycleTracker on the Application and keeps that Application in a static
 * field. Listener is the callback type LifecycleTracker calls when the app moves between
 * foreground and background, and Tag is the element type of its per-activity tag lists. Calling
 * register again with the same Application does nothing, while a different Application takes the
 * tracker over from the old one.
 */
package app.config2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;

public class ActivityTracker {
    /**
     * Set only by register and null until the first call.
     */
    @SuppressLint("StaticFieldLeak")
    public static Application application;

    /**
     * 该class仅用作于标记用
     */
    public static class Tag {

    }

    public interface Listener {
        /**
         * APP从后台切换到前台
         */
        void onForeground(Activity foregroundActivity);

        /**
         * APP从前台切换到后台
         */
        void onBackground(Activity backgroundActivity);
    }

    /**
     * 监听应用的生命周期
     *
     * @param app APP主应用
     */
    public static void register(Application app) {
        try {
            if (application == null) {
                application = app;

                try {
                    app.registerActivityLifecycleCallbacks(LifecycleTracker.instance);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (!application.equals(app)) {
                // 清理上一个Application
                Application oldApp = application;
                try {
                    // The stack holds activities of the old Application, so it is emptied before
                    // the tracker starts receiving callbacks from the new one.
                    LifecycleTracker.instance.activityStack.clear();
                    oldApp.unregisterActivityLifecycleCallbacks(LifecycleTracker.instance);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Assigned after the unregister attempt, whose failure is caught, so the switch to
                // the new app goes ahead either way.
                application = app;
                try {
                    app.registerActivityLifecycleCallbacks(LifecycleTracker.instance);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Static holders for the databases, the injection helper and a main-thread Handler. getHelper
 * creates the helper lazily on first use.
 */
package app.state;

import android.os.Handler;
import android.os.Looper;

import com.solroto.clean.room.AppDataBase;
import com.solroto.clean.room.clean.AppPathDataBase;

import app.injection.ActivityComponent;
import app.injection.ComponentApi;

public class AppHolder {
    public static AppDataBase database;
    public static AppPathDataBase pathDatabase;
    public static ComponentApi helper;
    /**
     * Bound to the main looper, so posted tasks run on the UI thread whichever thread posts them.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ComponentApi getHelper() {
        try {
            if (helper == null) {
                // Passing null works because the ActivityComponent constructor ignores its module;
                // any exception is printed and the current helper is returned.
                helper = new ActivityComponent(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return helper;
    }
}

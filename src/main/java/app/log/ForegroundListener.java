package app.log;

import android.util.Log;

// Debug log line of the clean screens (SuperCleanActivity's install checks).
public final class ForegroundListener {
    public static void log(String msg) {
        Log.d("ForegroundListener", msg);
    }
}

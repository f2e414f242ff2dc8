package app.net;

import android.util.Log;

/** Debug log of the tracking code (tag "__debug_track"). */
public final class Logger {
    public static void d(String msg) {
        Log.d("__debug_track", msg);
    }
}

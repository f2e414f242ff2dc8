package app.log;

import android.util.Log;

// Debug log line of the click/task handlers (ad load retries).
public final class DebugLog {
    public static void logDebug(String msg) {
        Log.d("DebugLog", msg);
    }
}

package app.logging;

import android.util.Log;

// Debug log line of the storage helpers (MmkvStore).
public final class DebugLog {
    public static void log(String msg) {
        Log.d("DebugLog", msg);
    }
}

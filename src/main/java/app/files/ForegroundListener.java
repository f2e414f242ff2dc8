package app.files;

import android.util.Log;

// Debug log of the short-video cache clean.
public class ForegroundListener {
    public static void log(String message) {
        Log.d(ForegroundListener.class.getSimpleName(), message);
    }
}

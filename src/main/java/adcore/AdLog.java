package adcore;

import android.util.Log;

// Log of the app's ad layer.
public class AdLog {
    private static final String TAG = "AdLog";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}

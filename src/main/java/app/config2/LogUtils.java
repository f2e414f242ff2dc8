/*
 * Thin wrappers over android.util.Log under one decoded tag; logDebug drops null or empty text,
 * while logError always logs together with the throwable.
 */
package app.config2;

import android.text.TextUtils;
import android.util.Log;

import app.util.StringDecoder;

public class LogUtils {

    public static void logDebug(String text) {
        if (!TextUtils.isEmpty(text)) {
            Log.d(StringDecoder.decode(""), text);
        }
    }

    public static void logError(String msg, Throwable throwable) {
        Log.e(StringDecoder.decode(""), msg, throwable);
    }
}

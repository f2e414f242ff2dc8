/*
 * Wraps android.util.Log at info level, joining the location and the message into one string with
 * no separator.
 */
package com.solroto.clean.tool.wechat.bean;

import android.util.Log;

// Log helper of the messaging-app clean.
public class Logger {
    public static void i(String tag, String where, String message) {
        Log.i(tag, where + message);
    }

    public static void iCatch(String tag, String where, String message, Throwable e) {
        Log.i(tag, where + message, e);
    }
}

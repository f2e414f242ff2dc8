/*
 * Writes info and error logs whose tag holds the calling class, method and line number, read from
 * the current thread's stack trace. The static tag is put in front when it is non-empty. The
 * static switches enableInfo and enableError turn each level off.
 */
package app.util2;

import android.text.TextUtils;
import android.util.Log;

import app.util.StringDecoder;

/**
 * 日志工具类
 *
 */
public class AppLog {
    public static String tag = StringDecoder.decode("");
    public static boolean enabled = true;
    public static boolean enableError = true;
    public static boolean enableInfo = true;

    public static String getFormatTag(StackTraceElement stackTraceElement) {
        String format = StringDecoder.decode("");
        String className = stackTraceElement.getClassName();
        // the simple name after the last separator (a name without one stays whole)
        className = className.substring(Math.min(className.length(), className.lastIndexOf(StringDecoder.decode("")) + 1));
        String name = stackTraceElement.getMethodName();
        int lineNumber = stackTraceElement.getLineNumber();
        format = String.format(format, className, name, lineNumber);
        if (!TextUtils.isEmpty(tag)) {
            format = tag + StringDecoder.decode("") + format;
        }
        return format;
    }

    public static StackTraceElement getCallerStackTraceElement() {
        // The fixed index 4 is counted from this call, so which frame it returns depends on
        // logInfo and logError calling it directly; wrapping them in another helper shifts the
        // reported location.
        return Thread.currentThread().getStackTrace()[4];
    }

    /**
     * 打印程序Log信息
     *
     * @param msg 输出Log信息
     */
    public static void logInfo(String msg) {
        if (!enableInfo)
            return;
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.i(getFormatTag(getCallerStackTraceElement()), String.valueOf(msg));
    }

    public static void logError(String msg) {
        if (!enableError)
            return;
        Log.e(getFormatTag(getCallerStackTraceElement()), String.valueOf(msg));
    }

}

/*
 * Provides two static lookups on system services. One invokes a no-argument method on a service,
 * with the service, class and method all found by decoded names. The other reports the package
 * plus short class name of the top activity in the most recent task. Both catch every exception:
 * the first prints it and the second returns an empty string.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.lang.reflect.Method;
import java.util.List;

import app.util.StringDecoder;

public class ProcessUtils {

    // 通过反射调用系统服务上的无参方法
    @SuppressLint("WrongConstant")
    public static void invokeServiceMethod(Context context) {
        Object systemService = context.getSystemService(StringDecoder.decode(""));
        Method method;
        try {
            // getMethod finds only public methods, so setAccessible only relaxes access checks.
            // Any failure in lookup or invocation is printed and ignored, and the caller gets no
            // result either way.
            method = Class.forName(StringDecoder.decode("")).getMethod(
                    StringDecoder.decode(""));
            method.setAccessible(true);
            method.invoke(systemService);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    public static String getTopActivityName(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
            if (activityManager != null) {
                // Asks for at most one task. An empty list makes get(0) throw, and the catch turns
                // that into an empty string.
                List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(1);
                ComponentName componentName = runningTaskInfo.get(0).topActivity;
                // There is no separator between the parts, so the short class name, which begins
                // with a dot when the class is inside the package, follows the package name
                // directly.
                return componentName.getPackageName() + componentName.getShortClassName();
            }
        } catch (Exception ignore) {
            return "";
        }
        return "";

    }

}

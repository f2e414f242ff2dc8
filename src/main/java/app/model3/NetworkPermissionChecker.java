/*
 * Checks the draw-over-other-apps permission. Below Android 6.0 (M) it is treated as granted, so
 * only newer versions ask Settings.canDrawOverlays. isGranted runs the same check for an activity.
 */
package app.model3;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * 定时杀毒要在其他应用上层显示：检查悬浮窗权限
 */
public final class NetworkPermissionChecker {
    private NetworkPermissionChecker() {
    }

    public static boolean hasPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public static boolean isGranted(Activity activity) {
        return hasPermission(activity);
    }
}

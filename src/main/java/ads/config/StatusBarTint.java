/*
 * Switches status bar styling through three mechanisms in turn. Two of them are reflective
 * helpers, each of which silently does nothing when the class or field it looks up is absent. The
 * third is the standard system UI visibility flags on API 23 and above. setDarkStatusBar passes
 * true to both helpers and clearDarkStatusBar passes false, and each then applies its own
 * visibility value.
 */
package ads.config;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarTint {
    @TargetApi(23)
    public static void setDarkStatusBar(Activity ctx) {
        setMiuiDarkMode(ctx, true);
        setMeizuDarkMode(ctx, true);
        if (Build.VERSION.SDK_INT >= 23) {
            // This replaces all of the decor view's system UI visibility flags with this one
            // value, rather than adding to them.
            ctx.getWindow().getDecorView().setSystemUiVisibility(9216);
        }
    }

    @TargetApi(23)
    public static void clearDarkStatusBar(Activity ctx) {
        setMiuiDarkMode(ctx, false);
        setMeizuDarkMode(ctx, false);
        if (Build.VERSION.SDK_INT >= 23) {
            ctx.getWindow().getDecorView().setSystemUiVisibility(1024);
        }
    }

    public static void setMiuiDarkMode(@NonNull Activity activity, boolean dark) {
        Class clazz = activity.getWindow().getClass();

        try {
            // Any lookup or invoke failure, such as this class not existing, is caught below,
            // which leaves the window untouched.
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method m = clazz.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
            // The flag is passed both as value and as mask. Dark sets the bit, and light writes 0
            // under the same mask, which clears only that bit.
            m.invoke(activity.getWindow(), dark ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
        }

    }

    public static void setMeizuDarkMode(@NonNull Activity activity, boolean dark) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // Both fields are declared on LayoutParams and are read reflectively. If either one is
            // missing, the exception is swallowed and nothing changes.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt((Object) null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                // OR sets the bit, and AND with the complement clears it. All other bits in
                // meizuFlags are kept.
                value |= bit;
            } else {
                value &= ~bit;
            }

            meizuFlags.setInt(lp, value);
            // The modified params are written back, because changing the object returned by
            // getAttributes is not enough on its own to update the window.
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
        }

    }
}

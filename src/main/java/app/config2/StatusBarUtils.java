/*
 * Adjusts an activity's status bar: reads its height from a system dimension resource, sets
 * system-UI visibility flags, sets a solid bar color, and applies an immersive mode partly through
 * reflection. mixWithWhite scales a color's RGB channels toward black and is used by
 * setStatusBarColor2 with an alpha of zero.
 */
package app.config2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.util.StringDecoder;

public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the named resource is missing, which the next line maps to
        // a height of 0.
        int resourceId = context.getResources().getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        int height = resourceId == 0 ? 0 : context.getResources().getDimensionPixelSize(resourceId);
        return height;
    }

    public static void setLightStatusBar(Activity activity, boolean onlyDarkFont) {
        View decorView = activity.getWindow().getDecorView();
        if (onlyDarkFont) {
            // setSystemUiVisibility replaces all visibility flags, so the branches differ only in
            // LIGHT_STATUS_BAR versus LAYOUT_STABLE.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    public static void setStatusBarColor2(Activity activity, @ColorInt int statusColor) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // translucency cleared, hence the two flag changes first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // With alpha 0 mixWithWhite returns the color unchanged, including its own alpha byte.
        window.setStatusBarColor(mixWithWhite(statusColor, 0));
    }

    @TargetApi(23)
    public static void setImmersiveStatusBar(Activity activity) {
        Window window = activity.getWindow();
        Class clazz = window.getClass();
        // Loads a class by name, reads one of its public static int fields, and invokes a two-int
        // method on the window's runtime class with that value as both arguments; any failure is
        // ignored.
        try {
            Class flagClass = Class.forName(StringDecoder.decode(""));
            Field field = flagClass.getField(StringDecoder.decode(""));
            int flag = field.getInt(flagClass);
            Method method = clazz.getMethod(StringDecoder.decode(""), int.class, int.class);
            method.invoke(activity.getWindow(), flag, flag);
        } catch (Exception e) {
        }

        // Independent of the first attempt: ORs a static int bit into an int field of the window's
        // layout params, and setAttributes applies it. Failures are ignored.
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();

            Field flagField = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode(""));

            Field flagsField = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode(""));

            flagField.setAccessible(true);
            flagsField.setAccessible(true);
            int bit = flagField.getInt(null);
            int value = flagsField.getInt(lp);
            value |= bit;
            flagsField.setInt(lp, value);
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
        }
        // @TargetApi only silences lint, so this runtime check guards the API 23 light-status-bar
        // flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 按 alpha 比例将颜色调暗，结果不透明
     *
     * @param color 颜色
     * @param alpha 0：颜色不变<p>
     *              255：黑色。
     * @return 调暗后的颜色
     */
    public static int mixWithWhite(@ColorInt int color, int alpha) {
        // The zero case returns early and keeps the input alpha; every other alpha yields an
        // opaque color.
        if (alpha == 0) {
            return color;
        } else {
            float ratio = 1.0F - (float)alpha / 255.0F;
            // Each channel is scaled, then rounded by adding 0.5 before truncation. Example:
            // 0xFF8040 with alpha 51 gives ratio 0.8, so r 204, g 102, b 51.
            int r = (int)((float)(color >> 16 & 255) * ratio + 0.5D);
            int g = (int)((float)(color >> 8 & 255) * ratio + 0.5D);
            int b = (int)((float)(color & 255) * ratio + 0.5D);
            // -16777216 is 0xFF000000, which sets full alpha.
            return -16777216 | (r << 16) | (g << 8) | b;
        }
    }

}

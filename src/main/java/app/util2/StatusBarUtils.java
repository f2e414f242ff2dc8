/*
 * Controls an activity's status bar: its colour, its transparency, and whether icons are drawn for
 * a light background. setLightStatusBar chooses a mode and applyStatusBarMode applies it. On API
 * 23 and later the mode is the standard system UI flag; on older versions it is one of two
 * reflective paths, picked from strings read through ReflectionHelper. setStatusBarColor always
 * pairs the new colour with the standard-flag mode.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.util.StringDecoder;

public class StatusBarUtils {

    /**
     * 按名称查找尺寸资源并返回其像素值.
     *
     * @param context context
     * @return 像素值，找不到资源时为 0
     */
    public static int getResourceDimension(Context context) {
        // getIdentifier returns 0 when nothing matches the decoded name, type and package. The
        // check then yields 0 instead of calling getDimensionPixelSize with an invalid id.
        int resourceId = context.getResources().getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));

        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 设置浅色状态栏
     *
     * @param activity Activity
     */
    @SuppressLint("ObsoleteSdkInt")
    public static boolean setLightStatusBar(Activity activity, boolean isRequired) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //android6.0以后可以对状态栏文字颜色和图标进行修改
            applyStatusBarMode(activity, 3, isRequired);
            return true;
        }
        // Below API 23, a non-empty value from the first lookup selects mode 0. Otherwise mode 1
        // is chosen when a second looked-up value, lowercased, contains a decoded marker. If
        // neither matches, nothing changes and false is returned.
        String firstValue = ReflectionHelper.invokeStringMethod(ReflectionHelper.DECODED_NAME, "");
        if (!TextUtils.isEmpty(firstValue)) {
            applyStatusBarMode(activity, 0, isRequired);
            return true;
        } else if (ReflectionHelper.invokeStringMethod(ReflectionHelper.DECODED_LABEL, "").toLowerCase().contains(StringDecoder.decode(""))) {
            applyStatusBarMode(activity, 1, isRequired);
            return true;
        } else {
            return false;
        }
    }

    // type 0 和 1 通过反射设置标志，其它值使用系统 UI 标志
    public static boolean applyStatusBarMode(Activity activity, int type, boolean isRequired) {
        // Stays false when reflection fails, or when a type other than 0 or 1 runs below API 23.
        boolean result = false;

        if (0 == type) {
            try {
                Window window = activity.getWindow();
                Class clazz = activity.getWindow().getClass();
                Class flagsClass = Class.forName(StringDecoder.decode(""));
                int flagValue = flagsClass.getField(StringDecoder.decode("")).getInt(flagsClass);
                // getDeclaredMethod searches only the window's runtime class, not its
                // superclasses. If that class does not declare the method, the call throws and
                // result stays false.
                Method method = clazz.getDeclaredMethod(StringDecoder.decode(""), int.class, int.class);
                method.setAccessible(true);
                if (isRequired) {
                    method.invoke(window, flagValue, flagValue);
                } else {
                    method.invoke(window, 0, flagValue);
                }
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (1 == type) {
            try {
                Window window = activity.getWindow();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                Field field = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode(""));
                Field field1 = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode(""));
                field.setAccessible(true);
                field1.setAccessible(true);
                // field is read as a static constant (null receiver), while field1 is read from
                // the current attributes. The bit is ORed in or masked out: flags 0b0101 with flag
                // 0b0010 become 0b0111, and clearing leaves 0b0101 unchanged.
                int flag = field.getInt(null);
                int currentFlags = field1.getInt(layoutParams);
                if (isRequired) {
                    currentFlags |= flag;
                } else {
                    currentFlags &= ~flag;
                }
                field1.setInt(layoutParams, currentFlags);
                // Writing the field alone does not update the window; setAttributes pushes the
                // changed params to it.
                window.setAttributes(layoutParams);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decorView = activity.getWindow().getDecorView();
                int visibility = decorView.getSystemUiVisibility();
                if (isRequired) {
                    visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    visibility &= (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                // Other visibility bits are kept. The setter is skipped when the light-status-bar
                // bit already has the wanted state.
                if (decorView.getSystemUiVisibility() != visibility) {
                    decorView.setSystemUiVisibility(visibility);
                }
                result = true;
            }
        }
        return result;
    }

    public static void setStatusBarColor(Activity activity, int color, boolean isRequired) {
        activity.getWindow().setStatusBarColor(color);
        // Window.setStatusBarColor needs API 21. The mode-3 path that follows does nothing below
        // API 23.
        applyStatusBarMode(activity, 3, isRequired);
    }

    public static void setTransparentStatusBar(@NonNull Activity activity) {
        // 设置状态栏透明
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // 设置根布局的参数
        View rootView = activity.getWindow().getDecorView();
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw behind the transparent bar. This
        // call replaces every other visibility flag, including a light-status-bar flag set
        // earlier.
        rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}

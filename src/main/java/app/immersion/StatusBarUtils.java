/*
 * Adjusts status bar color and icon darkness, using reflection so that members absent on a given
 * device are simply skipped. The static block looks up each member once; a failed lookup leaves
 * the Method or Field null, or the flag 0. setStatusBarDarkIcon tries the Activity method
 * setStatusBarDarkIcon(boolean) first. Otherwise, when showStatusBarColor is set, it toggles a
 * vendor bit in the window's layout params below API 23, or the light status bar flag from API 23
 * on. setMiuiFlag sets or clears a named vendor window flag.
 */
package app.immersion;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarUtils {

    public static Method darkIconIntMethod;
    public static Method darkIconBoolMethod;
    public static Field statusBarColorField;
    /**
     * Stays 0 if the field lookup fails, and then setLightStatusBarFlag changes nothing.
     */
    public static int lightStatusBarFlag;

    static {
        // Each lookup has its own try, so one missing member does not stop the others from being
        // found.
        try {
            darkIconIntMethod = Activity.class.getMethod("setStatusBarDarkIcon", int.class);
        } catch (NoSuchMethodException ignored) {
        }

        try {
            darkIconBoolMethod = Activity.class.getMethod("setStatusBarDarkIcon", boolean.class);
        } catch (NoSuchMethodException ignored) {
        }

        try {
            statusBarColorField = WindowManager.LayoutParams.class.getField("statusBarColor");
        } catch (NoSuchFieldException ignored) {
        }

        try {
            lightStatusBarFlag = View.class.getField("SYSTEM_UI_FLAG_LIGHT_STATUS_BAR").getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
    }

    @SuppressLint("PrivateApi")
    public static void setMiuiFlag(Window window, String name, boolean realNot) {
        if (window != null) {
            Class clazz = window.getClass();
            // Any exception, such as the vendor class not existing, is swallowed, making the call
            // a no-op.
            try {
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField(name);
                // The field is static, so the object passed to getInt is ignored.
                int flag = field.getInt(layoutParams);
                Method method = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (realNot) {
                    method.invoke(window, flag, flag);
                } else {
                    method.invoke(window, 0, flag);
                }
            } catch (Exception ignored) {
            }
        }
    }

    public static void setStatusBarColor(Window win, int color) {
        // win must not be null. The color is only written when the reflected statusBarColor field
        // was found.
        WindowManager.LayoutParams params = win.getAttributes();
        if (statusBarColorField != null) {
            try {
                int col = statusBarColorField.getInt(params);
                // Writes back and calls setAttributes only on a real change, so repeated calls
                // with the same color do nothing.
                if (col != color) {
                    statusBarColorField.set(params, color);
                    win.setAttributes(params);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static void setStatusBarDarkIcon(Activity activity, boolean dark, boolean showStatusBarColor) {

        // The Activity method takes precedence. Without it, nothing happens unless
        // showStatusBarColor is true.
        if (darkIconBoolMethod != null) {
            try {
                darkIconBoolMethod.invoke(activity, dark);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (showStatusBarColor) {
            Window window = activity.getWindow();
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older releases use the
            // vendor field on the layout params.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field field;
                try {
                    field = lp.getClass().getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    field.setAccessible(true);
                    // The first field is a mask constant; the second holds the current flag bits
                    // that the mask is applied to.
                    int statusBarIconFlag = field.getInt(lp);

                    field = lp.getClass().getDeclaredField("meizuFlags");
                    field.setAccessible(true);
                    int meizuFlag = field.getInt(lp);
                    // For example, with flags 0b0100 and mask 0b0001, dark gives 0b0101 and light
                    // leaves 0b0100.
                    if (dark) {
                        meizuFlag |= statusBarIconFlag;
                    } else {
                        meizuFlag &= ~statusBarIconFlag;
                    }
                    if (meizuFlag != field.getInt(lp)) {
                        field.setInt(lp, meizuFlag);
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                setLightStatusBarFlag(window.getDecorView(), dark);
                // After the icon flag, the bar color is made transparent, and written only if it
                // differs.
                setStatusBarColor(window, Color.TRANSPARENT);
            }
        }
    }

    public static void setLightStatusBarFlag(View rootView, boolean light) {
        // For example, with vis 0x0100 and the flag 0x2000, light gives 0x2100 and not-light gives
        // 0x0100 unchanged.
        int vis = rootView.getSystemUiVisibility();
        if (light) {
            vis |= lightStatusBarFlag;
        } else {
            vis &= ~lightStatusBarFlag;
        }
        // Skips setSystemUiVisibility when no bit changed.
        if (vis != rootView.getSystemUiVisibility()) {
            rootView.setSystemUiVisibility(vis);
        }
    }

}

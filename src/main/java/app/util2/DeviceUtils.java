/*
 * Static helpers that build a notification builder, query an app-op for the current app through
 * reflection, and search a view tree for two text colors. The builder and the color search read
 * static fields set once in initializers, and the builder also needs AppContext to be set. The
 * app-op check needs a Context, and it takes the method name and op field name from static fields.
 * The only mutable state is the static count and enabled fields, which this class only declares.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.util.StringDecoder;

public class DeviceUtils {

    public final static String channelId = StringDecoder.decode("");
    public final static String channelName = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    /**
     * On API 26 and later the builder is tied to channelId. If that constructor throws, it falls
     * back to the channel-less constructor that older releases use, so a builder is always
     * returned.
     */
    public static NotificationCompat.Builder createNotificationBuilder() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            try {
                return new NotificationCompat.Builder(AppContext.getContext(), channelId);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return new NotificationCompat.Builder(AppContext.getContext());
    }

    public final static String ops = StringDecoder.decode("");
    public final static String field = StringDecoder.decode("");

    /**
     * Finds the method named by ops on AppOpsManager and reads the static int field named by
     * field. It then calls that method with the op code, this app's uid and its package name, and
     * returns true only for MODE_ALLOWED. Any reflection, cast or invocation failure is printed
     * and yields false.
     */
    @SuppressLint("NewApi")
    public static boolean isAppOpAllowed(Context context) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(""));
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String packageName = context.getApplicationContext().getPackageName();
        int uid = applicationInfo.uid;
        try {
            Class appOpsClazz = Class.forName(AppOpsManager.class.getName());
            Method checkOpMethod = appOpsClazz.getMethod(ops, new Class[]{int.class, int.class, String.class});
            Field opField = appOpsClazz.getDeclaredField(field);
            // The field is static, so the object passed to get is ignored.
            int value = (Integer) opField.get(Integer.class);
            return ((Integer) checkOpMethod.invoke(appOpsManager, new Object[]{value, uid, packageName}))
                    == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final static String firstMatchText = StringDecoder.decode("");
    public final static String secondMatchText = StringDecoder.decode("");

    /**
     * Walks the tree depth first, filling colors[0] from the first TextView whose text equals
     * firstMatchText and colors[1] from one matching secondMatchText. A slot is filled only while
     * it still holds 0, so the first match wins. An array whose length is not 2 leaves everything
     * untouched.
     */
    public static void collectTextColors(View view, int[] colors) {
        if (null == view || colors.length != 2) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String txt = tv.getText().toString();
            if (colors[0] == 0 && firstMatchText.equals(txt)) {
                colors[0] = tv.getCurrentTextColor();
            } else if (colors[1] == 0 && secondMatchText.equals(txt)) {
                colors[1] = tv.getCurrentTextColor();
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) view;
            final int len = vp.getChildCount();
            for (int i = 0; i < len; i++) {
                collectTextColors(vp.getChildAt(i), colors);
                // Stops scanning siblings once both slots are set; each enclosing level repeats
                // this check after the recursive call returns.
                if (colors[0] != 0 && colors[1] != 0) {
                    // collect done
                    break;
                }
            }
        }
    }

    /**
     * Mutable globals that this class declares but never reads or writes.
     */
    public static int count = 0;
    public static boolean enabled = true;

}

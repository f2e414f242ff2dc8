/*
 * Decides whether this app may draw over other apps, using a different check per API level. Below
 * 23 it reaches an app-ops service and its check method through reflection, with the class, field
 * and method names taken from decoded strings. From 26 it calls AppOpsManager.checkOpNoThrow with
 * an op name, and on 23 to 25 it uses Settings.canDrawOverlays.
 */
package app.util2;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.util.StringDecoder;

public class OverlayPermission {
    public static final int opCode = 0;

    static {
        StringDecoder.decode("");
    }

    public static boolean canDrawOverlays(Context context) {
        final int sdk = Build.VERSION.SDK_INT;
        if (sdk < 23) {
            // Any reflection failure, or a field value that is not a String, returns false.
            // Otherwise the result is true only when the check result equals the int read from the
            // second class's field.
            try {
                Class clazz = Class.forName(StringDecoder.decode(""));
                Field field = clazz.getDeclaredField(StringDecoder.decode(""));
                field.setAccessible(true);
                Object object = field.get(clazz);
                if(!(object instanceof String)) return false;
                String str = (String)object;
                Object iInterface = clazz.getMethod(StringDecoder.decode(""), String.class)
                        .invoke(context, str);
                clazz = Class.forName(StringDecoder.decode(""));
                field = clazz.getDeclaredField(StringDecoder.decode(""));
                field.setAccessible(true);
                int osObj = field.getInt(clazz);
                Method method = clazz.getMethod(StringDecoder.decode(""), int.class, int.class, String.class);
                // The check uses the calling uid from Binder together with this app's package
                // name.
                int result = (Integer)method.invoke(iInterface, 24, Binder.getCallingUid(), context.getPackageName());
                if(result != osObj) return false;
            } catch (Exception e) {
                return false;
            }
            return true;
        } else if (sdk >= 26) {
            final AppOpsManager manager = (AppOpsManager) context.getSystemService(StringDecoder.decode(""));
            // A missing AppOpsManager service counts as not allowed.
            if (null == manager) {
                return false;
            }
            final int mode = manager.checkOpNoThrow(
                    StringDecoder.decode(""),
                    android.os.Process.myUid(), context.getPackageName());
            // MODE_ALLOWED and MODE_IGNORED both count as granted. MODE_ERRORED and any other mode
            // count as denied.
            switch (mode) {
                case AppOpsManager.MODE_ALLOWED:
                    return true;
                case AppOpsManager.MODE_ERRORED:
                    return false;
                case AppOpsManager.MODE_IGNORED:
                    return true;
                default:
                    return false;
            }
        } else {
            return Settings.canDrawOverlays(context);
        }
    }
}

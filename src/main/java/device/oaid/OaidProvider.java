package device.oaid;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The phone's own device id (read only with the phone-state permission; the system may still refuse it).
 */
final class OaidProvider {

    private OaidProvider() {
    }

    static String fetchId(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = manager == null ? null : manager.getDeviceId();
            return id == null ? "" : id;
        } catch (Throwable t) {
            return "";
        }
    }
}

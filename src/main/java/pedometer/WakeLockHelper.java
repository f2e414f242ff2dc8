/*
 * Keeps one shared partial wake lock. Each call releases any held lock, drops it, and acquires a
 * fresh reference-counted lock tagged with AdRequest's class name, then returns it.
 */
package pedometer;

import android.content.Context;
import android.os.PowerManager;

import java.util.Calendar;

/**
 * wakelock 获取/释放工具
 */
public class WakeLockHelper {

    public static PowerManager.WakeLock wakeLock;


    /**
     * Synchronized on the class so that concurrent callers can't interleave while replacing the
     * shared lock.
     */
    public static synchronized PowerManager.WakeLock acquireWakeLock(Context context) {

        // Releasing before replacing keeps this helper from leaving an earlier lock held once its
        // reference is discarded.
        if (wakeLock != null) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            wakeLock = null;
        }

        if (wakeLock == null) {
            wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                    .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, AdRequest.class.getName());

            wakeLock.setReferenceCounted(true);

            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(System.currentTimeMillis());


            // Acquired with no timeout, so the lock stays held until it is released.
            wakeLock.acquire();

        }

        return wakeLock;
    }



}

/*
 * Returns a screen height in pixels, using either the display metrics height or the real display
 * size. On the first call it measures the real display once and marks the screen tall when the
 * long side divided by the short side is at least 1.97. That result stays in static fields for the
 * life of the process. For tall screens, the real size is measured once per orientation and cached
 * in a two-slot array.
 */
package app.clean.anim;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import com.solroto.clean.CleanModule;

import app.util.StringDecoder;

public class ScreenUtil {

    /**
     * Slot 0 holds the portrait size and slot 1 any other orientation.
     */
    public static volatile Point[] screenSizeCache = new Point[2];
    public static volatile boolean initialized;
    public static volatile boolean tallScreen;

    public static int getScreenHeight() {
        boolean tallScreenInternal;
        if (initialized) {
            tallScreenInternal = tallScreen;
        } else {
            // The flag is set before measuring, so if no WindowManager is returned, tallScreen
            // stays false for the rest of the process.
            initialized = true;
            tallScreen = false;
            WindowManager managerInternal = (WindowManager) CleanModule.getContext().getSystemService(StringDecoder.decode(""));
            if (managerInternal != null) {
                Display display = managerInternal.getDefaultDisplay();
                Point size = new Point();
                display.getRealSize(size);
                int width = Math.min(size.x, size.y);
                int height = Math.max(size.x, size.y);
                // Taking min and max makes the test independent of orientation. For example,
                // 1080x2340 gives 2.17 and counts as tall, while 1080x1920 gives 1.78 and does
                // not.
                if (height / (float) width >= 1.97f) {
                    tallScreen = true;
                }
            }
            tallScreenInternal = tallScreen;
        }
        if (!tallScreenInternal) {
            Context device = CleanModule.getContext();
            // Non-tall screens use the resources' metrics height, which can be smaller than the
            // real display size; a null context yields 0.
            return device != null ? device.getResources().getDisplayMetrics().heightPixels : 0;
        } else {
            Context device = CleanModule.getContext();
            int idx;
            if (device != null) {
                // Orientation value 1 is Configuration.ORIENTATION_PORTRAIT.
                idx = device.getResources().getConfiguration().orientation == 1 ? 0 : 1;
            } else {
                idx = CleanModule.getContext().getResources().getConfiguration().orientation == 1 ? 0 : 1;
            }

            if (screenSizeCache[idx] == null) {
                WindowManager manager;

                if (device != null) {
                    manager = (WindowManager) device.getSystemService(StringDecoder.decode(""));
                } else {
                    manager = (WindowManager) CleanModule.getContext().getSystemService(StringDecoder.decode(""));
                }

                if (manager == null) {
                    // Without a WindowManager the metrics height is returned and nothing is
                    // cached, so the next call tries again.
                    return device.getResources().getDisplayMetrics().heightPixels;
                }

                Display display = manager.getDefaultDisplay();
                Point size = new Point();
                display.getRealSize(size);


                screenSizeCache[idx] = size;
            }

            // y is the real height in the orientation the slot was filled for.
            return screenSizeCache[idx].y;
        }
    }

    public static int getDisplayHeight(Context device) {
        // Plain metrics height for the given context, with no caching or tall-screen check.
        return device.getResources().getDisplayMetrics().heightPixels;
    }

}

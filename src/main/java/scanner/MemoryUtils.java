package scanner;

import android.app.ActivityManager;
import android.content.Context;

import com.solroto.clean.CleanModule;

// Memory use of the phone: the share of RAM in use, and the same as a percent level.
public class MemoryUtils {

    // Percent of RAM in use at the last getMemoryUsage() call.
    public static int memoryLevel;

    // Share of RAM in use, 0..1.
    public static float getMemoryUsage() {
        ActivityManager activityManager =
                (ActivityManager) CleanModule.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return 0F;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        if (info.totalMem <= 0) {
            return 0F;
        }
        float usage = 1F - (float) info.availMem / (float) info.totalMem;
        memoryLevel = (int) (usage * 100);
        return usage;
    }
}

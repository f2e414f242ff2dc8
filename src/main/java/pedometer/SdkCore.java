package pedometer;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Store of the step counter: today's count and its date ("step_today"), kept in the shared
 * preferences file "step_counter".
 */
public final class SdkCore {
    private SdkCore() {
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("step_counter", Context.MODE_PRIVATE);
    }

    public static void saveStepCount(Context context, int steps) {
        getPrefs(context).edit().putInt("step_count", steps).apply();
    }

    public static long readStepCount(Context context) {
        return getPrefs(context).getInt("step_count", 0);
    }
}

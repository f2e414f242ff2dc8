package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Time window after a battery optimisation: start() marks its beginning, getRemainingSeconds() tells how much of
 * the three minutes (the wait the security centre also applies before offering the check again) is left.
 */
public final class TimedCheckTask {
    public static final Holder timer = new Holder();

    private static final String PREFS = "timed_check_task";
    private static final String KEY_START = "start_time";
    private static final long PERIOD_MILLIS = 180000L;

    private static final TimedCheckTask INSTANCE = new TimedCheckTask();

    private TimedCheckTask() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void start(Context context) {
        prefs(context).edit().putLong(KEY_START, System.currentTimeMillis()).apply();
    }

    public int getRemainingSeconds(Context context) {
        long start = prefs(context).getLong(KEY_START, 0L);
        if (start == 0L) {
            return 0;
        }
        long left = PERIOD_MILLIS - (System.currentTimeMillis() - start);
        return left <= 0 ? 0 : (int) (left / 1000L);
    }

    public static final class Holder {
        public static TimedCheckTask getInstance() {
            return INSTANCE;
        }
    }
}

package app.stats;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Counts a page event with the analytics service.
 */
public final class EventTracker {
    private EventTracker() {
    }

    public static void track(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }
}

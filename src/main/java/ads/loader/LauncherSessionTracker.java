/*
 * Tracks foreground sessions across activity pauses and resumes on the elapsedRealtime clock and
 * reports each finished session through ReportSender.reportTimeCost. A pause snapshots the session
 * into lastRecord and the APP_LAUNCHER_INFO preference, and posts reportRunnable after delayMillis
 * when the config enables it. A resume cancels that runnable. If the gap since the pause is within
 * delayMillis, the session continues; otherwise it is reported and a new one starts with a fresh
 * launcher id. Lifecycle callbacks and the main-looper handler both run on the main thread, so the
 * shared fields are read and written from that one thread.
 */
package ads.loader;

import ads.config.ComponentResolver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import ads.config2.AdConfig;

import ads.config2.AdConfigManager;

import ad.adx.cache.ReportSender;

import ads.util.AdFormatUtil;

import ads.util.PrefsUtils;

import org.json.JSONObject;

/**
 * Launcher session tracker implementation.
 */
public class LauncherSessionTracker implements Application.ActivityLifecycleCallbacks {
    public final String tag = LauncherSessionTracker.class.getName();

    /**
     * Session start on the elapsedRealtime clock. Zero means no session is running, and the next
     * resume then starts one.
     */
    public long startTime;

    /**
     * Zero for the session begun by the constructor and one for any session started later in
     * onActivityResumed. A one is reported as type 3, anything else as 1.
     */
    public int launchMode = 0;

    public String launcherId;

    public Context context;
    public Handler handler = new Handler(Looper.getMainLooper());
    public JSONObject lastRecord;
    /**
     * Delayed report for a session that stays paused longer than delayMillis. It clears the stored
     * record and startTime, so the next resume starts a new session.
     */
    public Runnable reportRunnable = new Runnable() {
        @Override
        public final void run() {
            if (LauncherSessionTracker.this.lastRecord != null) {
                PrefsUtils.putStringPref(SessionManager.getInstance().context, "anythink_sdk", "APP_LAUNCHER_INFO", "");
                LauncherSessionTracker.this.startTime = 0L;
                long sessionStart = LauncherSessionTracker.this.lastRecord.optLong("start_time");
                long sessionEnd = LauncherSessionTracker.this.lastRecord.optLong("end_time");
                String psid = LauncherSessionTracker.this.lastRecord.optString("psid");
                int mode = LauncherSessionTracker.this.lastRecord.optInt("launch_mode");
                String storedLauncherId = LauncherSessionTracker.this.lastRecord.optString("launcher_id");
                LauncherSessionTracker.this.lastRecord = null;
                ReportSender.reportTimeCost(mode == 1 ? 3 : 1, sessionStart, sessionEnd, psid, storedLauncherId);
            }
        }
    };

    /**
     * A zero startTime or an empty launcherId is replaced with the current elapsedRealtime or a
     * generated id.
     */
    public LauncherSessionTracker(Context context, long startTime, String launcherId) {
        if (startTime != 0) {
            this.startTime = startTime;
        } else {
            this.startTime = SystemClock.elapsedRealtime();
        }
        if (!TextUtils.isEmpty(launcherId)) {
            this.launcherId = launcherId;
        } else {
            this.launcherId = AdFormatUtil.generateLauncherId(context);
        }
        this.context = context.getApplicationContext();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
        String appId = SessionManager.getInstance().getAppId();
        try {
            JSONObject record = new JSONObject();
            record.put("psid", SessionManager.getInstance().getSessionId());
            record.put("start_time", this.startTime);
            record.put("end_time", SystemClock.elapsedRealtime());
            record.put("launch_mode", this.launchMode);
            record.put("launcher_id", this.launcherId);
            // Kept in memory for the matching resume and also written to the preference as JSON.
            this.lastRecord = record;
            PrefsUtils.putStringPref(activity.getApplicationContext(), "anythink_sdk", "APP_LAUNCHER_INFO", record.toString());
        } catch (Exception e) {
        }
        AdConfig config = AdConfigManager.getInstance(activity.getApplicationContext()).loadConfig(appId);
        // With no config, or with delayEnabled other than 1, nothing is posted and the record
        // waits for the next resume.
        if (config != null && config.delayEnabled == 1) {
            this.handler.postDelayed(this.reportRunnable, config.delayMillis);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Cancelled first so the runnable cannot report the same record this resume is about to
        // decide on.
        this.handler.removeCallbacks(this.reportRunnable);
        AdConfig config = ComponentResolver.resolve(AdConfigManager.getInstance(activity.getApplicationContext()));
        if (this.lastRecord != null) {
            long sessionStart = this.lastRecord.optLong("start_time");
            long sessionEnd = this.lastRecord.optLong("end_time");
            String psid = this.lastRecord.optString("psid");
            int mode = this.lastRecord.optInt("launch_mode");
            String storedLauncherId = this.lastRecord.optString("launcher_id");
            // Example with delayMillis 30000: paused at end_time 10000 and resumed at 25000 gives
            // a gap of 15000, so the session continues. Resumed at 50000 gives 40000, so the
            // session is reported and startTime reset. A negative gap, or no config, also ends the
            // session.
            if (config == null || SystemClock.elapsedRealtime() - sessionEnd > config.delayMillis || SystemClock.elapsedRealtime() - sessionEnd < 0) {
                PrefsUtils.putStringPref(SessionManager.getInstance().context, "anythink_sdk", "APP_LAUNCHER_INFO", "");
                ReportSender.reportTimeCost(mode != 1 ? 1 : 3, sessionStart, sessionEnd, psid, storedLauncherId);
                this.startTime = 0L;
            } else {
                // A continuing session keeps the launcher id it was paused with.
                this.launcherId = storedLauncherId;
            }
        }
        this.lastRecord = null;
        // Reached after a report here or in reportRunnable. The new session gets launch mode 1 and
        // a new launcher id.
        if (this.startTime == 0) {
            this.launchMode = 1;
            this.startTime = SystemClock.elapsedRealtime();
            this.launcherId = AdFormatUtil.generateLauncherId(this.context);
        }
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}

/*
 * Tracks play sessions across activity pauses and resumes on the wall clock and reports each
 * finished one through ReportSender.reportTimeSpan. A pause stores a JSON snapshot in lastRecord
 * and in a preference keyed by the app id plus playRecord, and may schedule reportRunnable after
 * delayMillis. A resume cancels that runnable and reports the snapshot when the gap since the
 * pause exceeds delayMillis or no config exists. When startTime is then zero, the resume restarts
 * the session through SessionManager.initSession.
 */
package ads.loader;

import ads.config.ComponentResolver;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import ads.config2.AdConfig;

import ads.config2.AdConfigManager;

import ad.adx.cache.ReportSender;

import ads.util.PrefsUtils;

import org.json.JSONObject;

/**
 * Play session tracker implementation.
 */
public class PlaySessionTracker implements Application.ActivityLifecycleCallbacks {
    public final String tag = PlaySessionTracker.class.getName();

    public long startTime;
    public Handler handler = new Handler(Looper.getMainLooper());
    public JSONObject lastRecord;
    /**
     * Fires only if no resume came within delayMillis of the pause. It clears the stored record
     * and startTime, so the next resume opens a new session.
     */
    public Runnable reportRunnable = new Runnable() {
        @Override
        public final void run() {
            if (PlaySessionTracker.this.lastRecord != null) {
                PrefsUtils.putStringPref(SessionManager.getInstance().context, "anythink_sdk", SessionManager.getInstance().getAppId() + "playRecord", "");
                PlaySessionTracker.this.startTime = 0L;
                long sessionStart = PlaySessionTracker.this.lastRecord.optLong("start_time");
                long sessionEnd = PlaySessionTracker.this.lastRecord.optLong("end_time");
                String psid = PlaySessionTracker.this.lastRecord.optString("psid");
                int mode = PlaySessionTracker.this.lastRecord.optInt("launch_mode");
                PlaySessionTracker.this.lastRecord = null;
                ReportSender.reportTimeSpan(mode == 1 ? 3 : 1, sessionStart, sessionEnd, psid);
            }
        }
    };
    /**
     * Set to one once a session is restarted on resume. One is reported as type 3, other values as
     * 1.
     */
    public int launchMode = 0;

    /**
     * startTime is kept as given, and a zero here makes the first resume start a new session
     * through initSession.
     */
    public PlaySessionTracker(long startTime) {
        this.startTime = startTime;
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
            // Wall-clock end time, compared with System.currentTimeMillis on resume.
            record.put("end_time", System.currentTimeMillis());
            record.put("launch_mode", this.launchMode);
            this.lastRecord = record;
            PrefsUtils.putStringPref(activity.getApplicationContext(), "anythink_sdk", appId + "playRecord", record.toString());
        } catch (Exception e) {
        }
        AdConfig config = AdConfigManager.getInstance(activity.getApplicationContext()).loadConfig(appId);
        if (config != null && config.delayEnabled == 1) {
            this.handler.postDelayed(this.reportRunnable, config.delayMillis);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Removed before the decision below so the same record is never reported twice.
        this.handler.removeCallbacks(this.reportRunnable);
        AdConfig config = ComponentResolver.resolve(AdConfigManager.getInstance(activity.getApplicationContext()));
        if (this.lastRecord != null) {
            long sessionStart = this.lastRecord.optLong("start_time");
            long sessionEnd = this.lastRecord.optLong("end_time");
            String psid = this.lastRecord.optString("psid");
            int mode = this.lastRecord.optInt("launch_mode");
            // Example with delayMillis 30000: end_time 1000000 and a resume at 1020000 give a
            // 20000 gap, so the session goes on, while a resume at 1040000 reports it. Unlike
            // LauncherSessionTracker, a negative gap counts as within the delay.
            if (config == null || System.currentTimeMillis() - sessionEnd > config.delayMillis) {
                PrefsUtils.putStringPref(SessionManager.getInstance().context, "anythink_sdk", SessionManager.getInstance().getAppId() + "playRecord", "");
                ReportSender.reportTimeSpan(mode != 1 ? 1 : 3, sessionStart, sessionEnd, psid);
                this.startTime = 0L;
            }
        }
        this.lastRecord = null;
        if (this.startTime == 0) {
            this.launchMode = 1;
            try {
                // Any exception leaves startTime at zero, which the check below replaces with the
                // current time.
                this.startTime = SessionManager.getInstance().initSession(activity.getApplicationContext(), SessionManager.getInstance().getAppId(), 1);
            } catch (Exception e) {
            }
        } else {
            String appId = SessionManager.getInstance().getAppId();
            // The session continues, so its stored pause record is cleared here rather than by a
            // report.
            PrefsUtils.putStringPref(activity.getApplicationContext(), "anythink_sdk", appId + "playRecord", "");
        }
        if (this.startTime == 0) {
            this.startTime = System.currentTimeMillis();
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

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

    public long startTime;

    public int launchMode = 0;

    public String launcherId;

    public Context context;
    public Handler handler = new Handler(Looper.getMainLooper());
    public JSONObject lastRecord;
    /**
     * Same delayed report as the play tracker, adding the launcher id and using a fixed preference
     * key.
     */
    public Runnable reportRunnable = new Runnable() {
        @Override
        public final void run() {
            if (LauncherSessionTracker.this.lastRecord != null) {
                PrefsUtils.putStringPref(SessionManager.getInstance().context, "anythink_sdk", "APP_LAUNCHER_INFO", "");
                LauncherSessionTracker.this.startTime = 0L;
                long optLong = LauncherSessionTracker.this.lastRecord.optLong("start_time");
                long optLong2 = LauncherSessionTracker.this.lastRecord.optLong("end_time");
                String optString = LauncherSessionTracker.this.lastRecord.optString("psid");
                int optInt = LauncherSessionTracker.this.lastRecord.optInt("launch_mode");
                String optString2 = LauncherSessionTracker.this.lastRecord.optString("launcher_id");
                LauncherSessionTracker.this.lastRecord = null;
                ReportSender.reportTimeCost(optInt == 1 ? 3 : 1, optLong, optLong2, optString, optString2);
            }
        }
    };

    /**
     * Times here use elapsedRealtime, not the wall clock. A startTime of 0 means now, and an empty
     * launcherId gets a freshly generated one.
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
        // Keeps the application context so that later id generation does not hold an activity.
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
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("psid", SessionManager.getInstance().getSessionId());
            jSONObject.put("start_time", this.startTime);
            jSONObject.put("end_time", SystemClock.elapsedRealtime());
            jSONObject.put("launch_mode", this.launchMode);
            jSONObject.put("launcher_id", this.launcherId);
            this.lastRecord = jSONObject;
            // A single fixed key, not prefixed by app id, so each pause overwrites the last
            // record.
            PrefsUtils.putStringPref(activity.getApplicationContext(), "anythink_sdk", "APP_LAUNCHER_INFO", jSONObject.toString());
        } catch (Exception e) {
        }
        AdConfig loadConfig = AdConfigManager.getInstance(activity.getApplicationContext()).loadConfig(appId);
        if (loadConfig != null && loadConfig.delayEnabled == 1) {
            this.handler.postDelayed(this.reportRunnable, loadConfig.delayMillis);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Cancels the pending report so that a quick return continues the same session.
        this.handler.removeCallbacks(this.reportRunnable);
        AdConfig resolve = ComponentResolver.resolve(AdConfigManager.getInstance(activity.getApplicationContext()));
        if (this.lastRecord != null) {
            long optLong = this.lastRecord.optLong("start_time");
            long optLong2 = this.lastRecord.optLong("end_time");
            String optString = this.lastRecord.optString("psid");
            int optInt = this.lastRecord.optInt("launch_mode");
            String optString2 = this.lastRecord.optString("launcher_id");
            // A negative gap is treated like an expired one. With delayMillis 30000 and end_time
            // 50000, resuming at 90000 (gap 40000) reports the session.
            if (resolve == null || SystemClock.elapsedRealtime() - optLong2 > resolve.delayMillis || SystemClock.elapsedRealtime() - optLong2 < 0) {
                PrefsUtils.putStringPref(SessionManager.getInstance().context, "anythink_sdk", "APP_LAUNCHER_INFO", "");
                ReportSender.reportTimeCost(optInt != 1 ? 1 : 3, optLong, optLong2, optString, optString2);
                this.startTime = 0L;
            } else {
                // A continuing session keeps the launcher id stored in the record.
                this.launcherId = optString2;
            }
        }
        this.lastRecord = null;
        // New session: fresh start time and launcher id, flagged as launch mode 1.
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

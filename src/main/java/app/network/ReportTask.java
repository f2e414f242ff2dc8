/*
 * When the unit group's report switch is 1, builds a report from a stored per-unit token and the
 * load's time range and sends it through ReportRequest. The token is character-mapped, then
 * decoded into JSON: its a field becomes the request's source type, and its b field, combined with
 * the time-range data, produces the payload. An empty payload key is passed to ReportSender
 * directly instead of being sent.
 */
package app.network;

import ad.adx.cache.ReportSender;
import ad.bidding.PreferenceDelegate;
import ad.bidding2.BidUnit;
import ads.config2.AdSettingResult;
import ads.config2.AdSettingStore;
import ads.loader.SessionManager;
import ads.model.AdLoader;
import android.os.SystemClock;
import android.text.TextUtils;
import java.util.HashMap;
import org.json.JSONObject;

public final class ReportTask implements Runnable {
    public final AdLoader adResponse;
    public final long startTime;
    /**
     * Compared against elapsedRealtime, so it acts as an absolute cap on the end time, with 0
     * meaning no cap.
     */
    public final long timeoutMillis;

    public ReportTask(CleanManager manager, AdLoader adLoader, long timeout, long startTime) {
        this.adResponse = adLoader;
        this.timeoutMillis = timeout;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        BidUnit trackingInfo = this.adResponse.getTrackingInfo();
        if (this.adResponse.getUnitGroupInfo().reportSwitch != 1) {
            return;
        }
        long currentTime = SystemClock.elapsedRealtime();
        // Example: a cap of 1000 with a current time of 1500 gives 1000; a current time of 800
        // gives 800; a cap of 0 always gives the current time.
        long effectiveEnd = timeoutMillis == 0 || currentTime < timeoutMillis
                ? currentTime
                : timeoutMillis;

        long now = effectiveEnd;

        AdSettingStore store = AdSettingStore.getInstance(SessionManager.getInstance().context);
        String unitId = trackingInfo.unitId;
        AdSettingResult setting = store.getSetting(unitId);

        String token = setting.token;

        String decoded = "";
        try {
            if (!TextUtils.isEmpty(token)) {
                char[] chars = token.toCharArray();
                if (chars != null && chars.length > 0) {
                    // Substitute each character through the lazily built lookup table
                    char[] mapped = new char[chars.length];
                    for (int i = 0; i < chars.length; i++) {
                        char c = chars[i];
                        // The shared static table is built on first use from the paired source and
                        // target arrays; characters not in it pass through unchanged.
                        if (ActivityCallback.charMap == null) {
                            ActivityCallback.charMap = new HashMap<>();
                            for (int j = 0; j < ActivityCallback.targetChars.length; j++) {
                                ActivityCallback.charMap.put(
                                        ActivityCallback.sourceChars[j],
                                        ActivityCallback.targetChars[j]
                                );
                            }
                        }
                        mapped[i] = ActivityCallback.charMap.containsKey(c)
                                ? ActivityCallback.charMap.get(c)
                                : c;
                    }
                    decoded = new String(mapped);
                }
                // Runs only for a non-empty token; otherwise decoded stays empty, the JSON parse
                // below throws, and nothing is sent.
                decoded = new String(
                        ActivityCallback.decode(decoded)
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Any failure from parsing through sending is swallowed, so the task ends silently.
            JSONObject json = new JSONObject(decoded);

            int a = json.optInt("a");

            String dataB = json.optString("b");

            String timerange = CleanManager.buildReportData(startTime, now, trackingInfo, adResponse);

            PreferenceDelegate result = ActivityCallback.buildPayload(dataB, timerange);

            // An empty key means there is no payload to send, so the fallback value is reported
            // instead.
            if (TextUtils.isEmpty((String) result.key)) {
                ReportSender.reportTaskResult(trackingInfo, setting, "", (String) result.defaultValue);
                return;
            }

            ReportRequest request = new ReportRequest(
                    SessionManager.getInstance().context,
                    a,
                    (String) result.key,
                    trackingInfo,
                    setting
            );

            // Loaded with no listener; failures go through ReportRequest.onFail and its single
            // retry.
            request.load(0, null);
        } catch (Throwable ignore) {
        }
    }
}

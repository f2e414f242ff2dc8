/*
 * Builds the app-info request, and reports on how it went. getBaseParams and getExtraParams add
 * the app id, session ids, custom extras and device details to device information. The base class
 * turns these into the UTF-8 body that getBody returns. load records start times before delegating
 * to the base class, and getSetting later uses them to report the request timing. getSetting also
 * adds the session's custom data to a JSON response. Failures are reported with their code and
 * message, while errors are ignored.
 */
package app.request;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import ad.adx.cache.ReportSender;
import ad.bidding.AdError2;
import ad.bidding.UrlSelector;
import ads.loader.SessionManager;
import ads.util.DeviceInfo;
import app.ads.loader.BaseBidRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfoRequest extends BaseBidRequest {
    public String appId;
    public String appKey;
    /**
     * Set by load; getSetting reports wall-clock start and end plus an elapsed time from the
     * monotonic clock, which stays correct if the wall clock changes mid-request.
     */
    public long startTime;
    public long startElapsed;
    public Map<String, Object> customData;

    public AppInfoRequest(Context c, String id, String key) {
        appId = id;
        appKey = key;
        customData = SessionManager.getInstance().extras;
    }

    @Override
    public final String getPlacementId() {
        // UrlSelector is initialized before selectUrl picks one of the two endpoints.
        UrlSelector.ensureInitialized();
        return UrlSelector.selectUrl("https://api.anythinktech.com/v1/open/app", "https://cn-api.anythinktech.com/v1/open/app");
    }

    @Override
    public final void onError(AdError2 e) {
    }

    @Override
    public final void onFail(AdError2 error) {
        String stab = (String) error.code;
        // Failures are reported under "app" with the error's code and message; the remaining
        // fields are left empty.
        ReportSender.reportSevenFields("app", stab, (String) error.message, null, "", "", "");
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept-Encoding", "gzip");
        headers.put("Content-Type", "application/json;charset=utf-8");
        return headers;
    }

    @Override
    public final byte[] getBody() {
        try {
            String param = buildRequestBody();
            return param.getBytes("utf-8");
        } catch (Exception e) {
            // If UTF-8 encoding throws, the body is rebuilt and encoded with the platform default
            // charset.
            return buildRequestBody().getBytes();
        }
    }

    /**
     * Adds the custom data to the response, when it is JSON, and reports the request timing.
     */
    @Override
    public final Object getSetting(String state) {
        // Example: a response of " {"a":1} " becomes {"a":1,"custom":{...}} when custom data
        // exists; text that is not JSON is returned trimmed and unchanged.
        state = state.trim();
        try {
            JSONObject jsonObject = new JSONObject(state);
            if(customData !=null) {
                jsonObject.put("custom", new JSONObject(customData));
            }
            state = jsonObject.toString();
        } catch (Exception ignored) {
        }
        // Elapsed time is measured from startElapsed, which stays 0 unless load ran first.
        ReportSender.reportSizes("app", null,
                startTime, System.currentTimeMillis(), SystemClock.elapsedRealtime() - startElapsed);
        return state;
    }

    @Override
    public final JSONObject getBaseParams() {
        JSONObject json = sdk.info.DeviceInfo.buildDeviceInfo();
        try {
            json.put("app_id", appId);
            json.put("nw_ver", DeviceInfo.getCacheJson());

            String excSys = SessionManager.getInstance().getExcSys();
            if (!TextUtils.isEmpty(excSys)) {
                json.put("sy_id", excSys);
            }

            String excBackup = SessionManager.getInstance().getExcBackup();
            if (!TextUtils.isEmpty(excBackup)) {
                json.put("bk_id", excBackup);
            } else {
                // With no backup id yet, the session's up id is stored as the backup so later
                // requests send the same bk_id.
                SessionManager.getInstance().setExcBackup(SessionManager.getInstance().getUpId());
                json.put("bk_id", SessionManager.getInstance().getUpId());
            }

            Map data = SessionManager.getInstance().extras;
            if (data!=null) {
                JSONObject jo = new JSONObject();
                // Null values are skipped, and every other value is sent as its toString text.
                for (String key : (Set<String>) data.keySet()) {
                    Object o = data.get(key);
                    if(o !=null) {
                        jo.put(key, o.toString());
                    }
                }
                json.put("custom", jo);
            }

            if (SessionManager.getInstance().context != null) {
                json.put("deny", DeviceInfo.getDensity(SessionManager.getInstance().context));
            }
        } catch (JSONException e) {
        }
        return json;
    }


    @Override
    public final JSONObject getExtraParams() {
        JSONObject json = sdk.info.DeviceInfo.buildIdentityInfo();
        try {
            if (SessionManager.getInstance().context != null) {
                // Uptime is added only when the session has a context.
                json.put("btts", DeviceInfo.getUptime());
            }
        } catch (JSONException ignored) {
        }
        return json;
    }

    @Override
    public final String getSecret() {
        return appKey;
    }

    @Override
    public final int getRequestType() {
        return 1;
    }

    @Override
    public final void load(int requestType, RequestListener listener) {
        // Both start times are captured before the base class sends the request.
        startTime = System.currentTimeMillis();
        startElapsed = SystemClock.elapsedRealtime();
        super.load(requestType, listener);
    }
}

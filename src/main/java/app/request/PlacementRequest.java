/*
 * Builds and sends one placement-settings request. The constructor captures the app credentials,
 * the placement id and a per-placement session id, and load stamps the start times. getBaseParams
 * and getExtraParams supply the device, identity and custom fields, and getBody and getHeaders
 * frame them as a JSON body. When the response arrives, getSetting merges the caller's custom
 * parameters back into it and reports timing, while onFail reports the error code and message for
 * the placement.
 */
package app.request;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import ad.adx.cache.ReportSender;
import ad.bidding.AdError2;
import ad.bidding.UrlSelector;
import ads.loader.SessionManager;
import app.ads.loader.BaseBidRequest;
import sdk.info.DeviceInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlacementRequest extends BaseBidRequest {
    public Context context;
    public String appId;
    public String secret;
    public String placementId;
    public String sessionId;
    /**
     * Caller-supplied values, sent stringified under "custom" in the request and echoed as a JSON
     * object under "sdk_custom" in the parsed response.
     */
    public Map<String, Object> customParams;

    /**
     * Wall-clock and elapsed-realtime marks set by load; getSetting measures against them, so load
     * must run first or the reported duration becomes the whole time since boot.
     */
    public long startTime;
    public long startElapsed;

    public PlacementRequest(Context context, String appId, String secret, String placementId, String baseUrl, Map<String, Object> customParams) {
        this.appId = appId;
        this.secret = secret;
        this.context = context;
        this.placementId = placementId;
        SessionManager.getInstance().getSessionId();
        // The session id is scoped to this placement and fixed at construction, so this instance
        // keeps it even if the session manager later changes it.
        this.sessionId = SessionManager.getInstance().getPlacementSessionId(placementId);
        this.customParams = customParams;
    }

    @Override
    public final String getSecret() {
        return secret;
    }

    @Override
    public final int getRequestType() {
        return 1;
    }

    @Override
    public final boolean isNormalRequest() {
        return true;
    }


    @Override
    public final Object getSetting(String response) {
        // If the trimmed text is not a JSON object, the catch keeps it unchanged and the caller
        // gets the raw trimmed string; a null response throws here before any reporting.
        response = response.trim();
        try {
            JSONObject result = new JSONObject(response);
            if (customParams != null) {
                result.put("sdk_custom", new JSONObject(customParams));
            }
            response = result.toString();
        } catch (Exception e){
        }
        // Reported on every response, parsed or not, with the start time, the current time and the
        // monotonic duration.
        ReportSender.reportSizes("placement", placementId, startTime, System.currentTimeMillis(), SystemClock.elapsedRealtime() - startElapsed);
        return response;
    }

    @Override
    public final void load(int executeTimes, RequestListener listener) {
        // Both clocks are read before the base load, so the reported duration covers the whole
        // request.
        startTime = System.currentTimeMillis();
        startElapsed = SystemClock.elapsedRealtime();
        super.load(executeTimes, listener);
    }

    @Override
    public final String getPlacementId() {
        UrlSelector.init();
        // Returns the request endpoint, which UrlSelector picks from the two fixed placement URLs.
        return UrlSelector.selectUrl("https://api.adserver.example/v1/open/placement", "https://cn-api.adserver.example/v1/open/placement");
    }

    @Override
    public final void onError(AdError2 adError) {
    }

    @Override
    public final void onFail(AdError2 adError) {
        // errorCode and errorMessage are cast to String, so a non-String value in either field
        // throws ClassCastException here.
        ReportSender.reportSevenFields("placement", (String) adError.errorCode, (String) adError.errorMessage, null, placementId, "", "");
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Only asks for a gzip response; the body itself is sent uncompressed.
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept-Encoding", "gzip");
        headers.put("Content-Type","application/json;charset=utf-8");
        return headers;
    }

    @Override
    public final byte[] getBody() {
        try {
            // If UTF-8 is reported unsupported, the body is rebuilt and encoded with the platform
            // default charset.
            return buildRequestBody().getBytes("utf-8");
        } catch (Exception e){
            return buildRequestBody().getBytes();
        }
    }

    @Override
    public final JSONObject getBaseParams() {
        JSONObject deviceInfo = DeviceInfo.buildDeviceInfo();
        try {
            deviceInfo.put("app_id", appId);
            deviceInfo.put("pl_id", placementId);
            deviceInfo.put("session_id", sessionId);
            deviceInfo.put("nw_ver", ads.util.DeviceInfo.getCacheJson());
            AdError2 bidError2 = AdError2.getInstance();
            // The method is invoked as a static method with the context, and its result's toString
            // must be JSON array text such as [1,2]; a missing method or any failure sends an
            // empty array.
            Method method = bidError2.excludeMethod;
            JSONArray excludeMyOfferID;
            if (method != null) {
                try{
                    Object response =  method.invoke(null, context);
                    excludeMyOfferID = new JSONArray(response.toString());
                }catch (Exception e){
                    e.printStackTrace();
                    excludeMyOfferID = new JSONArray();
                }
            } else {
                excludeMyOfferID = new JSONArray();
            }
            deviceInfo.put("exclude_myofferid",excludeMyOfferID);
            SessionManager mSessionManager = SessionManager.getInstance();
            Objects.requireNonNull(mSessionManager);
            String excSys = SessionManager.getInstance().getExcSys();
            // sy_id is sent only when a non-empty value exists.
            if(!TextUtils.isEmpty(excSys)){
                deviceInfo.put("sy_id", excSys);
            }
            // When no backup id is stored yet, the up id is saved as the backup and sent, so later
            // requests reuse that stored value.
            String excBackup = SessionManager.getInstance().getExcBackup();
            if(!TextUtils.isEmpty(excBackup)){
                deviceInfo.put("bk_id", excBackup);
            }else{
                SessionManager.getInstance().setExcBackup(SessionManager.getInstance().getUpId());
                deviceInfo.put("bk_id", SessionManager.getInstance().getUpId());
            }

            // Null values are dropped and the rest are sent through toString, e.g. {count=3,
            // tag=null} becomes {"count":"3"}.
            if (customParams != null) {
                JSONObject extras = new JSONObject();
                for (String k : customParams.keySet()) {
                    Object o = customParams.get(k);
                    if (o != null) {
                        extras.put(k, o.toString());
                    }
                }
                deviceInfo.put("custom", extras);
            }
            // The density string is added only once a device-info initializer is registered.
            if(SessionManager.getInstance().getDeviceInfoInitializer()!=null){
                String deny= ads.util.DeviceInfo.getDensity(SessionManager.getInstance().context);
                deviceInfo.put("deny",deny);
            }
        } catch (JSONException e) {
        }
        return deviceInfo;
    }




    @Override
    public final JSONObject getExtraParams() {
        // Identity info plus btts uptime, the latter only when a device-info initializer is set.
        JSONObject countryJSONInfo = DeviceInfo.buildIdentityInfo();
        try{
            if(SessionManager.getInstance().getDeviceInfoInitializer()!=null){
                countryJSONInfo.put("btts", ads.util.DeviceInfo.getUptime());
            }
        }catch (JSONException ignored){

        }
        return countryJSONInfo;
    }
}

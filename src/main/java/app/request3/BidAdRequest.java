/*
 * Builds one of two gzip-compressed JSON requests, chosen by the constructor: mode 0 asks the ad
 * exchange for a bid from a bid item, and mode 1 sends a batch of placement JSON strings with a
 * group id. The six shared fields hold different data in each mode, and every override switches on
 * mode to read them. getBody gzips buildRequestBody; in mode 0 that body wraps the encoded output
 * of getBaseParams and getExtraParams. Replies come back through notifySuccess, which in mode 0
 * passes on only replies that carry a non-empty data field.
 */
package app.request3;

import ads.config.AdUtils;
import ads.config2.AdConfig;
import ads.config2.AdConfigManager;
import ads.loader.SessionManager;
import ads.util.Encoder;

import ad.bidding.AdError2;
import ad.bidding.UrlSelector;

import ad.bidding2.AdxConfig;
import ad.bidding2.BidItem;

import android.content.Context;
import android.text.TextUtils;

import app.ads.loader.BaseBidRequest;
import app.request.RequestListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.info.DeviceInfo;

/**
 * Ad request with two modes chosen by the constructor.
 * Mode 0: requests bids from the ad exchange endpoint.
 * Mode 1: posts placement data to the DA endpoint.
 */
public final class BidAdRequest extends BaseBidRequest {
    /**
     * Fixed at construction: 0 from the bid-item constructor and 1 from the placement-list
     * constructor. No switch below has a branch for any other value, so those methods would fall
     * through to null.
     */
    public final int mode;

    public Object objA; // mode 0: placement id / mode 1: Context
    public String strA; // mode 0: bid id / mode 1: app id
    public String strB; // mode 0: request id / mode 1: app key
    public Object objB; // mode 0: impression id / mode 1: placement JSON strings
    public int globalValA; // mode 0: t_g_id / mode 1: placement count
    public int globalValB; // mode 0: gro_id / mode 1: tcp_tk_da_type

    /**
     * Mode 1 requests are always priority; mode 0 requests never are.
     */
    @Override public boolean isPriorityRequest() { return mode == 1; }
    @Override public int getRequestType() { return 1; }
    @Override public void onFail(AdError2 error) {}
    @Override public void onError(AdError2 error) {}

    /**
     * Copies the bid item into the shared slots. strA then feeds bid_id, strB feeds request_id,
     * objA feeds pl_id and the session lookup, and the item's width and height are sent as t_g_id
     * and gro_id.
     */
    public BidAdRequest(BidItem item) {
        mode = 0;
        strA = item.landingUrl;
        strB = item.iconUrl;
        objA = item.title;
        globalValA = item.width;
        globalValB = item.height;
        objB = item.impressionId;
    }

    /**
     * Reads the app id and key from the session once, here, so later session changes don't reach
     * this request. placements must be non-null because its size is taken here; that count is what
     * load reports on the short path and what getSetting returns.
     */
    public BidAdRequest(Context context, int groupId, List<String> placements) {
        mode = 1;
        objA = context;
        strA = SessionManager.getInstance().getAppId();
        strB = SessionManager.getInstance().getAppKey();
        objB = placements;
        globalValA = placements.size();
        globalValB = groupId;
    }

    @Override
    public void load(int timeout, RequestListener callback) {
        switch (mode) {
            case 0: {
                // Mode 0 always goes to the network.
                super.load(timeout, callback);
                break;
            }
            case 1: {
                // With no DA URL the network call is skipped and success is reported with the
                // placement count instead of response data. For example, 3 placements gives
                // onSuccess(timeout, 3).
                if (TextUtils.isEmpty(getPlacementId())) {
                    if (callback != null) callback.onSuccess(timeout, globalValA);
                    return;
                }
                super.load(timeout, callback);
                break;
            }
        }
    }

    @Override
    public void notifySuccess(int type, Object data) {
        // Casts the listener stored by the base class; when it is null, every outcome below is
        // dropped without notice.
        RequestListener callback = (RequestListener) this.callback;
        switch (mode) {
            case 0: {
                // A missing reply, a reply that isn't a JSON object, and one whose data field is
                // absent or empty all end as error 4001 with the same message. Only the last two
                // put the raw reply text into the error.
                if (data == null) {
                    AdError2 error = AdUtils.createAdError("4001", "", "");
                    if (callback != null) callback.onError(type, "Return Empty Ad.", error);
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(data.toString());
                    String field = obj.optString("data");
                    if (TextUtils.isEmpty(field)) {
                        AdError2 error = AdUtils.createAdError("4001", "", data.toString());
                        if (callback != null) callback.onError(type, "Return Empty Ad.", error);
                        return;
                    }
                } catch (Throwable throwable) {
                    AdError2 error = AdUtils.createAdError("4001", "", data.toString());
                    if (callback != null) callback.onError(type, "Return Empty Ad.", error);
                    return;
                }
                // The listener gets the raw reply, not the parsed object; the parse above serves
                // only as a check.
                if (callback != null) callback.onSuccess(type, data);
                break;
            }
            case 1: {
                // Mode 1 passes any reply through, null included.
                if (callback != null) callback.onSuccess(type, data);
                break;
            }
        }
    }

    @Override
    public String getPlacementId() {
        switch (mode) {
            case 0: {
                // When the app config has an adx section, its main and CN addresses are passed to
                // pickUrl together with built-in defaults. Without that section, only the defaults
                // are offered.
                UrlSelector.ensureInitialized();
                AdConfig appConfig = AdConfigManager.getInstance(SessionManager.getInstance().context).loadConfig(SessionManager.getInstance().getAppId());
                AdxConfig adx = appConfig != null ? appConfig.adxConfig : null;
                if (adx != null) {
                    return UrlSelector.pickUrl(adx.adxUrl, "https://adx.anythinktech.com/request",
                            adx.cnAdxUrl, "https://cn-adx.anythinktech.com/request");
                }
                return UrlSelector.pickUrl("https://adx.anythinktech.com/request",
                        "https://cn-adx.anythinktech.com/request");
            }
            case 1: {
                // Works like mode 0 but for the DA address, which is read from the app config
                // itself rather than from its adx section.
                UrlSelector.ensureInitialized();
                AdConfig config = AdConfigManager.getInstance(SessionManager.getInstance().context).loadConfig(SessionManager.getInstance().getAppId());
                if (config != null) {
                    return UrlSelector.pickUrl(config.daUrl, "https://da.anythinktech.com/v1/open/da",
                            config.cnDaUrl, "https://cn-da.anythinktech.com/v1/open/da");
                }
                return UrlSelector.pickUrl("https://da.anythinktech.com/v1/open/da",
                        "https://cn-da.anythinktech.com/v1/open/da");
            }
        }
        return null;
    }

    @Override
    public Map getHeaders() {
        switch (mode) {
            case 0: {
                // Both modes send the same gzip JSON headers, in a new map built on each call.
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Encoding", "gzip");
                headers.put("Content-Type", "application/json;charset=utf-8");
                return headers;
            }
            case 1: {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Encoding", "gzip");
                headers.put("Content-Type", "application/json;charset=utf-8");
                return headers;
            }
        }
        return null;
    }

    @Override
    public byte[] getBody() {
        switch (mode) {
            case 0:
            case 1: {
                // Both modes gzip the body, as their Content-Encoding header says.
                return compressGzip(buildRequestBody());
            }
        }
        return null;
    }

    @Override
    public String buildRequestBody() {
        switch (mode) {
            case 0: {
                // In the mode 0 body, p and p2 carry the Encoder output of the two parameter
                // objects, next to the plain request id and bid id.
                HashMap<String, Object> map = new HashMap<>();
                String base = Encoder.encode(this.getBaseParams().toString());
                String extra = Encoder.encode(this.getExtraParams().toString());
                map.put("p", base);
                map.put("p2", extra);
                map.put("request_id", strB);
                map.put("bid_id", strA);
                JSONObject json = new JSONObject(map);
                return json.toString();
            }
            case 1: {
                // The mode 1 body comes from the base class.
                return super.buildRequestBody();
            }
        }
        return null;
    }

    @Override
    public JSONObject getBaseParams() {
        switch (mode) {
            case 0: {
                // Device fields come first, then the app, placement and session ids. Any exception
                // stops the filling, but the object built so far is still returned.
                JSONObject json = DeviceInfo.buildDeviceInfo();
                try {
                    json.put("app_id", SessionManager.getInstance().getAppId());
                    json.put("pl_id", (String) objA);
                    String sessionId = SessionManager.getInstance().getPlacementSessionId((String) objA);
                    json.put("session_id", sessionId);
                    json.put("t_g_id", globalValA);
                    json.put("gro_id", globalValB);
                    String excSys = SessionManager.getInstance().getExcSys();
                    if (!TextUtils.isEmpty(excSys)) {
                        json.put("sy_id", excSys);
                    }
                    // When the session has no backup id, the up id is stored as the backup, so
                    // later requests read that same value back as bk_id.
                    String excBackup = SessionManager.getInstance().getExcBackup();
                    if (!TextUtils.isEmpty(excBackup)) {
                        json.put("bk_id", excBackup);
                    } else {
                        SessionManager.getInstance().setExcBackup(SessionManager.getInstance().getUpId());
                        json.put("bk_id", SessionManager.getInstance().getUpId());
                    }
                    // Density is added only once the session has a device-info initializer.
                    if (SessionManager.getInstance().getDeviceInfoInitializer() != null) {
                        String density = ads.util.DeviceInfo.getDensity(SessionManager.getInstance().context);
                        json.put("deny", density);
                    }
                } catch (Exception e) {}
                return json;
            }
            case 1: {
                JSONObject json = DeviceInfo.buildDeviceInfo();
                try {
                    // Sends the app id captured at construction and the cached network version
                    // JSON under nw_ver.
                    json.put("app_id", strA);
                    JSONObject cache = ads.util.DeviceInfo.getCacheJson();
                    json.put("nw_ver", cache);
                    // Appends custom configurations if provided in the session extras
                    Map extras = SessionManager.getInstance().extras;
                    // Each non-null extra is added to custom as a string and null values are
                    // skipped. An empty map, or a failure while copying it, leaves custom out
                    // without stopping the rest of the method.
                    if (extras != null) {
                        try {
                            if (extras.size() > 0) {
                                JSONObject customObj = new JSONObject();
                                Set<String> keys = extras.keySet();
                                for (String key : keys) {
                                    Object value = extras.get(key);
                                    if (value != null) {
                                        customObj.put(key, value.toString());
                                    }
                                }
                                json.put("custom", customObj);
                            }
                        } catch (Throwable t) {}
                    }
                    // Parses each non-empty placement string into a JSON object under data. If one
                    // string fails to parse, the outer catch skips the data key entirely.
                    JSONArray arr = new JSONArray();
                    if (objB != null && ((List) objB).size() > 0) {
                        for (String s : (List<String>) objB) {
                            if (!TextUtils.isEmpty(s)) {
                                arr.put(new JSONObject(s));
                            }
                        }
                    }
                    json.put("data", arr);
                } catch (Exception e) {}
                return json;
            }
        }
        return null;
    }

    @Override
    public JSONObject getExtraParams() {
        switch (mode) {
            case 0: {
                // Sends the identity fields, plus boot uptime as btts, but only when the session
                // has a device-info initializer.
                JSONObject json = DeviceInfo.buildIdentityInfo();
                try {
                    if (SessionManager.getInstance().getDeviceInfoInitializer() != null) {
                        String btts = ads.util.DeviceInfo.getUptime();
                        json.put("btts", btts);
                    }
                } catch (JSONException e) {}
                return json;
            }
            case 1: {
                JSONObject json = DeviceInfo.buildIdentityInfo();
                try {
                    // Sends the group id from the constructor as tcp_tk_da_type.
                    json.put("tcp_tk_da_type", globalValB);
                } catch (Exception e) {}
                return json;
            }
        }
        return null;
    }

    @Override
    public String getSecret() {
        // Only mode 1 has a secret: the app key read at construction.
        switch (mode) {
            case 0:
                return null;
            case 1:
                return strB;
        }
        return null;
    }

    @Override
    public Object getSetting(String key) {
        // Mode 0 returns the key it was given. Mode 1 ignores the key and returns the placement
        // count, for example 3 for three placements.
        return (mode == 0) ? key : globalValA;
    }
}

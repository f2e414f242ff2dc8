/*
 * Turns the config's JSON text into an AdConfig in parse, reading each field with its own default
 * when the key is missing; fromJson is the same call. Nested objects become maps through
 * toStringMap and toMap, the ADX part goes to AdxConfig.fromJson, and the refresh policy is built
 * only when its key is present. Defaults from the JSON readers apply only when the text parses: an
 * empty text, or text that is not a JSON object, yields the plain Java field defaults, so for
 * example ttlMillis is 0 and enabled is false there but 3,600,000 and true for an object that
 * lacks those keys.
 */
package ads.config2;

import ad.bidding2.AdxConfig;

import android.text.TextUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The app-wide mediation config from the config server (StrategyCallback) or its stored copy: request timeouts, session
 * and report settings, data upload levels, tracking and socket hosts, adapter settings. Keys of the JSON are the field
 * names.
 */
public class AdConfig {

    public static final int DEFAULT_LOAD_WAY = 1;

    /**
     * Holds the source text only once it parsed as an object; it stays null for empty or malformed
     * text.
     */
    public String configJson;
    public long timestamp;
    public long loadTime;
    public long ttlMillis;
    public long timeoutMillis;
    /** Splash ad load timeout in ms; 0 means the 5 s default. */
    public long timeout;
    public int delayEnabled;
    public long delayMillis;
    public boolean disabled;
    public int useCustomLevel;
    public int reportLevel;
    public int customLevel;
    public int reportFlag;
    public int batchSize;
    public long sessionTimeout;
    public long altSessionTimeout;
    public String abtestId;
    public String url;
    public String cnUrl;
    public String key;
    public String socketHost;
    public int socketPort;
    public String overseasSocketHost;
    public int overseasSocketPort;
    public int euInfo;
    public String excSys;
    public String adapterConfig;
    public int ccpaStatus;
    public int coppaStatus;
    public int switchIdGt;
    public int idGt;
    public boolean strictConsent;
    public boolean enabled;
    public int status;
    public int adType;
    public String sessionTag;
    public String json;
    public String extraJson;
    public int policy;
    public long policyTime;
    public int bidType;
    public long bidTimeMillis;
    public String bidData;
    public long requestTimeoutMillis;
    public long maxCacheBytes;
    public long refreshIntervalMillis;
    public int sampleRate;
    public String packageFilter;
    public String blockList;
    public String blockedFirmIdsJson;
    public String trackUrl;
    public String cnTrackUrl;
    public String daUrl;
    public String cnDaUrl;
    public int reportBatchSize;
    public long reportInterval;
    public RefreshPolicy refreshPolicy;
    public AdxConfig adxConfig;
    public Map<String, String> blockedEvents;
    public Map<String, String> limitedEvents;
    public Map<String, String> typeRules;
    /**
     * Start as empty maps, and parse replaces them with toMap results, which are never null, so
     * these two maps are never null, unlike blockedEvents, limitedEvents and typeRules.
     */
    public Map<String, Object> monitorMap = new HashMap<>();
    public Map<String, Object> extraParams = new HashMap<>();

    /**
     * Reads a config from its JSON text; fields the text lacks keep their defaults.
     */
    public static AdConfig parse(String json) {
        AdConfig config = new AdConfig();
        // Empty or null text returns the untouched defaults without logging anything.
        if (TextUtils.isEmpty(json)) {
            return config;
        }
        try {
            // Text that is not a JSON object throws here, before any field is set, so the catch
            // returns the defaults.
            JSONObject o = new JSONObject(json);
            config.configJson = json;
            // A missing loadTime becomes the moment of parsing, so a config without one looks
            // freshly loaded.
            config.loadTime = o.optLong("loadTime", System.currentTimeMillis());
            // A missing ttlMillis defaults to 3,600,000 ms, one hour.
            config.ttlMillis = o.optLong("ttlMillis", 3600000L);
            config.timeoutMillis = o.optLong("timeoutMillis", 0L);
            config.timeout = o.optLong("timeout", 0L);
            config.delayEnabled = o.optInt("delayEnabled", 0);
            config.delayMillis = o.optLong("delayMillis", 0L);
            config.disabled = o.optBoolean("disabled", false);
            config.useCustomLevel = o.optInt("useCustomLevel", 0);
            config.reportLevel = o.optInt("reportLevel", 0);
            config.customLevel = o.optInt("customLevel", 0);
            config.reportFlag = o.optInt("reportFlag", 0);
            config.batchSize = o.optInt("batchSize", 1);
            // Both session timeouts default to 30,000 ms, 30 seconds.
            config.sessionTimeout = o.optLong("sessionTimeout", 30000L);
            config.altSessionTimeout = o.optLong("altSessionTimeout", 30000L);
            config.abtestId = o.optString("abtestId", "");
            config.url = o.optString("url", "");
            config.cnUrl = o.optString("cnUrl", "");
            config.key = o.optString("key", "");
            config.socketHost = o.optString("socketHost", "");
            config.socketPort = o.optInt("socketPort", 0);
            config.overseasSocketHost = o.optString("overseasSocketHost", "");
            config.overseasSocketPort = o.optInt("overseasSocketPort", 0);
            config.euInfo = o.optInt("euInfo", 0);
            config.excSys = o.optString("excSys", "");
            config.adapterConfig = o.optString("adapterConfig", "");
            config.ccpaStatus = o.optInt("ccpaStatus", 0);
            config.coppaStatus = o.optInt("coppaStatus", 0);
            config.switchIdGt = o.optInt("switchIdGt", 0);
            config.idGt = o.optInt("idGt", 0);
            config.strictConsent = o.optBoolean("strictConsent", false);
            // These defaults assume an active config when the keys are absent: enabled true and
            // status, adType, policy and bidType all 1.
            config.enabled = o.optBoolean("enabled", true);
            config.status = o.optInt("status", 1);
            config.adType = o.optInt("adType", 1);
            config.sessionTag = o.optString("sessionTag", "");
            config.json = o.optString("json", "");
            config.extraJson = o.optString("extraJson", "");
            config.policy = o.optInt("policy", 1);
            config.policyTime = o.optLong("policyTime", 0L);
            config.bidType = o.optInt("bidType", 1);
            config.bidTimeMillis = o.optLong("bidTimeMillis", 0L);
            config.bidData = o.optString("bidData", "");
            config.requestTimeoutMillis = o.optLong("requestTimeoutMillis", 30000L);
            // 51,200 bytes is 50 × 1024.
            config.maxCacheBytes = o.optLong("maxCacheBytes", 51200L);
            config.refreshIntervalMillis = o.optLong("refreshIntervalMillis", 30000L);
            config.sampleRate = o.optInt("sampleRate", 0);
            config.packageFilter = o.optString("packageFilter", "");
            config.blockList = o.optString("blockList", "");
            config.blockedFirmIdsJson = o.optString("blockedFirmIdsJson", "");
            config.trackUrl = o.optString("trackUrl", "");
            config.cnTrackUrl = o.optString("cnTrackUrl", "");
            config.daUrl = o.optString("daUrl", "");
            config.cnDaUrl = o.optString("cnDaUrl", "");
            config.reportBatchSize = o.optInt("reportBatchSize", 1);
            config.reportInterval = o.optLong("reportInterval", 0L);
            // Without this key refreshPolicy stays null; a present but non-numeric value reads as
            // 0 through optLong.
            if (o.has("refreshIntervalPolicyMillis")) {
                config.refreshPolicy = new RefreshPolicy(o.optLong("refreshIntervalPolicyMillis"));
            }
            // Null when adxConfig is missing or not an object, because optJSONObject gives null
            // and fromJson returns null for it.
            config.adxConfig = AdxConfig.fromJson(o.optJSONObject("adxConfig"));
            // These maps are null when their key is missing or not an object, so readers must
            // check before use.
            config.blockedEvents = toStringMap(o.optJSONObject("blockedEvents"));
            config.limitedEvents = toStringMap(o.optJSONObject("limitedEvents"));
            config.typeRules = toStringMap(o.optJSONObject("typeRules"));
            config.monitorMap = toMap(o.optJSONObject("monitorMap"));
            config.extraParams = toMap(o.optJSONObject("extraParams"));
        } catch (Exception e) {
            // Only the stack trace is printed; the config is returned with whatever was set before
            // the failure.
            e.printStackTrace();
        }
        return config;
    }

    public static AdConfig fromJson(String json) {
        return parse(json);
    }

    private static Map<String, String> toStringMap(JSONObject o) {
        if (o == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        Iterator<String> keys = o.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            // Every value is read as a string, so numbers and booleans arrive in text form.
            map.put(k, o.optString(k));
        }
        return map;
    }

    static Map<String, Object> toMap(JSONObject o) {
        Map<String, Object> map = new HashMap<>();
        if (o == null) {
            return map;
        }
        Iterator<String> keys = o.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            // Values are kept as org.json returns them, so a nested object or array stays a
            // JSONObject or JSONArray rather than a Java map or list.
            map.put(k, o.opt(k));
        }
        return map;
    }
}

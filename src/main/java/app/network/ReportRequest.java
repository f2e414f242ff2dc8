/*
 * Builds a signed, gzip-compressed JSON report and posts it to a tracking endpoint chosen from the
 * ad config. The constructor captures the app id and key from the session. getBody assembles the
 * body from device params plus the supplied data, and the app key both prefixes the signed string
 * and is returned as the secret. A failure other than code 9990 is retried once after five
 * seconds. A second failure, or a 9990, goes to ReportSender with the tracking and unit info.
 */
package app.network;

import ad.adx.cache.ReportSender;
import ad.bidding.AdError2;
import ad.bidding.UrlSelector;
import ad.bidding2.BidUnit;
import ads.config.ComponentResolver;
import ads.config2.AdConfig;
import ads.config2.AdConfigManager;
import ads.config2.AdSettingResult;
import ads.loader.SessionManager;
import ads.task.TaskExecutor;
import ads.util.Encoder;
import ads.util.HashUtil;
import android.content.Context;
import app.ads.loader.BaseBidRequest;
import app.request.RequestListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;
import sdk.info.DeviceInfo;

public final class ReportRequest extends BaseBidRequest {
    public String appId;
    public BidUnit trackingInfo;
    public AdSettingResult unitInfo;
    public String data;
    /**
     * Makes onFail schedule only one retry per request.
     */
    public boolean retryScheduled = false;
    public int sourceType;
    public String sdkKey;

    @Override
    public Object getSetting(String str) {
        // Returns the input trimmed; a null argument throws.
        return str.trim();
    }

    @Override
    public String getPlacementId() {
        // Returns the endpoint URL. resolveUrl picks among the config's trackUrl and cnTrackUrl
        // and fixed fallbacks, and without a config only the fixed pair is considered.
        UrlSelector.init();
        AdConfig config = ComponentResolver.resolve(AdConfigManager.getInstance(SessionManager.getInstance().context));
        // Prefer the configured endpoints when a config is available
        return config != null
                ? UrlSelector.resolveUrl(config.trackUrl, "https://tk.anythinktech.com/ss/rrd", config.cnTrackUrl,
                "https://cn-tk.anythinktech.com/ss/rrd")
                : UrlSelector.resolveDefaultUrl("https://tk.anythinktech.com/ss/rrd", "https://cn-tk.anythinktech.com/ss/rrd");
    }

    public ReportRequest(Context context, int sourceType, String data, BidUnit trackingInfo, AdSettingResult unitInfo) {
        this.appId = SessionManager.getInstance().getAppId();
        this.sdkKey = SessionManager.getInstance().getAppKey();
        this.sourceType = sourceType;
        this.trackingInfo = trackingInfo;
        this.unitInfo = unitInfo;
        this.data = data;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // Declares the gzip encoding that getBody applies.
        headers.put("Content-Encoding", "gzip");
        headers.put("Content-Type", "application/json;charset=utf-8");
        return headers;
    }

    @Override
    public byte[] getBody() {
        return compressGzip(buildRequestBody());
    }

    @Override
    public JSONObject getBaseParams() {
        JSONObject deviceInfo = DeviceInfo.buildDeviceInfo();
        JSONObject identityInfo = DeviceInfo.buildIdentityInfo();

        Map<String, Object> userMap;
        try {
            // app_id is written first, so a same-named identity key copied in below overwrites it,
            // as JSONObject.put replaces existing keys.
            deviceInfo.put("app_id", this.appId);
            Iterator<String> keys = identityInfo.keys();
            while (keys.hasNext()) {
                String nextKey = keys.next();
                deviceInfo.put(nextKey, identityInfo.opt(nextKey));
            }
            userMap = SessionManager.getInstance().extras;
        } catch (JSONException e) {
            return deviceInfo;
        }
        try {
            // Session extras with non-null values are added as strings under custom. Any failure
            // here is swallowed, and custom is then left out, because it is attached only after
            // the loop completes.
            if (userMap != null && userMap.size() > 0) {
                JSONObject app = new JSONObject();
                Set<String> userKeySets = userMap.keySet();
                for (String key : userKeySets) {
                    Object obj = userMap.get(key);
                    if (obj != null) {
                        app.put(key, obj.toString());
                    }
                }
                deviceInfo.put("custom", app);
            }
        } catch (Throwable th) {
        }
        return deviceInfo;
    }

    @Override
    public String buildRequestBody() {
        JSONObject body = new JSONObject();
        // The common block is encoded once and reused, so the signed string and the body carry the
        // same value.
        String encodedCommon = Encoder.encode(getBaseParams().toString());
        // Example: sdkKey "k" and sourceType 2 give
        // "kapi_ver=1.0&common=<encoded>&data=<data>&ss_a=2", which is then hashed into sign.
        String stringBuilder = this.sdkKey + "api_ver=1.0&common=" + encodedCommon + "&data=" + this.data + "&ss_a=" + this.sourceType;
        String sign = HashUtil.hash(stringBuilder);

        try {
            body.put("common", encodedCommon);
            body.put("ss_a", this.sourceType);
            body.put("data", this.data);
            body.put("api_ver", "1.0");
            body.put("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return body.toString();
    }

    @Override
    public String getSecret() {
        return this.sdkKey;
    }

    @Override
    public int getRequestType() {
        return 1;
    }

    @Override
    public void onFail(AdError2 error) {
        try {
            String code = (String) error.code;
            // Code 9990 skips the retry and is reported at once.
            if (!"9990".equals(code)) {
                if (this.retryScheduled) {
                    String name = (String) error.name;
                    String message = (String) error.message;
                    ReportSender.reportTaskResult(this.trackingInfo, this.unitInfo, name, message);
                    return;
                }
                // Retry once after a delay before reporting the failure
                this.retryScheduled = true;
                TaskExecutor.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reuses the callback held by the base request, so the retry reports to
                        // the same listener.
                        load(0, (RequestListener) callback);
                    }
                }, 5000L);
            } else {
                String name = (String) error.name;
                String message = (String) error.message;
                ReportSender.reportTaskResult(this.trackingInfo, this.unitInfo, name, message);
            }
        } catch (Throwable th2) {
        }
    }

    @Override
    public void onError(AdError2 error) {
    }
}

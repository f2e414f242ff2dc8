/*
 * Sends a batch of offer reports to the tk endpoint as a signed, gzipped JSON body.
 * buildRequestBody encodes the merged device, identity and session-extra fields as common and the
 * offers as data, then hashes them together with the app key into sign. On onError the same
 * request is rebuilt with every offer marked ofl=1 and stored through RequestLogger with its URL
 * and headers; onFail reports the error with the offer count.
 */
package app.request;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ad.adx.cache.ReportSender;
import ad.bidding.AdError2;
import ad.bidding.RequestLogger;
import ad.bidding.UrlSelector;
import ad.bidding2.BidRequestReport;
import ads.config.ComponentResolver;
import ads.config2.AdConfig;
import ads.config2.AdConfigManager;
import ads.loader.SessionManager;
import ads.util.Encoder;
import ads.util.HashUtil;
import app.ads.loader.BaseBidRequest;
import sdk.info.DeviceInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TkRequest extends BaseBidRequest {
    public int tkDaType;
    /**
     * Set only during the rebuild in onError; while it is true, buildRequestBody adds ofl=1 to
     * every offer.
     */
    public boolean offlineFlag=false;

    public List<BidRequestReport> offers;
    public String appId;

    public String signKey;

    public TkRequest(Context context, int tkDaType, List<BidRequestReport> offers) {
        this.tkDaType = tkDaType;
        // The app id and signing key are read from SessionManager once, at construction.
        appId = SessionManager.getInstance().getAppId();
        signKey = SessionManager.getInstance().getAppKey();
        this.offers = offers;
    }

    @Override
    public final int getRequestType() {
        return 1;
    }

    @Override
    public final String getPlacementId() {
        UrlSelector.init();
        AdConfigManager adConfigManager = AdConfigManager.getInstance(SessionManager.getInstance().context);
        AdConfig adConfig = ComponentResolver.resolve(adConfigManager);
        // When an AdConfig resolves, its url and cnUrl are passed as overrides for the two fixed
        // tk endpoints; otherwise only the fixed pair is used.
        if(adConfig!=null){
            return UrlSelector.selectUrlWithOverride(adConfig.url, "https://tk.adserver.example/v1/open/tk",adConfig.cnUrl,"https://cn-tk.adserver.example/v1/open/tk");
        }else{
            return UrlSelector.selectUrl("https://tk.adserver.example/v1/open/tk","https://cn-tk.adserver.example/v1/open/tk");
        }
    }

    @Override
    public final boolean isPriorityRequest() {
        return true;
    }

    @Override
    public final String getSecret() {
        return signKey;
    }

    @Override
    public final Object getSetting(String response) {
        // The trimmed response is returned as is, without parsing.
        response = response.trim();
        "data:".concat(String.valueOf(response));
        return response;
    }

    @Override
    public final void onError(AdError2 error) {
        JSONObject jsonObject = new JSONObject();
        // The headers are stored as one JSON object text, e.g.
        // {"Content-Encoding":"gzip","Content-Type":...}.
        Map<String, String> headers = getHeaders();
        try {
            for (String key : headers.keySet()) {
                jsonObject.put(key, headers.get(key));
            }
        }catch (Exception e) {
        }
        String headerString = jsonObject.toString();
        // Rebuild the body with the offline marker so the stored request can be resent later
        offlineFlag = true;
        String requestBody = buildRequestBody();
        // Reset at once so that a later normal send does not carry ofl.
        offlineFlag = false;
        String url = getPlacementId();
        // Stored with type 1, the endpoint resolved now, the header text and the uncompressed
        // offline body.
        RequestLogger.getInstance().saveRequest(1, url, headerString, requestBody);
    }

    @Override
    public final void onFail(AdError2 adError) {
        // A null offer list is reported as one offer, and an empty list as zero.
        int offerSize = offers != null ? offers.size() : 1;
        ReportSender.reportSevenFields("tk", (String) adError.errorCode, (String) adError.errorMessage, getPlacementId(),
                null, String.valueOf(offerSize), "0");
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // Content-Encoding gzip describes the request body, which getBody always compresses.
        headers.put("Content-Encoding", "gzip");
        headers.put("Content-Type","application/json;charset=utf-8");
        return headers;
    }

    @Override
    public final byte[] getBody() {
        return compressGzip(buildRequestBody());
    }

    @Override
    public final JSONObject getBaseParams() {
        JSONObject deviceInfo = DeviceInfo.buildDeviceInfo();
        JSONObject countryInfo = DeviceInfo.buildIdentityInfo();
        try {
            deviceInfo.put("app_id", appId);
            deviceInfo.put("tcp_tk_da_type", tkDaType);
            // Identity keys are written after the device keys, so a key present in both ends up
            // with the identity value.
            Iterator<String> keys = countryInfo.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                deviceInfo.put(key, countryInfo.opt(key));
            }

            Map<String, Object> extras = SessionManager.getInstance().extras;
            try {
                // custom is added only for a non-empty extras map; null values are skipped, others
                // are stringified, and any Throwable keeps the fields added so far.
                if (extras != null && extras.size() > 0) {
                    JSONObject extrasJson = new JSONObject();
                    for (String k : extras.keySet()) {
                        Object o = extras.get(k);
                        if (o != null) {
                            extrasJson.put(k, o.toString());
                        }
                    }
                    deviceInfo.put("custom", extrasJson);
                }
            } catch (Throwable t) {

            }

        } catch (JSONException e) {
        }
        return deviceInfo;
    }
    @Override
    public final String buildRequestBody() {
        JSONObject json = new JSONObject();
        // common and data both pass through Encoder before signing, so the signature covers the
        // encoded text.
        String commonEncode = Encoder.encode(getBaseParams().toString());
        JSONArray offerJsonArray =new JSONArray();
        if (offers != null) {
            for (BidRequestReport offer : offers) {
                JSONObject jsonObject = offer.toJson();
                if (offlineFlag) {
                    try {
                        jsonObject.put("ofl", 1);
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                offerJsonArray.put(jsonObject);
            }
        }
        String dataEncode = Encoder.encode(offerJsonArray.toString());
        String apiVersion = "1.0";
        // The signed text is the key followed by the fields in a fixed order, e.g. key k, common C
        // and data D give kapi_ver=1.0&common=C&data=D; a null signKey is appended as the text
        // null.
        StringBuilder beforeHashStr = new StringBuilder()
                .append(signKey)
                .append("api_ver=")
                .append(apiVersion)
                .append("&common=")
                .append(commonEncode)
                .append("&data=")
                .append(dataEncode);
        String signString = HashUtil.hash(beforeHashStr.toString());
        try {
            // A failure here still returns json with whatever fields were put before it.
            json.put("common", commonEncode);
            json.put("data", dataEncode);
            json.put("api_ver", apiVersion);
            json.put("sign", signString);

        }catch (Exception e) {
            e.printStackTrace();
        }

        return json.toString();
    }
}

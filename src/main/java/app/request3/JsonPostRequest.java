/*
 * Builds a gzip-compressed JSON POST request for the ad loader. getPlacementId does two jobs: it
 * merges params into a JSON body parsed from bodyTemplate, and it resolves the endpoint URL,
 * caching both in fields. getBody and onError read those fields, so getPlacementId must run first;
 * getBody throws a NullPointerException while body is still null. On error, the headers and body
 * are logged through RequestLogger, and a report is sent with the cached URL.
 */
package app.request3;

import android.text.TextUtils;

import ads.config.ComponentResolver;
import ads.config2.AdConfig;

import ads.core.OfferTracker;


import java.util.HashMap;
import java.util.Map;

import ad.bidding.AdError2;
import ad.bidding.UrlSelector;

import ad.adx.cache.ReportSender;

import ad.bidding.RequestLogger;

import ad.bidding2.AdRequestInfo;
import ad.bidding2.AdxConfig;
import ad.bidding2.BidItemBase;

import ads.config2.AdConfigManager;

import ads.loader.SessionManager;

import app.ads.loader.BaseBidRequest;

import ads.util.DeviceInfo;

import org.json.JSONObject;

public final class JsonPostRequest extends BaseBidRequest {

    public int adType;
    public AdRequestInfo adConfig;
    public String bodyTemplate;
    public Map<String, Object> params;
    public JSONObject body;
    public String resolvedUrl;

    public JsonPostRequest(int adType, AdRequestInfo adConfig, String bodyTemplate, Map<String, Object> params) {
        this.adType = adType;
        this.adConfig = adConfig;
        this.params = params;
        this.bodyTemplate = bodyTemplate;
    }

    @Override
    public void onError(AdError2 adError) {
        JSONObject headerJson = new JSONObject();
        Map<String, String> map = getHeaders();
        // Headers are copied into a JSONObject so they can be logged as text. The cast matches the
        // HashMap that getHeaders returns, and any failure is swallowed, leaving whatever was
        // copied so far.
        try {
            HashMap<String, String> headerMap = (HashMap<String, String>) map;
            for (String key : headerMap.keySet()) {
                headerJson.put(key, headerMap.get(key));
            }
        } catch (Exception e) {
        }
        String headersText = headerJson.toString();
        // body stays null until getPlacementId has parsed a template; in that case an empty string
        // is logged.
        String bodyText = body != null ? body.toString() : "";
        RequestLogger.getInstance().saveRequest(1, getPlacementId(), headersText, bodyText);
        // resolvedUrl is null here if getPlacementId never ran.
        ReportSender.reportSevenFields("tk", adError.errorCode, adError.errorMessage, resolvedUrl, "", "1", "");
    }

    @Override
    public void onFail(AdError2 adError) {

    }

    @Override
    public String getPlacementId() {
        try {
            // body is replaced only when bodyTemplate is non-empty; otherwise it keeps its
            // previous value.
            if (!TextUtils.isEmpty(bodyTemplate)) {
                body = new JSONObject(bodyTemplate);
                // Params are put after parsing, so a key present in both takes the params value: a
                // template of {"a":1} with params a to 2 gives {"a":2}.
                for (Map.Entry<String, Object> stringObjectEntry : params.entrySet()) {
                    body.put(stringObjectEntry.getKey(), stringObjectEntry.getValue());
                }
            }
        } catch (Exception e) {
            // A parse error or null params is only printed; body may then be unset or only partly
            // merged, and the URL resolution below still runs.
            e.printStackTrace();
        }

        String adxUri;
        UrlSelector.ensureInitialized();
        AdConfig appConfig = ComponentResolver.resolve(AdConfigManager.getInstance(SessionManager.getInstance().context));
        AdxConfig sourceCfg = appConfig != null ? appConfig.adxConfig : null;
        // The config's endpoint and region go to UrlSelector together with the two built-in
        // endpoints; without a config, only the two built-in endpoints are offered.
        if (sourceCfg != null) {
            adxUri = UrlSelector.pickEndpoint(sourceCfg.endpoint, "https://adxtk.anythinktech.com/v1", sourceCfg.region,
                    "https://cn-adxtk.anythinktech.com/v1");
        } else {
            adxUri = UrlSelector.pickDefaultEndpoint("https://adxtk.anythinktech.com/v1", "https://cn-adxtk.anythinktech.com/v1");
        }
        // Cached so that onError reports the URL this request resolved.
        resolvedUrl = adxUri;
        return adxUri;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> map = new HashMap<>();
        // Declared because getBody compresses the JSON with compressGzip.
        map.put("Content-Encoding", "gzip");
        map.put("Content-Type", "application/json;charset=utf-8");
        AdRequestInfo adLoadConfig = adConfig;
        if (adLoadConfig != null) {
            BidItemBase nextAd = adLoadConfig.nextAd;
            // User-Agent is added only when an ad config with a next ad exists, OfferTracker
            // accepts that ad for this adType, and the device user agent is non-empty.
            if (nextAd != null && OfferTracker.isReportable(adType,nextAd)) {
                String userAgent = DeviceInfo.getUserAgent();
                if (!TextUtils.isEmpty(userAgent)) {
                    map.put("User-Agent", userAgent);
                }
            }
        }
        return map;
    }

    @Override
    public String getSecret() {
        return null;
    }

    @Override
    public byte[] getBody() {
        return BaseBidRequest.compressGzip(body.toString());
    }

    @Override
    public int getRequestType() {
        return 1;
    }

    @Override
    public Object getSetting(String key) {
        return null;
    }
}

/*
 * Turns a tracker's URL template into a POST. The constructor picks a template by event type,
 * fills it, and splits the result into a base address and a JSON object holding its query
 * parameters plus the request id. getBody adds a fresh timestamp and gzips that object, and
 * getPlacementId returns the base address. On failure, onFail logs the request with its headers
 * and parameters and reports the error.
 */
package app.request3;

import android.net.Uri;


import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import ad.bidding.AdError2;
import ad.bidding.RequestLogger;

import ad.adx.cache.ReportSender;

import ad.bidding2.ImpressionTracker;

import app.ads.loader.BaseBidRequest;

import org.json.JSONObject;

/**
 * Tracking request that posts the query parameters of a tracking URL as a JSON body.
 */
public final class TrackingRequest extends BaseBidRequest {

    public String url;
    public JSONObject params;

    /**
     * Constructs a tracking ping.
     *
     * @param type    Tracking event type, selects the URL template (1 to 9).
     * @param tracker Tracker item with the URL templates.
     * @param reqId   Request ID to populate.
     */
    public TrackingRequest(int type, ImpressionTracker tracker, String reqId) {
        try {
            String raw = "";
            // Types outside 1 to 9 match no case and leave raw empty.
            switch (type) {
                case 1:
                    raw = tracker.shareUrl;
                    break;
                case 2:
                    raw = tracker.downloadUrl;
                    break;
                case 3:
                    raw = tracker.errorUrl;
                    break;
                case 4:
                    raw = tracker.fallbackPageUrl;
                    break;
                case 5:
                    raw = tracker.pauseUrl;
                    break;
                case 6:
                    raw = tracker.landingUrl;
                    break;
                case 7:
                    raw = tracker.resumeUrl;
                    break;
                case 8:
                    raw = tracker.replayUrl;
                    break;
                case 9:
                    raw = tracker.deeplinkUrl;
                    break;
            }

            // Any exception from here on is only printed, so url or params may stay null; getBody
            // then sends an empty body.
            String populated = tracker.fillTemplate(raw);
            Uri uri = Uri.parse(populated);

            // Base URL without the query string
            url = uri.getScheme() + "://" + uri.getAuthority() + uri.getPath();

            // Appends query params
            params = new JSONObject();
            // Uri decodes each query value and URLEncoder re-encodes it, so a value x y is stored
            // as x+y; a repeated name keeps only its first value. req_id is put after this loop,
            // so it replaces any query parameter of that name.
            Set<String> paramNames = uri.getQueryParameterNames();
            for (String name : paramNames) {
                params.put(name, URLEncoder.encode(uri.getQueryParameter(name)));
            }

            // Merges request ID
            params.put("req_id", reqId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getPlacementId() {
        return url;
    }

    @Override
    public byte[] getBody() {
        // Each call overwrites t with the current time, so params, and the copy that onFail logs,
        // carry the timestamp of the latest call.
        if (params != null) {
            try {
                // Appends tracking timestamp
                params.put("t", String.valueOf(System.currentTimeMillis()));
            } catch (Exception e) {
            }
            return compressGzip(params.toString());
        }
        return new byte[0];
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Encoding", "gzip");
        headers.put("Content-Type", "application/json;charset=utf-8");
        return headers;
    }

    @Override
    public void onFail(AdError2 error) {
        // Flattens the headers to JSON for the log. The saved body argument holds these headers,
        // and the parameters go in the last argument.
        JSONObject headersJson = new JSONObject();
        Map<String, String> headers = getHeaders();
        try {
            Set<String> keys = headers.keySet();
            for (String key : keys) {
                headersJson.put(key, headers.get(key));
            }
        } catch (Exception ex) {
        }

        String bodyStr = headersJson.toString();
        String paramsStr = (params != null) ? params.toString() : "";

        // Stores the request with its headers and parameters
        RequestLogger.getInstance().saveRequest(1, url, bodyStr, paramsStr);

        // Reports error statistics
        String stage = "tk";
        // errorCode and errorMessage are cast to String, so they must hold strings or null.
        String code = (String) error.errorCode;
        String msg = (String) error.errorMessage;
        String offerUrl = url;
        String offerId = "";
        String trigger = "1";
        String resultUrl = "";
        // Reports under stage tk with trigger 1, using the base address as the offer URL and
        // leaving the offer id and result URL empty.
        ReportSender.reportSevenFields(stage, code, msg, offerUrl, offerId, trigger, resultUrl);
    }

    @Override
    public void onError(AdError2 error) {
    }

    @Override
    public String getSecret() {
        return null;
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

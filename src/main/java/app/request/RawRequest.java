/*
 * Sends a request built entirely from one AdInfo2. Its url is the endpoint, adType is the request
 * type, title is a JSON object of headers, and payload is the JSON body, which is marked with
 * ofl=1 and gzipped when the header text mentions gzip. Responses are not parsed and failures are
 * not reported.
 */
package app.request;

import ad.bidding.AdError2;
import ad.bidding2.AdInfo2;
import app.ads.loader.BaseBidRequest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class RawRequest extends BaseBidRequest {
    public AdInfo2 config;

    public RawRequest(AdInfo2 adInfo) {
        this.config = adInfo;
    }

    @Override
    public final int getRequestType() {
        return config.adType;
    }

    @Override
    public final Object getSetting(String str) {
        return null;
    }

    @Override
    public final String getPlacementId() {
        return config.url;
    }

    @Override
    public final void onError(AdError2 bidError2) {
    }

    @Override
    public final void onFail(AdError2 adError2) {
    }

    @Override
    public final Map<String, String> getHeaders() {
        String headerString = config.title;
        Map<String, String> headers = new HashMap<>();
        try {
            // A null or non-JSON title gives an empty header map; each value is read as a string.
            JSONObject headerJSON = new JSONObject(headerString);
            Iterator<String> keys = headerJSON.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                headers.put(key, headerJSON.optString(key));
            }
        } catch (Exception e) {
        }
        return headers;
    }

    @Override
    public final byte[] getBody() {
        int needGzip;
        JSONObject body;
        String headerString = config.title;
        // Any "gzip" substring in the raw header text counts, in a key or a value, e.g.
        // {"Content-Encoding":"gzip"}.
        needGzip = headerString != null
                && headerString.contains("gzip") ? 1 : 0;
        body = null;
        try {
            body = new JSONObject(config.payload);
            // ofl overwrites any value already in the payload.
            body.put("ofl", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An unparseable payload yields an empty body whether or not gzip was requested.
        if (needGzip == 1) {
            if (body != null) {
                return compressGzip(body.toString());
            }
            return new byte[0];
        }
        if (body != null) {
            return body.toString().getBytes();
        }
        return new byte[0];
    }

    @Override
    public final String getSecret() {
        return null;
    }
}

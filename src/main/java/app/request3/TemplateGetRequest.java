/*
 * Builds a GET request from a URL template. getPlacementId fills the template's {key} placeholders
 * from a map and returns the result. The request sends an empty body and may add a User-Agent
 * header.
 */
package app.request3;

import android.text.TextUtils;

import app.ads.loader.BaseBidRequest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import ad.bidding.AdError2;

import ad.bidding2.AdRequestInfo;
import ad.bidding2.BidItemBase;

import ads.core.OfferTracker;

import ads.util.DeviceInfo;

public final class TemplateGetRequest extends BaseBidRequest {
    public int adType;
    public String url;
    public AdRequestInfo adConfig;
    public Map<String, Object> placeholders;

    public TemplateGetRequest(int adType,String url, AdRequestInfo config, Map<String, Object> placeholders) {
        this.adType = adType;
        this.url = url;
        this.adConfig = config;
        this.placeholders = placeholders;
    }

    @Override
    public String getPlacementId() {
        // Each {key} occurrence is replaced with its value, so "a?id={cid}" with cid as "42"
        // becomes "a?id=42". The result is written back into url, so later calls return the
        // already filled URL. Keys are placed inside a regular expression and values are used as
        // replacement text, so regex metacharacters in either keep their regex meaning.
        if(placeholders != null && !TextUtils.isEmpty(url)){
            try {
                Iterator<Map.Entry<String, Object>> iterator = placeholders.entrySet().iterator();
                Map.Entry<String, Object> next;
                while (iterator.hasNext()) {
                    next = iterator.next();
                    String key = next.getKey();
                    url = url.replaceAll("\\{"+key+"\\}",(String)next.getValue());
                }
            }catch (Throwable e){
                e.printStackTrace();
            }
        }
        return url;
    }

    @Override
    public Map<String, String> getHeaders() {

        // Without an ad config the method returns null, not an empty map.
        if (adConfig == null){
            return null;
        }

        Map<String, String> headers = new HashMap();
        BidItemBase nextOffer = adConfig.nextAd;
        // User-Agent is added only when a next ad exists, OfferTracker accepts it for this adType,
        // and the device user agent is non-empty.
        if (nextOffer!=null && OfferTracker.isReportable(adType,nextOffer)) {
            final String useragent = DeviceInfo.getUserAgent();
            if (!TextUtils.isEmpty(useragent)) {
                headers.put("User-Agent", useragent);
            }
        }

        return headers;
    }

    @Override
    public byte[] getBody() {
        return new byte[0];
    }

    @Override
    public void onError(AdError2 adError) {

    }

    @Override
    public void onFail(AdError2 adError) {

    }

    @Override
    public int getRequestType() {
        return 2;
    }

    @Override
    public String getSecret() {
        return null;
    }


    @Override
    public Object getSetting(String key) {
        return null;
    }
}

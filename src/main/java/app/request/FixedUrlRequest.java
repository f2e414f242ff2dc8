/*
 * A request to the URL given at construction, with no headers, an empty body and no secret;
 * getSetting always yields null, and failures and errors are ignored.
 */
package app.request;

import java.util.Map;

import ad.bidding.AdError2;
import app.ads.loader.BaseBidRequest;

public final class FixedUrlRequest extends BaseBidRequest {
    public String url;

    public FixedUrlRequest(String url) {
        this.url = url;
    }

    @Override
    public final String getPlacementId() {
        return url;
    }

    @Override
    public final void onFail(AdError2 error) {
    }

    @Override
    public final void onError(AdError2 e) {
    }

    @Override
    public final Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public final byte[] getBody() {
        return new byte[0];
    }

    @Override
    public final Object getSetting(String state) {
        return null;
    }

    @Override
    public final String getSecret() {
        return null;
    }

    @Override
    public final int getRequestType() {
        return 2;
    }
}

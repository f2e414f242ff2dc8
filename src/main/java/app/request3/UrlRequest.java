package app.request3;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import ad.bidding.AdError2;

import ads.util.DeviceInfo;

import app.ads.loader.BaseBidRequest;

/**
 * Request to a plain URL with an empty body.
 */
public final class UrlRequest extends BaseBidRequest {

  public boolean withUserAgent = false;
  public String url;

  /**
   * Replaces the {req_id} placeholder in the URL with the request ID.
   *
   * @param rawUrl  Template URL containing {req_id} tag.
   * @param reqId   The active Request ID.
   * @param withUa  Indicates if the User-Agent header should be appended.
   */
  public UrlRequest(String rawUrl, String reqId, boolean withUa) {
    withUserAgent = withUa;
    // Every {req_id} is replaced, and a null id removes the tag. Since reqId is a replaceAll
    // replacement, any "$" or "\" in it is treated as a group reference or escape.
    String populated = rawUrl.replaceAll("\\{req_id\\}", reqId == null ? "" : reqId);
    url = populated;
  }

  @Override
  public String getPlacementId() {
    return url;
  }

  @Override
  public byte[] getBody() {
    return new byte[0];
  }

  @Override
  public Map<String, String> getHeaders() {
    // Returns null when the agent is not wanted, and an empty map when the agent string is empty.
    if (!withUserAgent) {
      return null;
    }
    HashMap<String, String> map = new HashMap<>();
    String ua = DeviceInfo.getUserAgent();
    if (!TextUtils.isEmpty(ua)) {
      map.put("User-Agent", ua);
    }
    return map;
  }

  @Override
  public void onFail(AdError2 error) {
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
    // This is the only request type here that returns 2; the others return 1.
    return 2;
  }

  @Override
  public Object getSetting(String key) {
    return null;
  }
}

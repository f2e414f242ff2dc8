/*
 * Builds a single gzip JSON request to the exchange's Open API for one ad from a given source,
 * optionally with a slot size and a list of offers to exclude. getBody gzips buildRequestBody,
 * which wraps the Encoder output of getBaseParams and getExtraParams alongside the request, source
 * and size fields. getPlacementId supplies the target address. notifySuccess hands only JSON
 * replies with a non-empty data field to the listener and reports all other replies through
 * notifyError.
 */
package app.request3;

import ads.config.AdUtils;
import ads.config.ComponentResolver;
import ads.config2.AdConfig;

import ads.config2.AdConfigManager;
import ads.loader.SessionManager;
import ads.util.Encoder;

import ad.bidding.AdError2;
import ad.bidding.UrlSelector;

import ad.bidding2.AdxConfig;
import ad.bidding2.BidItem;

import android.text.TextUtils;


import java.util.HashMap;
import java.util.Map;

import app.ads.loader.BaseBidRequest;
import app.request.RequestListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.info.DeviceInfo;

/**
 * Assembles the fields and body of an ad exchange Open API request.
 */
public final class OpenApiRequest extends BaseBidRequest {

  public String requestId;
  public String placementId;
  public String adSourceId;
  public int adWidth;
  public int adHeight;
  public String[] excludeOffers;
  public int tGroupId;
  public int groupId;

  /**
   * The bid item's icon URL becomes requestId, its title becomes placementId and its description
   * becomes adSourceId, and its width and height become the two group ids. The width and height
   * arguments give the slot size.
   */
  public OpenApiRequest(BidItem item, int width, int height, String[] excludeOffers) {
    this.requestId = item.iconUrl;
    this.placementId = item.title;
    this.adSourceId = item.description;
    this.adWidth = width;
    this.adHeight = height;
    this.excludeOffers = excludeOffers;
    this.tGroupId = item.width;
    this.groupId = item.height;
  }

  @Override
  public int getRequestType() {
    return 1;
  }

  @Override
  public Object getSetting(String key) {
    return key;
  }

  @Override
  public String getPlacementId() {
    // Gets the app config through ComponentResolver. Its adx section's main and CN addresses are
    // offered together with built-in defaults; without that section, only the defaults are
    // offered.
    UrlSelector.ensureInitialized();
    AdConfigManager configMgr = AdConfigManager.getInstance(SessionManager.getInstance().context);
    AdConfig appConfig = ComponentResolver.resolve(configMgr);
    AdxConfig adx = appConfig != null ? appConfig.adxConfig : null;
    if (adx != null) {
      return UrlSelector.pickUrl(adx.openApiUrl, "https://adx.anythinktech.com/openapi/req",
          adx.cnOpenApiUrl, "https://cn-adx.anythinktech.com/openapi/req");
    } else {
      return UrlSelector
          .pickUrl("https://adx.anythinktech.com/openapi/req",
              "https://cn-adx.anythinktech.com/openapi/req");
    }
  }

  @Override
  public Map<String, String> getHeaders() {
    HashMap<String, String> headers = new HashMap<>();
    headers.put("Content-Encoding", "gzip");
    headers.put("Content-Type", "application/json;charset=utf-8");
    return headers;
  }

  @Override
  public byte[] getBody() {
    // The body is gzipped, as its Content-Encoding header says.
    return compressGzip(buildRequestBody());
  }

  @Override
  public JSONObject getBaseParams() {
    JSONObject json = DeviceInfo.buildDeviceInfo();
    // Fills the same device, session and bk_id fields as BidAdRequest in mode 0, including the
    // side effect of storing the up id as the session's backup. Any exception returns the partly
    // filled object.
    try {
      json.put("app_id", SessionManager.getInstance().getAppId());
      json.put("pl_id", placementId);
      String sId = SessionManager.getInstance().getPlacementSessionId(placementId);
      json.put("session_id", sId);
      json.put("t_g_id", tGroupId);
      json.put("gro_id", groupId);
      String sy = SessionManager.getInstance().getExcSys();
      if (!TextUtils.isEmpty(sy)) {
        json.put("sy_id", sy);
      }
      String bk = SessionManager.getInstance().getExcBackup();
      if (!TextUtils.isEmpty(bk)) {
        json.put("bk_id", bk);
      } else {
        SessionManager.getInstance().setExcBackup(SessionManager.getInstance().getUpId());
        json.put("bk_id", SessionManager.getInstance().getUpId());
      }
      if (SessionManager.getInstance().getDeviceInfoInitializer() != null) {
        String den = ads.util.DeviceInfo.getDensity(SessionManager.getInstance().context);
        json.put("deny", den);
      }
    } catch (Exception e) {
    }
    return json;
  }

  @Override
  public String buildRequestBody() {
    HashMap<String, Object> map = new HashMap<>();
    String baseEncoded = Encoder.encode(getBaseParams().toString());
    String extraEncoded = Encoder.encode(getExtraParams().toString());
    map.put("p", baseEncoded);
    map.put("p2", extraEncoded);
    map.put("request_id", requestId);
    // adSourceId must be decimal integer text, because parseInt throws on null or on anything
    // else, and nothing in this method catches it.
    map.put("ad_source_id", Integer.parseInt(adSourceId));
    // Always asks for exactly one ad.
    map.put("ad_num", 1);

    // Offers are sent only when the array is non-null and non-empty.
    if (excludeOffers != null && excludeOffers.length > 0) {
      JSONArray arr = new JSONArray();
      for (String offer : excludeOffers) {
        arr.put(offer);
      }
      map.put("exclude_offers", arr);
    }

    // Adds slot dimensions if available
    // Size is sent only when both sides are positive. For example, 320×0 sends neither.
    if (adWidth > 0 && adHeight > 0) {
      map.put("ad_width", adWidth);
      map.put("ad_height", adHeight);
    }

    JSONObject finalJson = new JSONObject(map);
    return finalJson.toString();
  }

  @Override
  public JSONObject getExtraParams() {
    JSONObject json = DeviceInfo.buildIdentityInfo();
    try {
      if (SessionManager.getInstance().getDeviceInfoInitializer() != null) {
        String btts = ads.util.DeviceInfo.getUptime();
        json.put("btts", btts);
      }
    } catch (JSONException e) {
    }
    return json;
  }

  @Override
  public String getSecret() {
    return null;
  }

  @Override
  public void onFail(AdError2 error) {
  }

  @Override
  public void onError(AdError2 error) {
  }

  @Override
  public void notifySuccess(int format, Object result) {
    // A null reply fails with the fixed message. An empty-data reply or a reply that isn't JSON
    // fails with the raw reply as its message. All three use code 4001.
    if (result == null) {
      AdError2 error = AdUtils.createAdError("4001", "", "");
      notifyError(format, "Return Empty Ad.", error);
      return;
    }

    try {
      JSONObject resObj = new JSONObject(result.toString());
      String dataStr = resObj.optString("data");
      if (TextUtils.isEmpty(dataStr)) {
        AdError2 error = AdUtils.createAdError("4001", "", result.toString());
        notifyError(format, result.toString(), error);
        return;
      }
    } catch (Throwable e) {
      AdError2 error = AdUtils.createAdError("4001", "", result.toString());
      notifyError(format, result.toString(), error);
      return;
    }

    // Hands the raw reply, not the parsed object, to the listener if one is set.
    RequestListener callback = (RequestListener) this.callback;
    if (callback != null) {
      callback.onSuccess(format, result);
    }
  }

}

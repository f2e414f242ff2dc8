/*
 * Turns the JSON text of one placement's mediation setting into public fields, filling in defaults
 * for missing keys, and builds the parameter maps used to load or initialise one of its units.
 * parse reads the scalar keys first, then turns each element of "offers" into an AdOffer in array
 * order, then reads the allowed network types and two nested objects. The raw text is kept in
 * json. The load, init and request builders all go through buildParams, so the map layout is the
 * same for each. parse never fills trackers or requestInfos, so their lookups return only what
 * other code puts there.
 */
package ads.config2;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ad.bidding2.AdOffer;
import ad.bidding2.AdRequestInfo;
import ad.bidding2.ImpressionTracker;

/**
 * The mediation setting of one placement from the strategy answer: its ids and groups, its ad format, its units (offers)
 * in waterfall order, request mode and limits, and the extras each unit is loaded with. Keys of the JSON are the field
 * names; "offers" is an array of units (unitKey, networkType, price, unitId, appId, adId, priority, sortOrder).
 */
public class AdSettingResult {

    public String settingId;
    public String placementIdValue;
    public String appId;
    public String token;
    public String unitGroupId;
    public int groupId;
    public int tGroupId;
    public int adFormat;
    public int requestType;
    public int requestMode;
    public int mode;
    public int fallbackMode;
    public int bidSource;
    public int maxFilledCount;
    public int autoRefreshCount;
    public int showType;
    public long delayMillis;
    public int sessionLimit;
    public long cacheTtl;
    public int retryLimit;
    public int priority;
    public int feature;
    public int state;
    public int enabled;
    public long timeoutMillis;
    public long startTime;
    public long cacheDuration;
    public long floorPriceValue;
    public String json;
    public String locale;
    public String adTitle;
    public String adIconUrl;
    public String adInfo;
    public double costPrice;
    public List<AdOffer> offers = new ArrayList<>();
    public List<String> allowedNetworkTypes = new ArrayList<>();
    public Map<String, Object> adMap = new HashMap<>();
    public Map<String, Object> extraParams = new HashMap<>();
    public Map<String, ImpressionTracker> trackers = new HashMap<>();
    public Map<String, AdRequestInfo> requestInfos = new HashMap<>();

    /**
     * Returns null for empty text and for any exception, so one element of "offers" that is not an
     * object makes getJSONObject throw and the whole setting is lost, not just that unit.
     */
    public static AdSettingResult parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            AdSettingResult r = new AdSettingResult();
            r.settingId = o.optString("settingId", "");
            r.placementIdValue = o.optString("placementIdValue", "");
            r.appId = o.optString("appId", "");
            r.token = o.optString("token", "");
            r.unitGroupId = o.optString("unitGroupId", "");
            r.groupId = o.optInt("groupId", 0);
            r.tGroupId = o.optInt("tGroupId", 0);
            r.adFormat = o.optInt("adFormat", 0);
            r.requestType = o.optInt("requestType", 0);
            r.requestMode = o.optInt("requestMode", 0);
            r.mode = o.optInt("mode", 0);
            r.fallbackMode = o.optInt("fallbackMode", 0);
            r.bidSource = o.optInt("bidSource", 0);
            // Most numeric keys default to 0, but maxFilledCount, state and enabled default to 1.
            r.maxFilledCount = o.optInt("maxFilledCount", 1);
            r.autoRefreshCount = o.optInt("autoRefreshCount", 0);
            r.showType = o.optInt("showType", 0);
            r.delayMillis = o.optLong("delayMillis", 0L);
            r.sessionLimit = o.optInt("sessionLimit", 0);
            r.cacheTtl = o.optLong("cacheTtl", 0L);
            r.retryLimit = o.optInt("retryLimit", 0);
            r.priority = o.optInt("priority", 0);
            r.feature = o.optInt("feature", 0);
            r.state = o.optInt("state", 1);
            r.enabled = o.optInt("enabled", 1);
            r.timeoutMillis = o.optLong("timeoutMillis", 0L);
            r.startTime = o.optLong("startTime", 0L);
            r.cacheDuration = o.optLong("cacheDuration", 0L);
            r.floorPriceValue = o.optLong("floorPriceValue", 0L);
            r.json = json;
            r.locale = o.optString("locale", "");
            r.adTitle = o.optString("adTitle", "");
            r.adIconUrl = o.optString("adIconUrl", "");
            r.adInfo = o.optString("adInfo", "");
            r.costPrice = o.optDouble("costPrice", 0.0d);
            JSONArray units = o.optJSONArray("offers");
            if (units != null) {
                for (int i = 0; i < units.length(); i++) {
                    JSONObject u = units.getJSONObject(i);
                    AdOffer offer = new AdOffer();
                    offer.unitKey = u.optString("unitKey", "");
                    offer.unitId = u.optString("unitId", "");
                    offer.adId = u.optString("adId", "");
                    // A unit without its own appId takes the placement's, which is why appId is
                    // read before the units.
                    offer.appId = u.optString("appId", r.appId);
                    offer.placementId = u.optString("placementId", "");
                    offer.networkType = u.optInt("networkType", 0);
                    offer.price = u.optDouble("price", 0.0d);
                    // A unit without priority or sortOrder gets its array index, so the third unit
                    // would get 2 and the default order follows the array.
                    offer.priority = u.optInt("priority", i);
                    offer.sortOrder = u.optInt("sortOrder", i);
                    offer.reportSwitch = u.optInt("reportSwitch", 0);
                    r.offers.add(offer);
                }
            }
            JSONArray types = o.optJSONArray("allowedNetworkTypes");
            if (types != null) {
                for (int i = 0; i < types.length(); i++) {
                    r.allowedNetworkTypes.add(types.optString(i));
                }
            }
            r.adMap = AdConfig.toMap(o.optJSONObject("adMap"));
            r.extraParams = AdConfig.toMap(o.optJSONObject("extraParams"));
            return r;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Whether the unit is one of this placement's units.
     */
    public boolean isUnitAllowed(String unitKey) {
        for (AdOffer offer : offers) {
            // Units with a null key never match, and a null argument matches nothing because
            // equals(null) is false.
            if (offer.unitKey != null && offer.unitKey.equals(unitKey)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The extras a unit of this placement is loaded or initialised with: the placement's extras, then the unit's ids.
     */
    public Map<String, Object> buildParams(String placementId, String unitId, AdOffer offer) {
        // Works on a copy, so extraParams stays unchanged; every id key put below overrides an
        // extra of the same name.
        Map<String, Object> params = new HashMap<>(extraParams);
        params.put("placement_id", placementId);
        params.put("unit_id", unitId);
        // Starts with the placement's appId. An offer with a non-empty appId replaces it, so "a1"
        // for the placement and "b2" for the offer gives "b2".
        params.put("app_id", appId);
        if (offer != null) {
            params.put("unit_key", offer.unitKey);
            params.put("network_firm_id", offer.networkType);
            params.put("network_unit_id", offer.unitId);
            params.put("price", offer.price);
            if (!TextUtils.isEmpty(offer.appId)) {
                params.put("app_id", offer.appId);
            }
        }
        return params;
    }

    public Map<String, Object> buildLoadParams(String placementId, String requestId, AdOffer offer) {
        // The unit id comes from the offer, or "" when there is none. The request id is added
        // last, so it overrides any extra named request_id.
        Map<String, Object> params = buildParams(placementId, offer != null ? offer.unitId : "", offer);
        params.put("request_id", requestId);
        return params;
    }

    /**
     * The parameters arrive as unitId then placementId and are passed to buildParams in its own
     * order.
     */
    public Map<String, Object> buildInitParams(String unitId, String placementId, AdOffer offer) {
        return buildParams(placementId, unitId, offer);
    }

    public Map<String, Object> resolveRequest(String placementId, String unitKey, AdOffer offer) {
        Map<String, Object> params = buildParams(placementId, offer != null ? offer.unitId : "", offer);
        // The key given here replaces the offer's unitKey, and without an offer it is the only
        // unit key in the map.
        params.put("unit_key", unitKey);
        return params;
    }

    /**
     * Returns null when no tracker was stored for the unit id.
     */
    public ImpressionTracker getTracker(String unitId) {
        return trackers.get(unitId);
    }

    /**
     * Returns null when no request info was stored under the offer id.
     */
    public AdRequestInfo getRequestInfo(String offerId) {
        return requestInfos.get(offerId);
    }
}

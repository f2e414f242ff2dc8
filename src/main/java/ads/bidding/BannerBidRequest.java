/*
 * Builds a banner bid request and turns it into a bid JSON object. An integer format chooses which
 * config keys the constructor reads and which keys toJson and getUnitId emit. The three-argument
 * constructor fixes format at 4, so it always takes their default branches. The five-argument
 * constructor takes the format from the caller and fills fields from the offer's unitId JSON, the
 * adapter's token and version, and offer.networkType. Width, height and nwFirmId hold different
 * values per format, so each toJson branch reads them in the order its constructor branch wrote
 * them.
 */
package ads.bidding;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import ads.model.BidAdapter;

import ad.bidding2.AdOffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BannerBidRequest extends BidRequest {

    /**
     * Set once at construction; 0 to 3 pick their own branches in getUnitId and toJson, and any
     * other value falls to the default branches.
     */
    public final int format;
    /**
     * In formats 1 to 3 and the three-argument constructor this holds the second number of the
     * size string, which toJson sends as ad_height; in the default constructor format it holds the
     * first number.
     */
    public int width;
    /**
     * Holds offer.networkType on every path except the default branch of the five-argument
     * constructor, where it is the ad height: 50 unless size overrides it.
     */
    public int height;
    public String appId;
    /**
     * Starts at 0; in formats 1 to 3 and the three-argument constructor it takes the first number
     * of the size string, while the default constructor format stores networkType here.
     */
    public int nwFirmId = 0;
    /**
     * Declared as Object because formats 0 to 3 store a String id here, while the default toJson
     * branch reads it as a JSONArray for ecpoffer.
     */
    public Object unitId;

    public BannerBidRequest(String adFormat, AdOffer offer, JSONArray nwNotice) {
        super(adFormat, offer);

        // Fixed at 4, so getUnitId returns appId and toJson uses its default branch for requests
        // built here.
        format = 4;
        width = 0;
        height = offer.networkType;
        networkVersion = "UA_5.7.81";
        appId = offer.unitKey;

        // Size is parsed only for adFormat "2" when networkType equals 0x42; e.g. "320x50" sets
        // nwFirmId to 320 and width to 50, which toJson later sends as ad_width and ad_height.
        if (TextUtils.equals("2", adFormat) && 0x42 == this.height) {
            try {
                JSONObject jsonObject = new JSONObject(offer.unitId);
                String size = jsonObject.optString("size");
                if (!TextUtils.isEmpty(size)) {
                    // A size with no "x" makes split[1] throw, and the catch leaves width at 0
                    // while nwFirmId may already hold the first number.
                    String[] split = size.split("x");
                    nwFirmId = Integer.parseInt(split[0]);
                    width = Integer.parseInt(split[1]);
                }
            } catch (Exception ignored) {}
        }
        // With unitId null, the default toJson branch adds no ecpoffer.
        unitId = null;
    }

    @Override
    public final String getUnitId() {
        String unitId;
        // Formats 0 to 3 return the String stored in unitId; any other format returns appId, which
        // for the three-argument constructor is offer.unitKey.
        switch (format) {
            case 0:
            case 1:
            case 2:
            case 3:
                unitId = (String) this.unitId;
                break;
            default:
                unitId = this.appId;
        }
        return unitId;
    }

    @Override
    public final JSONObject toJson() {
        // Each branch starts from the base object with ad_format and ad_source_id; errors are
        // swallowed, so the result keeps whatever keys were put before a failure.
        JSONObject jsonObject = null;
        switch (format) {
            // Format 0 is filled by the constructor's default branch, so width, height and
            // nwFirmId carry their named meanings here, and the token goes out as bid_token.
            case 0:
                jsonObject = super.toJson();
                try {
                    jsonObject.put("display_manager_ver", this.networkVersion);
                    jsonObject.put("app_id", this.appId);
                    jsonObject.put("unit_id", (String) unitId);
                    jsonObject.put("nw_firm_id", nwFirmId);
                    jsonObject.put("bid_token", this.bidToken);
                    if ("2".equals(this.adFormat)) {
                        jsonObject.put("ad_width", this.width);
                        jsonObject.put("ad_height", this.height);
                    }
                } catch (Exception ignored) {}
                break;
            case 1:
                try {
                    jsonObject = super.toJson();
                    jsonObject.put("unit_id", (String) unitId);
                    jsonObject.put("app_id", appId);
                    // In formats 1 to 3 height holds networkType, so it is sent as nw_firm_id.
                    jsonObject.put("nw_firm_id", height);
                    jsonObject.put("buyeruid", bidToken);
                    if (TextUtils.equals(this.adFormat, "2")) {
                        // Only the second size number, stored in width, is sent, and only under
                        // ad_height.
                        jsonObject.put("ad_height", width);
                    }
                } catch (Throwable ignored) {
                }
                break;
            case 2:
                try {
                    jsonObject = super.toJson();
                    jsonObject.put("display_manager_ver", this.networkVersion);
                    jsonObject.put("unit_id", (String) unitId);
                    jsonObject.put("app_id", this.appId);
                    jsonObject.put("nw_firm_id", this.height);
                    jsonObject.put("buyeruid", this.bidToken);
                    // Format 2 alone puts ad_format again, replacing the base value with the same
                    // adFormat string.
                    jsonObject.put("ad_format", adFormat);
                    if (TextUtils.equals(this.adFormat, "2")) {
                        // E.g. size "300x250" gives ad_width 300 from nwFirmId and ad_height 250
                        // from width.
                        jsonObject.put("ad_width", this.nwFirmId);
                        jsonObject.put("ad_height", this.width);
                    }
                } catch (Throwable ignored) {
                }
                break;

            case 3:
                try {
                    jsonObject = super.toJson();
                    jsonObject.put("app_id", appId);
                    jsonObject.put("unit_id", (String) unitId);
                    jsonObject.put("nw_firm_id", height);
                    jsonObject.put("buyeruid", bidToken);
                    if (TextUtils.equals(this.adFormat, "2")) {
                        jsonObject.put("ad_width", nwFirmId);
                        jsonObject.put("ad_height", width);
                    }
                } catch (Throwable ignored) {
                }
                break;

            default:
                try {
                    jsonObject = super.toJson();
                    // The default branch sends appId as unit_id and, unlike the other branches,
                    // sends no app_id or bid token.
                    jsonObject.put("unit_id", this.appId);
                    jsonObject.put("nw_firm_id", this.height);

                    // Maps adFormat to a local case: "2" adds the size, "4" adds get_offer 2, and
                    // "1" and "3" add tpl_ver 1; any other string leaves i at -1 and adds nothing.
                    int i =  -1;
                    switch (adFormat) {
                        case "2":
                            i = 0;
                            break;
                        case "1":
                            i = 3;
                            break;
                        case "3":
                            i = 2;
                            break;
                        case "4":
                            i = 1;
                            break;
                    }
                    switch (i) {
                        case 0:
                            jsonObject.put("ad_width", this.nwFirmId);
                            jsonObject.put("ad_height", this.width);
                            break;
                        case 1:
                            jsonObject.put("get_offer", 2);
                            break;
                        case 2:
                        case 3:
                            jsonObject.put("tpl_ver", 1);
                            break;
                    }
                    if ((JSONArray) unitId != null) {
                        jsonObject.put("ecpoffer", (JSONArray) unitId);
                    }
                } catch (Throwable ignored) {
                }

                break;
        }
        return jsonObject;
    }

    /**
     * Declares JSONException, but every parse in the body is caught, so a bad config leaves the
     * fields at the values set before each try.
     */
    public BannerBidRequest(Context context, String adFormat, AdOffer offer, BidAdapter adapter, int format) throws JSONException {
        super(adFormat, offer);
        this.format = format;
        // Each format reads its own keys from the source's JSON config.
        switch (format) {
            case 3:
                this.nwFirmId = 0;
                this.width = 0;
                try {
                    // Gives the calling thread a Looper before the adapter calls; Looper.prepare
                    // throws if the thread already has one, and that is ignored.
                    Looper.prepare();
                } catch (Throwable ignored) {
                }
                try {
                    // offer.unitId is a JSON config string; optString yields "" for absent keys,
                    // so missing ids become empty strings rather than null.
                    JSONObject config = new JSONObject(offer.unitId);
                    String appIdValue = config.optString("app_id");
                    String slotId = config.optString("slot_id");
                    String size = config.optString("size");
                    this.appId = appIdValue;
                    this.unitId = slotId;
                    this.height = offer.networkType;
                    this.networkVersion = adapter.getNetworkVersion();
                    this.bidToken = adapter.getBidToken(context);
                    if (adFormat.equals("2") && !TextUtils.isEmpty(size)) {
                        String[] parts = size.split("x");
                        // Only an exact two-part size is used; a bad second number is caught after
                        // nwFirmId has already taken the first.
                        if (parts.length == 2) {
                            this.nwFirmId = Integer.parseInt(parts[0]);
                            this.width = Integer.parseInt(parts[1]);
                        }
                    }
                } catch (Exception exception) {
                }
                break;

            case 2:
                this.nwFirmId = 0;
                this.width = 0;
                try {
                    Looper.prepare();
                } catch (Throwable ignored) {
                }
                try {
                    JSONObject config = new JSONObject(offer.unitId);
                    // Format 2 reads the keys appid and unitid, without underscores.
                    String appIdValue = config.optString("appid");
                    config.optString("appkey");
                    String unitIdValue = config.optString("unitid");
                    String size = config.optString("size");
                    this.appId = appIdValue;
                    this.unitId = unitIdValue;
                    this.height = offer.networkType;
                    this.bidToken = adapter.getBidToken(context);
                    this.networkVersion = adapter.getNetworkVersion();
                    if (adFormat.equals("2") && !TextUtils.isEmpty(size)) {
                        String[] parts = size.split("x");
                        if (parts.length == 2) {
                            this.nwFirmId = Integer.parseInt(parts[0]);
                            this.width = Integer.parseInt(parts[1]);
                        }
                    }
                } catch (Exception exception) {
                }
                break;

            case 1:
                // Unlike formats 2 and 3, nwFirmId is not reset here and keeps its initial 0 until
                // a size is parsed.
                this.width = 0;
                try {
                    Looper.prepare();
                } catch (Throwable ignored) {
                }
                try {
                    JSONObject config = new JSONObject(offer.unitId);
                    String appIdValue = config.optString("app_id");
                    String unitIdValue = config.optString("unit_id");
                    String size = config.optString("size");
                    this.appId = appIdValue;
                    this.unitId = unitIdValue;
                    this.height = offer.networkType;
                    this.networkVersion = adapter.getNetworkVersion();
                    this.bidToken = adapter.getBidToken(context);
                    if (adFormat.equals("2") && !TextUtils.isEmpty(size)) {
                        String[] parts = size.split("x");
                        if (parts.length == 2) {
                            this.nwFirmId = Integer.parseInt(parts[0]);
                            this.width = Integer.parseInt(parts[1]);
                        }
                    }
                } catch (Exception exception) {
                }
                break;

            default:
                // Defaults to 320 by 50, which the size string may override for adFormat "2".
                this.width = 320;
                this.height = 50;
                try {
                    Looper.prepare();
                } catch (Throwable ignored) {
                }
                try {
                    JSONObject config = new JSONObject(offer.unitId);
                    String appIdValue = config.optString("app_id");
                    String zoneId = config.optString("zone_id");
                    String size = config.optString("size");
                    this.appId = appIdValue;
                    this.unitId = zoneId;
                    // In this branch networkType goes into nwFirmId rather than height, matching
                    // what toJson case 0 reads.
                    this.nwFirmId = offer.networkType;
                    this.bidToken = adapter.getBidToken(context);
                    this.networkVersion = adapter.getNetworkVersion();
                    if ("2".equals(adFormat) && !TextUtils.isEmpty(size)) {
                        String[] parts = size.split("x");
                        // There is no part-count check here: "728" sets width to 728, then
                        // parts[1] throws, is printed, and height keeps 50.
                        try {
                            this.width = Integer.parseInt(parts[0]);
                            this.height = Integer.parseInt(parts[1]);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception exception) {
                }
                break;
        }
    }
}

/*
 * Builds an interstitial bid request from the offer's unitId JSON config, offer.networkType, and
 * the adapter's bid token and network version, then serialises them with the base fields. Format
 * only changes which config key supplies the unit id; getUnitId, getBidToken and toJson return the
 * same values for every format.
 */
package ads.bidding;

import android.content.Context;

import ads.model.BidAdapter;

import ad.bidding2.AdOffer;

import org.json.JSONException;
import org.json.JSONObject;

public final class InterstitialBidRequest extends BidRequest{
    /**
     * Set once by the constructor; 1 selects slot_id, and any other value selects unit_id.
     */
    public final int format;
    public String appId;
    public String unitId;
    /**
     * Copied from offer.networkType and sent as nw_firm_id.
     */
    public int nwFirmId;


    @Override
    public final String getUnitId() {
        String unitId;
        switch (format) {
            case 0:
                unitId = this.unitId;
                break;

            default:
                unitId = this.unitId;
        }
        return unitId;
    }

    @Override
    public String getBidToken() {
        String bidToken;
        switch (format) {
            case 1:
                bidToken = this.bidToken;
                break;

            default:
                bidToken = this.bidToken;
        }
        return bidToken;
    }

    @Override
    public final JSONObject toJson() {
        JSONObject jsonObject = null;
        // Both branches put the same keys, with the token under buyeruid; a failure keeps the keys
        // already written.
        switch (format) {
            case 0:
                try {
                    jsonObject = super.toJson();
                    jsonObject.put("unit_id", unitId);
                    jsonObject.put("app_id", appId);
                    jsonObject.put("nw_firm_id", nwFirmId);
                    jsonObject.put("buyeruid", bidToken);
                } catch (Throwable ignored) {
                }
                break;

            default:
                try {
                    jsonObject = super.toJson();
                    jsonObject.put("unit_id", unitId);
                    jsonObject.put("app_id", appId);
                    jsonObject.put("nw_firm_id", nwFirmId);
                    jsonObject.put("buyeruid", bidToken);
                } catch (Throwable ignored) {
                }
                break;
        }
        return jsonObject;
    }

    /**
     * Declares JSONException, but parse errors are caught, leaving appId, unitId and bidToken null
     * and nwFirmId 0 when the config is not valid JSON.
     */
    public InterstitialBidRequest(Context context, String adFormat, AdOffer offer, BidAdapter adapter, int format) throws JSONException
    {
        super(adFormat, offer);
        this.format = format;
        // Format 1 reads "slot_id", every other format reads "unit_id".
        switch (this.format)
        {
            case 1:
                try
                {
                    JSONObject config = new JSONObject(offer.unitId);
                    String appIdValue = config.optString("app_id");
                    String unitIdValue = config.optString("slot_id");
                    this.appId = appIdValue;
                    this.unitId = unitIdValue;
                    this.nwFirmId = offer.networkType;
                    // The adapter is queried only after the config parses; if getBidToken throws,
                    // networkVersion is already set but bidToken stays null.
                    this.networkVersion = adapter.getNetworkVersion();
                    this.bidToken = adapter.getBidToken(context);
                }
                catch (Exception exception) {}
                break;
            default:
                try
                {
                    JSONObject config = new JSONObject(offer.unitId);
                    String appIdValue = config.optString("app_id");
                    String unitIdValue = config.optString("unit_id");
                    this.appId = appIdValue;
                    this.unitId = unitIdValue;
                    this.nwFirmId = offer.networkType;
                    this.networkVersion = adapter.getNetworkVersion();
                    this.bidToken = adapter.getBidToken(context);
                }
                catch (Exception exception) {}
        }
    }
}

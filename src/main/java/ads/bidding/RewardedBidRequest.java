/*
 * Builds a rewarded bid request whose account, app and placement ids come from the offer's unitId
 * JSON, with the adapter supplying the bid token and network version. getUnitId returns the
 * placement id, and toJson sends it as unit_id along with account_id and the token under
 * bid_token.
 */
package ads.bidding;

import android.content.Context;
import android.os.Looper;

import ads.model.BidAdapter;

import ad.bidding2.AdOffer;

import org.json.JSONObject;

public final class RewardedBidRequest extends BidRequest {

    public String accountId;
    public String appId;
    public String placementId;
    public int nwFirmId;

    public RewardedBidRequest(Context context, String adFormat, AdOffer offer, BidAdapter adapter)
    {
        super(adFormat, offer);

        try {
            // Prepares a Looper for the calling thread before the adapter is called; if the thread
            // already has one, the exception is ignored.
            Looper.prepare();
        } catch (Throwable ignored) {
        }
        // A config that fails to parse leaves all ids and the token null and nwFirmId 0.
        try {
            JSONObject jsonObject = new JSONObject(offer.unitId);
            String accountId = jsonObject.optString("account_id");
            String appId = jsonObject.optString("app_id");
            String placementId = jsonObject.optString("placement_id");

            this.accountId = accountId;
            this.appId = appId;
            this.placementId = placementId;
            this.nwFirmId = offer.networkType;
            this.bidToken = adapter.getBidToken(context);
            this.networkVersion = adapter.getNetworkVersion();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final String getUnitId() {
        String unitId = placementId;
        return unitId;
    }

    @Override
    public final JSONObject toJson() {

        // The base fields are added outside the try, and any later put failure keeps the keys
        // already written.
        JSONObject jsonObject = super.toJson();
        try {
            jsonObject.put("app_id", appId);
            jsonObject.put("unit_id", placementId);
            jsonObject.put("nw_firm_id", nwFirmId);
            jsonObject.put("bid_token", bidToken);
            jsonObject.put("account_id", accountId);
        } catch (Exception ignored) {
        }

        return jsonObject;
    }

    @Override
    public final String getBidToken() {
        return bidToken;
    }
}

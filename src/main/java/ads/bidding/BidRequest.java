/*
 * Holds the fields every bid request shares and builds the base JSON with ad_format and
 * ad_source_id, which subclasses extend in their own toJson.
 */
package ads.bidding;

import ad.bidding2.AdOffer;

import org.json.JSONObject;

public abstract class BidRequest {

    public String adFormat;
    public String bidToken;
    public String networkVersion;
    public AdOffer response;

    public BidRequest(String adFormat, AdOffer response) {
        this.adFormat = adFormat;
        this.response = response;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ad_format", adFormat);
            // ad_source_id comes from the offer's unitKey; a failure is printed and the partial
            // object is still returned.
            jsonObject.put("ad_source_id", response.unitKey);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public abstract String getUnitId();

    public String getBidToken() {
        return bidToken;
    }


}

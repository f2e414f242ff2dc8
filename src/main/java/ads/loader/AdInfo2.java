/*
 * Builds a flat record describing a loaded or shown ad and serializes it to a JSON string. Each
 * factory goes through fromBidUnit, which copies and derives fields from a BidUnit and reads
 * channel values from the SessionManager singleton. fromAdResult and fromTrackable then attach a
 * network info map, and fromTrackable also keeps the AdLoader so toString can add its user custom
 * data. Every factory returns a non-null instance, left at the field defaults when its input is
 * null.
 */
package ads.loader;

import android.text.TextUtils;

import java.util.Map;

import ad.bidding2.BidUnit;

import ads.model.AdInfoBase;
import ads.model.AdLoader;
import ads.model.LabeledCount;
import ads.model.NetworkAdapter;

import ads.util.AdFormatUtil;

import org.json.JSONObject;

public final class AdInfo2 extends AdInfoBase {
    public AdLoader rewardedAd;
    public Map<String, Object> networkInfo;

    public int networkFirmId = -1;
    public String adsourceId = "";
    public int adsourceIndex = -1;
    public double adsourcePrice = 0.0;
    public int headerBidding = 0;
    public String sourceId = "";
    public Double publisherRevenue = 0.0;
    public String currency = "";
    public String country = "";
    public String adunitId = "";
    public String adunitFormat = "";
    public String precision = "publisher_defined";
    public String networkType = "Network";
    public String networkPlacementId = "";
    public int ecpmLevel = 1;
    public int segmentId = 0;
    public String scenarioId = "";
    public String scenarioRewardName = "";
    public int scenarioRewardNumber = 0;

    public String subChannel = "";
    public String channel = "";

    public Map<String, Object> customRule = null;


    public static AdInfo2 fromAdResult(NetworkAdapter adResult) {
        if (adResult != null) {
            AdInfo2 info = fromBidUnit(adResult.getDetail());
            info.networkInfo = adResult.getNetworkInfoMap();
            return info;
        }
        return new AdInfo2();
    }

    public static AdInfo2 fromTrackable(TrackableAd trackableAd) {
        if (trackableAd != null) {
            AdInfo2 info = fromBidUnit(trackableAd.getTrackingInfo());
            // Only AdLoader trackables contribute network info and reward custom data; any other
            // trackable carries just the BidUnit fields.
            if (trackableAd instanceof AdLoader) {
                AdLoader rewardedAd = (AdLoader) trackableAd;
                info.rewardedAd = rewardedAd;
                info.networkInfo = rewardedAd.getNetworkInfoMap();
            }
            return info;
        }
        return new AdInfo2();
    }

    public static AdInfo2 fromBidUnit(BidUnit unit) {
        AdInfo2 info = new AdInfo2();
        if (unit != null) {
            info.networkFirmId = unit.networkFirmId;
            info.adsourceId = unit.unitId;
            info.adsourceIndex = unit.impressionCount;
            info.headerBidding = unit.bidType;
            // When sequence is 2, price and revenue keep their 0.0 defaults. For bid type 1 the
            // price is bidPrice times costPrice, for example 2.0 * 0.5 = 1.0; any other bid type
            // uses floorPriceValue.
            if (unit.sequence != 2) {
                if (unit.bidType == 1) {
                    info.adsourcePrice = unit.bidPrice * unit.costPrice;
                } else {
                    info.adsourcePrice = unit.floorPriceValue;
                }
            }
            info.currency = unit.locale;
            info.sourceId = unit.bidToken;
            if (unit.sequence != 2) {
                // Revenue is the price divided by a thousand, so a price of 3.0 gives 0.003.
                info.publisherRevenue = info.adsourcePrice / 1000.0;
            }
            info.country = unit.adIconUrl;
            info.adunitFormat = AdFormatUtil.getFormatName(unit.placementKey);
            info.adunitId = unit.adUnitId;
            // Header bidding always reports "exact"; otherwise a non-empty adDescription replaces
            // the "publisher_defined" default.
            if ( info.headerBidding == 1) {
                info.precision = "exact";
            } else if (!TextUtils.isEmpty(unit.adDescription)) {
                info.precision = unit.adDescription;
            }
            // Any firm id other than 35 or 66 is set back to "Network", matching the field
            // default.
            if (unit.networkFirmId == 35) {
                info.networkType = "Cross_Promotion" ;
            } else if (unit.networkFirmId == 66) {
                info.networkType = "Adx";
            } else {
                info.networkType = "Network";
            }
            info.networkPlacementId = unit.placementName;
            info.ecpmLevel = unit.adCount;
            info.segmentId = unit.groupId;
            info.scenarioId = unit.scenario;
            // Reward data is filled only for the RewardedVideo format. The entry keyed by
            // scenarioId is tried first, and the unit-level labeledCount replaces it whenever the
            // name is still empty or the count is 0. For example, a scenario entry with count 0 is
            // overwritten by the fallback.
            if (TextUtils.equals("RewardedVideo", info.adunitFormat)) {
                if (unit.labeledCounts != null && unit.labeledCounts.containsKey(info.scenarioId)) {
                    LabeledCount lc = unit.labeledCounts.get(info.scenarioId);
                    if (lc != null) {
                        info.scenarioRewardName = lc.label;
                        info.scenarioRewardNumber = lc.count;
                    }
                }
                if (TextUtils.isEmpty(info.scenarioRewardName) || info.scenarioRewardNumber == 0) {
                    if (unit.labeledCount != null) {
                        info.scenarioRewardName = unit.labeledCount.label;
                        info.scenarioRewardNumber = unit.labeledCount.count;
                    }
                }
            }
            // Channel values are captured when the record is built, so later changes in
            // SessionManager do not reach it.
            info.channel = SessionManager.getInstance().getChannel();
            info.subChannel = SessionManager.getInstance().getSubChannel();
            info.customRule = unit.extraParams;
        }
        return info;
    }

    @Override
    public final String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", sourceId);
            json.put("publisher_revenue", publisherRevenue);
            json.put("currency", currency);
            json.put("country", country);
            json.put("adunit_id", adunitId);
            json.put("adunit_format", adunitFormat);
            json.put("precision", precision);
            json.put("network_type", networkType);
            json.put("network_placement_id", networkPlacementId);
            json.put("ecpm_level", ecpmLevel);
            json.put("segment_id", segmentId);
            // Optional keys are written only when they hold a value, so readers must treat them as
            // possibly absent.
            if (!TextUtils.isEmpty(scenarioId)) {
                json.put("scenario_id", scenarioId);
            }
            // Both parts are needed; a reward name with a zero count is left out entirely.
            if (!TextUtils.isEmpty(scenarioRewardName) && scenarioRewardNumber != 0) {
                json.put("scenario_reward_name", scenarioRewardName);
                json.put("scenario_reward_number", scenarioRewardNumber);
            }
            if (!TextUtils.isEmpty(channel)) {
                json.put("channel", channel);
            }
            if (!TextUtils.isEmpty(subChannel)) {
                json.put("sub_channel", subChannel);
            }
            // A null or empty map is omitted rather than written as an empty object.
            if (customRule != null && customRule.size() > 0) {
                JSONObject obj = new JSONObject(customRule);
                json.put("custom_rule" , obj);
            }
            json.put("network_firm_id", networkFirmId);
            json.put("adsource_id", adsourceId);
            json.put("adsource_index", adsourceIndex);
            json.put("adsource_price", adsourcePrice);
            json.put("adsource_isheaderbidding", headerBidding);
            if (networkInfo != null && networkInfo.size() > 0) {
                JSONObject obj = new JSONObject(networkInfo);
                json.put("ext_info", obj);
            }
            // Reward custom data is present only for instances built by fromTrackable from an
            // AdLoader.
            if (rewardedAd != null) {
                json.put("reward_custom_data", rewardedAd.getUserCustomData());
            }
        } catch (Throwable t) {
            // A failure while building is only logged, and whatever keys were already put are
            // still returned.
            t.printStackTrace();
        }
        return json.toString();
    }
}

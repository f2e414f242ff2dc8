/*
 * Turns one bid-process event into a JSON report: the linked BidUnit supplies nearly all values,
 * adType picks which keys are added, and SessionManager provides the global and per-placement
 * session ids. Keys common to every type are written first, then type-specific keys, then
 * sdk_time, each stage in its own try so a failure stops only the rest of that stage and the
 * partly filled object is still returned.
 */
package ad.bidding2;

import android.text.TextUtils;

import ads.loader.SessionManager;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BidRequestReport extends BaseAd {
    public AdUnitBase bidInfo;
    public long sdkTime;
    public int adType;

    public final JSONObject toJson() {
        int i;
        // The cast and the getClass call sit outside any try: a bidInfo that is not a BidUnit
        // throws ClassCastException, and a null one throws NullPointerException at the getClass
        // call, before any JSON is built.
        BidUnit bidUnit = (BidUnit) this.bidInfo;
        int i2 = this.adType;
        bidUnit.getClass();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("type", i2);
            // Android's JSONObject.put drops the key when the value is null, so a null placementId
            // or requestId simply leaves pl_id or req_id out.
            jSONObject.put("pl_id", bidUnit.placementId);
            jSONObject.put("req_id", bidUnit.requestId);
            // A null or empty format becomes "", otherwise it is parsed, so "3" is sent as the
            // number 3; a non-numeric format throws NumberFormatException, which skips every later
            // key of this stage, ps_id through asid.
            jSONObject.put("format", TextUtils.isEmpty(bidUnit.format) ? "" : Integer.valueOf(Integer.parseInt(bidUnit.format)));
            jSONObject.put("ps_id", SessionManager.getInstance().getSessionId());
            jSONObject.put("sessionid", SessionManager.getInstance().getPlacementSessionId(bidUnit.placementId));
            jSONObject.put("traffic_group_id", bidUnit.trafficGroupId);
            // The ofm tid and system are sent only when isOfm is exactly 1, while is_ofm itself is
            // sent for every value.
            if (bidUnit.isOfm == 1) {
                jSONObject.put("ofm_tid", bidUnit.ofmTid);
                jSONObject.put("ofm_system", bidUnit.ofmSystem);
            }
            jSONObject.put("is_ofm", bidUnit.isOfm);
            jSONObject.put("asid", bidUnit.asId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Second stage: network keys, then the per-type switch; a failure here keeps whatever keys
        // were already put.
        try {
            jSONObject.put("nw_ver", bidUnit.networkVersion);
            jSONObject.put("refresh", bidUnit.refresh);
            if (!TextUtils.isEmpty(bidUnit.tpBidId)) {
                jSONObject.put("tp_bid_id", bidUnit.tpBidId);
            }
            // Types not listed, for example 3, 5 or 14, fall to default and get only the common
            // keys.
            switch (i2) {
                case 1:
                    jSONObject.put("unit_id", bidUnit.unitId);
                    jSONObject.put("nw_firm_id", bidUnit.networkFirmId);
                    jSONObject.put("gro_id", bidUnit.groupId);
                    jSONObject.put("auto_req", bidUnit.autoRequest);
                    jSONObject.put("aprn_auto_req", bidUnit.apprAutoRequest ? 1 : 0);
                    jSONObject.put("bidtype", bidUnit.bidType);
                    // The double price is sent as its string form, so 1.5 becomes "1.5" rather
                    // than a JSON number.
                    jSONObject.put("bidprice", String.valueOf(bidUnit.bidPrice));
                    // extra is added only when the network firm id equals 35, here and in the
                    // matching checks of types 2, 6 and 13.
                    if (35 == bidUnit.networkFirmId) {
                        jSONObject.put("extra", bidUnit.extra);
                    }
                    break;
                case 2:
                    jSONObject.put("unit_id", bidUnit.unitId);
                    jSONObject.put("nw_firm_id", bidUnit.networkFirmId);
                    jSONObject.put("gro_id", bidUnit.groupId);
                    jSONObject.put("auto_req", bidUnit.autoRequest);
                    jSONObject.put("aprn_auto_req", bidUnit.apprAutoRequest ? 1 : 0);
                    // Type 2 differs from type 1 only by adding status, filledtime and flag.
                    jSONObject.put("status", bidUnit.status);
                    jSONObject.put("filledtime", bidUnit.filledTime);
                    jSONObject.put("flag", bidUnit.flag);
                    jSONObject.put("bidtype", bidUnit.bidType);
                    jSONObject.put("bidprice", String.valueOf(bidUnit.bidPrice));
                    if (35 == bidUnit.networkFirmId) {
                        jSONObject.put("extra", bidUnit.extra);
                    }
                    break;
                case 4:
                    // Case 6 below puts ads, ahs, pds and phs again with the same values, so type
                    // 4 ends up differing from type 6 only by cl_imp.
                    jSONObject.put("ads", bidUnit.adsCount);
                    jSONObject.put("ahs", bidUnit.ahsCount);
                    jSONObject.put("pds", bidUnit.pdsCount);
                    jSONObject.put("phs", bidUnit.phsCount);
                    jSONObject.put("cl_imp", bidUnit.clImpCount);
                    // falls through: type 4 also reports the fields of type 6
                case 6:
                    jSONObject.put("unit_id", bidUnit.unitId);
                    jSONObject.put("nw_firm_id", bidUnit.networkFirmId);
                    jSONObject.put("gro_id", bidUnit.groupId);
                    jSONObject.put("auto_req", bidUnit.autoRequest);
                    jSONObject.put("aprn_auto_req", bidUnit.apprAutoRequest ? 1 : 0);
                    jSONObject.put("bidtype", bidUnit.bidType);
                    jSONObject.put("bidprice", String.valueOf(bidUnit.bidPrice));
                    jSONObject.put("myoffer_showtype", bidUnit.myofferShowType);
                    // scenario is left out when null or empty rather than sent as an empty value.
                    if (!TextUtils.isEmpty(bidUnit.scenario)) {
                        jSONObject.put("scenario", bidUnit.scenario);
                    }
                    jSONObject.put("ads", bidUnit.adsCount);
                    jSONObject.put("ahs", bidUnit.ahsCount);
                    jSONObject.put("pds", bidUnit.pdsCount);
                    jSONObject.put("phs", bidUnit.phsCount);
                    if (35 == bidUnit.networkFirmId) {
                        jSONObject.put("extra", bidUnit.extra);
                    }
                    break;
                case 7:
                    jSONObject.put("unit_id", bidUnit.unitId);
                    jSONObject.put("nw_firm_id", bidUnit.networkFirmId);
                    jSONObject.put("gro_id", bidUnit.groupId);
                    jSONObject.put("auto_req", bidUnit.autoRequest);
                    jSONObject.put("aprn_auto_req", bidUnit.apprAutoRequest ? 1 : 0);
                    // Type 7 adds progress and, unlike types 1 and 2, never sends extra.
                    jSONObject.put("progress", bidUnit.progress);
                    jSONObject.put("bidtype", bidUnit.bidType);
                    jSONObject.put("bidprice", String.valueOf(bidUnit.bidPrice));
                    break;
                case 8:
                // Types 8 and 9 build identical reports.
                case 9:
                    jSONObject.put("unit_id", bidUnit.unitId);
                    jSONObject.put("nw_firm_id", bidUnit.networkFirmId);
                    jSONObject.put("gro_id", bidUnit.groupId);
                    jSONObject.put("auto_req", bidUnit.autoRequest);
                    jSONObject.put("aprn_auto_req", bidUnit.apprAutoRequest ? 1 : 0);
                    jSONObject.put("bidtype", bidUnit.bidType);
                    jSONObject.put("bidprice", String.valueOf(bidUnit.bidPrice));
                    if (!TextUtils.isEmpty(bidUnit.scenario)) {
                        jSONObject.put("scenario", bidUnit.scenario);
                    }
                    break;
                case 10:
                    // Type 10 sends no unit or network ids, only the load flag as 1 or 0, the
                    // reason code and the group.
                    jSONObject.put("isload", bidUnit.isLoad ? 1 : 0);
                    jSONObject.put("reason", bidUnit.reasonCode);
                    jSONObject.put("gro_id", bidUnit.groupId);
                    break;
                case 11:
                    jSONObject.put("gro_id", bidUnit.groupId);
                    jSONObject.put("bidrequesttime", bidUnit.bidRequestTime);
                    jSONObject.put("bidresponsetime", bidUnit.bidResponseTime);
                    // An empty list is sent as the string "[]", not as an array; a list that is
                    // not valid JSON throws, leaving only the keys put before it in this case.
                    jSONObject.put("bidresponselist", TextUtils.isEmpty(bidUnit.bidResponseList) ? "[]" : new JSONArray(bidUnit.bidResponseList));
                    break;
                case 12:
                    jSONObject.put("loadtime", bidUnit.filledTime);
                    jSONObject.put("gro_id", bidUnit.groupId);
                    // reason is reported only for reason code 5; filledTime is reported here under
                    // the key loadtime.
                    i = bidUnit.reasonCode;
                    if (i == 5) {
                        jSONObject.put("reason", i);
                    }
                    break;
                case 13:
                    jSONObject.put("unit_id", bidUnit.unitId);
                    jSONObject.put("nw_firm_id", bidUnit.networkFirmId);
                    jSONObject.put("gro_id", bidUnit.groupId);
                    jSONObject.put("bidtype", bidUnit.bidType);
                    jSONObject.put("bidprice", String.valueOf(bidUnit.bidPrice));
                    jSONObject.put("as_result", TextUtils.isEmpty(bidUnit.asResult) ? "[]" : new JSONArray(bidUnit.asResult));
                    jSONObject.put("new_req_id", bidUnit.newRequestId);
                    jSONObject.put("auto_req", bidUnit.autoRequest);
                    // req_id_match is 0 when both ids are null or equal and 1 otherwise; for
                    // example "a" against "b", or "a" against null, gives 1.
                    String str = bidUnit.newRequestId;
                    if (str == null && bidUnit.requestId == null) {
                        jSONObject.put("req_id_match", 0);
                    } else if (str == null) {
                        jSONObject.put("req_id_match", 1);
                    } else if (bidUnit.requestId == null) {
                        jSONObject.put("req_id_match", 1);
                    } else if (str.equals(bidUnit.requestId)) {
                        jSONObject.put("req_id_match", 0);
                    } else {
                        jSONObject.put("req_id_match", 1);
                    }
                    jSONObject.put("myoffer_showtype", bidUnit.myofferShowType);
                    if (!TextUtils.isEmpty(bidUnit.scenario)) {
                        jSONObject.put("scenario", bidUnit.scenario);
                    }
                    jSONObject.put("ads", bidUnit.adsCount);
                    jSONObject.put("ahs", bidUnit.ahsCount);
                    jSONObject.put("pds", bidUnit.pdsCount);
                    jSONObject.put("phs", bidUnit.phsCount);
                    if (35 == bidUnit.networkFirmId) {
                        jSONObject.put("extra", bidUnit.extra);
                    }
                    break;
                case 15:
                    jSONObject.put("gro_id", bidUnit.groupId);
                    // Type 15 is type 11 without the request and response times.
                    jSONObject.put("bidresponselist", TextUtils.isEmpty(bidUnit.bidResponseList) ? "[]" : new JSONArray(bidUnit.bidResponseList));
                    break;
                case 18:
                case 19:
                case 20:
                    // Types 18 to 20 share the unit, network and app name keys; only 19 adds the
                    // download time.
                    if (i2 == 19) {
                        jSONObject.put("dl_ts", bidUnit.downloadTime);
                    }
                    jSONObject.put("unit_id", bidUnit.unitId);
                    jSONObject.put("nw_firm_id", bidUnit.networkFirmId);
                    jSONObject.put("app_nm", bidUnit.appName);
                    break;
                default:
                    break;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            // Kept in its own try so sdk_time is still attempted after a failure in either earlier
            // stage.
            jSONObject.put("sdk_time", this.sdkTime);
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return jSONObject;
    }
}

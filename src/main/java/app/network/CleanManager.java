package app.network;

import org.json.JSONObject;

import ad.bidding2.BidUnit;
import ads.model.AdLoader;
import api.callback.Listener;

/**
 * The session's show listener (SessionManager.sdkConfig) that AdTracker hands to ReportTask, and
 * the builder of the time-range data a reward report carries.
 */
public class CleanManager implements Listener {

    public CleanManager() {
    }

    /**
     * JSON of the reported span (elapsedRealtime instants) and of the ad it belongs to. The
     * tracking info or the ad may be null; their fields are then left out.
     */
    public static String buildReportData(long startTime, long endTime, BidUnit trackingInfo, AdLoader adLoader) {
        JSONObject json = new JSONObject();
        try {
            json.put("start_time", startTime);
            json.put("end_time", endTime);
            json.put("duration", endTime - startTime);
            if (trackingInfo != null) {
                json.put("unit_id", trackingInfo.unitId);
                json.put("request_id", trackingInfo.newRequestId);
                json.put("nw_firm_id", trackingInfo.networkFirmId);
                json.put("scenario", trackingInfo.scenario);
            }
            if (adLoader != null) {
                json.put("network_unit_id", adLoader.getNetworkPlacementId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}

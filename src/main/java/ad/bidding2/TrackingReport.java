/*
 * Serializes the report into one JSONObject, writing each field under a short lowercase key and
 * each messageN under msgN.
 */
package ad.bidding2;

import org.json.JSONObject;

/**
 * Flat tracking report in which each string field but extraMsg becomes one JSON key; extraMsg is
 * only matched against the blocked and limited events in ReportSender.send.
 */
public final class TrackingReport extends BaseAd {
    public String key;
    public String requestId;
    public String unitId;
    public String psId;
    public String sessionId;
    public String groupId;
    public String timestamp;
    public String asId;
    public String refresh;
    public String trafficGroupId;
    public String message;
    public String message1;
    public String message2;
    public String message3;
    public String message4;
    public String message5;
    public String message6;
    public String message7;
    public String message8;
    public String message9;
    public String message10;
    public String message11;
    public String extraMsg;

    /**
     * Android's JSONObject.put removes the key when given null, so unset fields are left out of
     * the object rather than sent as null; any exception is printed and the keys put so far are
     * returned.
     */
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("key", this.key);
            jSONObject.put("requestid", this.requestId);
            jSONObject.put("unitid", this.unitId);
            jSONObject.put("psid", this.psId);
            jSONObject.put("sessionid", this.sessionId);
            jSONObject.put("groupid", this.groupId);
            // Because the value is null, unitgroupid is never present in the result.
            jSONObject.put("unitgroupid", (Object) null);
            // timestamp is a string field, so it is sent as text, not as a number.
            jSONObject.put("timestamp", this.timestamp);
            jSONObject.put("asid", this.asId);
            jSONObject.put("refresh", this.refresh);
            jSONObject.put("traffic_group_id", this.trafficGroupId);
            jSONObject.put("msg", this.message);
            jSONObject.put("msg1", this.message1);
            jSONObject.put("msg2", this.message2);
            jSONObject.put("msg3", this.message3);
            jSONObject.put("msg4", this.message4);
            jSONObject.put("msg5", this.message5);
            jSONObject.put("msg6", this.message6);
            jSONObject.put("msg7", this.message7);
            jSONObject.put("msg8", this.message8);
            jSONObject.put("msg9", this.message9);
            jSONObject.put("msg10", this.message10);
            jSONObject.put("msg11", this.message11);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jSONObject;
    }
}

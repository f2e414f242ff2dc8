/*
 * Round-trips a load count and load time through JSON under the keys number and loadTime.
 */
package ad.bidding2;

import org.json.JSONObject;

public final class LoadStats {
    public int loadCount;
    public long loadTime;

    /**
     * A key missing from valid JSON sets its field to 0; a null or unparsable string leaves both
     * fields unchanged.
     */
    public final void fromJson(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            this.loadCount = jSONObject.optInt("number");
            this.loadTime = jSONObject.optLong("loadTime");
        } catch (Exception unused) {
        }
    }

    @Override
    public final String toString() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("number", this.loadCount);
            jSONObject.put("loadTime", this.loadTime);
        } catch (Exception unused) {
        }
        return jSONObject.toString();
    }
}

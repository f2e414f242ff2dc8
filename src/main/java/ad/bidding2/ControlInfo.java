package ad.bidding2;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Control parameters of an offer ("ctrl" of a bid), kept as the parsed JSON object.
 */
public final class ControlInfo implements Serializable {
    public String json;

    /**
     * Null for an empty or malformed value.
     */
    public static ControlInfo parse(String data) {
        try {
            new JSONObject(data);
            ControlInfo info = new ControlInfo();
            info.json = data;
            return info;
        } catch (Throwable e) {
            return null;
        }
    }
}

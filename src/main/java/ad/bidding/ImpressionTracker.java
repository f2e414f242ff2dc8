package ad.bidding;

import android.content.Context;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import ad.bidding2.BidUnit;

/**
 * Shared sender of the show, click and download tracking requests of bids (TrackingTask), and the
 * context holder of the config broadcast (DataBroadcastTask).
 */
public final class ImpressionTracker {
    public static ImpressionTracker instance;
    public Context context;

    public ImpressionTracker(Context context) {
        this.context = context;
    }

    /**
     * Keeps the context of its first caller.
     */
    public static synchronized ImpressionTracker getInstance(Context context) {
        if (instance == null) {
            instance = new ImpressionTracker(context);
        }
        return instance;
    }

    public static ImpressionTracker create(Context context) {
        return getInstance(context);
    }

    /**
     * Posts one tracking record to the configured monitor url. Runs on the caller's thread (the
     * task executor); failures are left to the caller.
     */
    public static void sendTracking(ImpressionTracker tracker, int type, String url, String requestData, String bidData, String unitId, BidUnit unit) throws Exception {
        JSONObject body = new JSONObject();
        body.put("type", type);
        body.put("unit_id", unitId);
        body.put("placement_id", unit != null ? unit.placementId : "");
        body.put("request", new JSONObject(requestData));
        body.put("bid", new JSONObject(bidData));
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(30 * 1000);
            connection.setReadTimeout(30 * 1000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("utf-8"));
            out.close();
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new Exception("Response Error Code:" + code);
            }
        } finally {
            connection.disconnect();
        }
    }
}

package app.report;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Map;

import org.json.JSONObject;

import app.ads.loader.BaseBidRequest;
import sdk.info.DeviceInfo;

/**
 * One POST that {@link UploadTask} sends: the request's address, headers and body, and what is done with the
 * answer.
 */
public abstract class Job {
    public UploadCallback callback;

    public abstract String getUrl();

    public abstract byte[] getBody();

    public abstract Map<String, String> getHeaders();

    public abstract String buildPayload();

    public abstract boolean shouldParse();

    public abstract Object parse(String response);

    /**
     * The device's data, sent when the job has none of its own.
     */
    public JSONObject getBaseData() {
        return DeviceInfo.buildDeviceInfo();
    }

    /**
     * Hands the parsed answer to the callback.
     */
    public void deliver(int id, Object result) {
        if (callback != null) {
            callback.onResult(id, result);
        }
    }

    /**
     * A failed send; the callback has no failure call, so a job that retries overrides this.
     */
    public void onFailure() {
    }

    public static InputStream getStream(HttpURLConnection connection) {
        return BaseBidRequest.openResponseStream(connection);
    }
}

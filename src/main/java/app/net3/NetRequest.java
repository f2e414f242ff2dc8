package app.net3;

import org.json.JSONObject;

/**
 * Resends a stored ReportRequest body (RequestLogger, type 3) over the shared socket, with the
 * command byte taken from the body's type.
 */
public final class NetRequest extends Request2 {
    public final String payload;

    public NetRequest(String payload) {
        this.payload = payload;
        try {
            JSONObject body = new JSONObject(payload);
            this.type = body.optInt("type");
            this.tag = body.optString("tag");
        } catch (Exception e) {
        }
    }

    @Override
    public final byte[] getPayload() {
        return compressGzip(payload);
    }

    @Override
    public final int getCommand() {
        return type;
    }
}

package app.net3;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ad.bidding.RequestLogger;
import ad.bidding2.BidRequestReport;

/**
 * Sends a batch of BidRequestReport items over the shared socket. The command byte is the
 * request's type; a failed send is stored (type 3) so RequestLogger replays it as a NetRequest.
 */
public final class ReportRequest extends Request2 {
    public final List<BidRequestReport> batch;

    public ReportRequest(List<BidRequestReport> batch) {
        this.batch = batch;
    }

    /**
     * The body: type, tag and the batch's items as a JSON array.
     */
    public final String buildBody() {
        JSONObject body = new JSONObject();
        try {
            JSONArray items = new JSONArray();
            if (batch != null) {
                for (BidRequestReport report : batch) {
                    items.put(report.toJson());
                }
            }
            body.put("type", type);
            body.put("tag", tag);
            body.put("data", items);
        } catch (Exception e) {
        }
        return body.toString();
    }

    @Override
    public final byte[] getPayload() {
        return compressGzip(buildBody());
    }

    @Override
    public final int getCommand() {
        return type;
    }

    @Override
    public final void onError(String code, String message, String host, int port) {
        RequestLogger.getInstance().saveRequest(3, host + ":" + port, "", buildBody());
    }
}

package event;

import ads.entity.ClickTrace;
import ads.result.ErrorDetail;

import rxdb.DatabaseProvider;

/**
 * One show or click event of an own (offer) ad: the request and scenario it belongs to, the size of the ad view and the
 * touch points of the click, and what the click handling found (redirect tracking, click trace, deeplink use).
 */
public class ErrorInfo {
    public final String requestId;
    public final String scenario;
    public int width;
    public int height;
    public int[] adClickRecord;
    public ErrorDetail detail;
    public DatabaseProvider statusInfo;
    public ClickTrace trace;
    public boolean useDeeplink;

    public ErrorInfo(String requestId, String scenario) {
        this.requestId = requestId;
        this.scenario = scenario;
    }
}

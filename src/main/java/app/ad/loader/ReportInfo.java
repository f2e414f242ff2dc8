/*
 * Values that applyTrackingParams copies onto the request's next bid item.
 */
package app.ad.loader;

public final class ReportInfo {
    public String bidId;
    public int sequence;
    public int resultCode;
    public int placementType;
    public int lineCount;
    public int retryCount;
    public int pageIndex;
}

/*
 * Mutable record of ad fields with no behavior of its own.
 */
package ad.bidding2;

public final class AdInfo2 {
    public int adType;
    public String adId;
    public String title;
    public String payload;
    public String url;
    public long timestamp;
}

package admodel;

/**
 * Today's show record of one own offer: how often it was shown on recordDate, when last, and its daily cap and pacing.
 */
public class OfferCapRecord {
    public String offerId;
    public String recordDate;
    public int showNum;
    public long showTime;
    public int cap;
    public long pacing;
}

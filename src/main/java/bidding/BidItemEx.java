package bidding;

import ad.bidding2.BidItemBase;

/**
 * Bid item of the app's own offers: besides the common fields it carries limit, how many recent
 * impressions of the placement are remembered (SqlStatementHolder.recordImpression; 0 or less: none).
 */
public class BidItemEx extends BidItemBase {
    public int limit;
}

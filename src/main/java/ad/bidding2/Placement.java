package ad.bidding2;

/**
 * A shown ad's bid item and its show state, as {@code ActivityViewTracker} reads them (state 2: no ready call,
 * state 4: every activity's events count).
 */
public final class Placement {
    public BidItemBase bidItem;
    public int state;
}

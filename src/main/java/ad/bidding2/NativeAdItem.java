package ad.bidding2;

/**
 * Bid item of a native offer; flag 1 asks for a direct download on click.
 */
public final class NativeAdItem extends BidItemBase {
    public int flag;
}

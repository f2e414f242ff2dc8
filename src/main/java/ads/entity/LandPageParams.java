package ads.entity;

import java.io.Serializable;

import ad.bidding2.AdRequestInfo;
import ad.bidding2.BidItem;

/**
 * What the in-app landing page of an own offer opens: the offer, the placement it was clicked in, and the url.
 */
public class LandPageParams implements Serializable {
    public AdRequestInfo offer;
    public BidItem placement;
    public String url;
}

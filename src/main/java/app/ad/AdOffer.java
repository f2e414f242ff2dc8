package app.ad;

import ad.bidding2.AdRequestInfo;

/**
 * An ad offer together with the request data it was built from.
 */
public class AdOffer {
    public AdRequestInfo request;
}

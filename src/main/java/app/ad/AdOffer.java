package app.ad;

import android.content.Context;

import ad.bidding2.AdRequestInfo;
import ad.bidding2.BidItem;
import ad.bidding2.ImpressionTracker;
import app.ads3.AdLoader;

/**
 * An ad offer together with the request data it was built from. The loaders (banner, splash, clickable,
 * video, reward) build it from a bid item and a placement id: {@code placementId} is the placement's offer
 * setting for the bid, which the cap and click code take, and {@code request} the same offer.
 */
public class AdOffer {
    public AdRequestInfo request;
    public Context context;
    public BidItem bidItem;
    public ImpressionTracker placementId;
    public boolean flag;

    public AdOffer() {
    }

    public AdOffer(Context context, BidItem bidItem, String placementId, boolean flag) {
        this.context = context.getApplicationContext();
        this.bidItem = bidItem;
        this.placementId = AdLoader.getInstance(context).getAdConfig(placementId, bidItem.requestId);
        this.request = this.placementId;
        this.flag = flag;
    }

    public boolean isConfigValid() {
        return context != null && bidItem != null && placementId != null;
    }

    public boolean canLoad() {
        return isConfigValid() && AdLoader.getInstance(context).canShowAd(placementId, bidItem.next, flag);
    }
}

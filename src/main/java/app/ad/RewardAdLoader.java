/*
 * Holds the VideoAdListener that VideoAdEventListener forwards reward and playback callbacks to;
 * construction is delegated to AdOffer.
 */
package app.ad;

import android.content.Context;

import ad.bidding2.BidItem;

import app.offer.VideoAdListener;

public class RewardAdLoader extends AdOffer {

    public static final int TAG;

    public VideoAdListener listener;

    static {
        TAG = 0;
    }

    public RewardAdLoader(Context context, BidItem bidItem, String placementId, boolean flag) {
        super(context, bidItem, placementId, flag);
    }

}

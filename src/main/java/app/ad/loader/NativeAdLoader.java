/*
 * Loader for native ads, adding nothing to the shared BaseAdLoader behaviour.
 */
package app.ad.loader;

import android.content.Context;

import ad.bidding2.BidItem;

public final class NativeAdLoader extends BaseAdLoader {

    public NativeAdLoader(Context context, int source, BidItem request) {
        super(context, source, request);
    }
}

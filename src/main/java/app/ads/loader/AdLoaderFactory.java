/*
 * Final AdLoaderListener implementation built from an AdLoadTask and an AdOffer, with an empty
 * constructor body.
 */
package app.ads.loader;

import ads.model.AdLoaderListener;
import ad.bidding2.AdOffer;

public final class AdLoaderFactory implements AdLoaderListener {

    @SuppressWarnings("unused")
    public AdLoaderFactory(AdLoadTask processor, AdOffer bidSource) {
    }
}

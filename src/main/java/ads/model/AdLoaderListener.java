package ads.model;

/**
 * Receives the result of one network bidding request started through
 * {@link AdLoader#startBiddingRequest}; app.ads.loader.AdLoaderFactory is the one per offer.
 */
public interface AdLoaderListener {
}

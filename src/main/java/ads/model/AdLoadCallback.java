package ads.model;

/**
 * Listener for ad load progress; the varargs adapter array may be empty.
 */
public interface AdLoadCallback {
    void onAdDataLoaded();
    void onAdStatusChange(String s, String s2);
    void onNetworkAdsLoaded(NetworkAdapter... networkAds);

    /**
     * The network's ad is ready with no ad objects to hand over (banner, splash, video adapters).
     */
    default void onAdReady() {
        onNetworkAdsLoaded();
    }
}

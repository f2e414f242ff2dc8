package ad.cache;

/**
 * Show events a CachedAd reports while a rewarded ad is on screen.
 */
public interface RewardEventListener {
    void onImpression();

    void onClick();

    void onPlayEnd();

    void onReward();

    void onClosed();

    void onShowError(String errorCode, String errorMessage);
}

package splash.ad;

/**
 * Receives the show events of a splash network adapter (ads.core.AdCache is the one the mediation hands over).
 */
public interface ImpressionListener {
    void notifyAdImpression();

    void notifyAdClicked();

    void notifyAdClosed();

    void notifyAdReady(boolean isReady);
}

package app.offer;

/**
 * Events of a shown own (offer) ad view: shown, clicked, closed, and whether its deeplink opened.
 */
public interface MyOfferAdListener {
    void onAdShow();

    void onAdClick();

    void onAdClosed();

    void onDeeplinkCallback(boolean success);
}

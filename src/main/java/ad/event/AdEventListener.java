package ad.event;

/**
 * Events of a shown banner ad that its network adapter reports: impression, click, close, and state changes (the
 * deeplink outcome).
 */
public interface AdEventListener {
    void onImpression();

    void onClick();

    void onClose();

    void onStateChanged(boolean state);
}

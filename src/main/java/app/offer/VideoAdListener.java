package app.offer;

import error.LoadError;

/**
 * Events of a shown own (offer) video ad: those of {@link MyOfferAdListener}, the video's start and end, a
 * failed show, and the reward.
 */
public interface VideoAdListener extends MyOfferAdListener {
    void onVideoAdPlayStart();

    void onVideoAdPlayEnd();

    void onVideoShowFailed(LoadError error);

    void onRewarded();
}

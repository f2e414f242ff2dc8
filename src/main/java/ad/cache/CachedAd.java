package ad.cache;

import android.app.Activity;

import ads.model.AdLoader;

/**
 * Base of a rewarded network ad: like InterstitialAdBase, it keeps the show-event listener
 * (an AdTracker) for the subclass to report to while showing.
 */
public abstract class CachedAd extends AdLoader {

    public RewardEventListener impressionListener;

    public abstract void show(Activity activity);

    public void clearImpressionListener() {
        impressionListener = null;
    }

    /**
     * Stores the event listener, then shows the ad.
     */
    public final void internalShow(Activity activity, RewardEventListener listener) {
        // Set before show() so the subclass can already report to it while showing.
        this.impressionListener = listener;
        show(activity);
    }
}

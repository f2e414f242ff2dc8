/*
 * Base for interstitial ads: internalShow stores the ImpressionListener before calling the
 * subclass's show so that show can use it, and clearImpressionListener drops it again.
 */
package app.interstitial.base;

import android.app.Activity;

import ads.model.AdLoader;

public abstract class InterstitialAdBase extends AdLoader {

    public ImpressionListener impressionListener;

    public abstract void show(Activity activity);

    public void clearImpressionListener() {
        impressionListener = null;
    }

    /**
     * Stores the impression listener, then shows the ad.
     */
    public final void internalShow(Activity activity, ImpressionListener listener) {
        this.impressionListener = listener;
        show(activity);
    }
}

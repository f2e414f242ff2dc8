package splash.ad;

import android.app.Activity;
import android.view.ViewGroup;

import ads.core.AdCache;
import ads.model.AdLoader;

import app.splash.LoadedAd;

/**
 * Base of a splash network adapter: the mediation sets its fetch timeout, loads it, then shows it in a container with an
 * impression listener that the adapter's SDK callbacks report to.
 */
public abstract class AdNetworkWrapper extends AdLoader {

    public ImpressionListener mImpressionListener;
    public int fetchAdTimeout;
    public LoadedAd splashEyeAd;

    public abstract void show(Activity activity, ViewGroup container);

    public void setFetchAdTimeout(int fetchAdTimeout) {
        this.fetchAdTimeout = fetchAdTimeout;
    }

    public boolean isSupportCustomSkipView() {
        return false;
    }

    /**
     * Stores the impression listener, then shows the ad in the container.
     */
    public final void internalShow(Activity activity, ViewGroup container, AdCache listener) {
        this.mImpressionListener = listener;
        show(activity, container);
    }

    public void cleanImpressionListener() {
        this.mImpressionListener = null;
    }

    public Object getSplashSkipInfo() {
        return null;
    }

    /**
     * The small-window ad the splash leaves behind after it closes, if the network made one.
     */
    public LoadedAd getSplashEyeAd() {
        return splashEyeAd;
    }
}

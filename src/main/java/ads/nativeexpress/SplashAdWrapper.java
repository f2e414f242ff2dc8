/*
 * Puts a network splash ad behind BaseSplashAd. fetchAdOnly builds a SplashAd with default request
 * parameters and a listener that maps SDK callbacks onto numbered ADEvents for the listener set
 * through setADListener. showAd later draws the loaded ad into the container it is given. The
 * full-screen fetch and show go through the same two methods, and the remaining setters either
 * store their value or do nothing.
 */
package ads.nativeexpress;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.mediation.interfaces.BaseSplashAd;

import adsdk.AdInitializer;

import app.clean.handler.AdEventUtils;

/**
 * Splash of the Baidu network for MadStrategyProvider: loads a Baidu SplashAd and reports its events to the ADListener
 * (7 loaded, 2 error, 3 present, 6 exposure, 4 click, 1 dismissed).
 */
public final class SplashAdWrapper extends BaseSplashAd {

    public final Context context;
    public final String posId;
    public ADListener adListener;
    public SplashAd splashAD;
    public int fetchDelay = 3000;
    public View skipView;

    public SplashAdWrapper(Context context, String appId, String posId, String ext) {
        super(context, appId, posId, ext);
        this.context = context;
        this.posId = posId;
        // The app id is handed over before any fetch, so the network is registered by the time
        // fetchAdOnly runs.
        AdInitializer.init(context, appId);
    }

    /**
     * Events raised before setADListener are dropped, not queued.
     */
    public void sendEvent(int type) {
        if (adListener != null) {
            AdEventUtils.showEvent(type, adListener);
        }
    }

    @Override
    public void fetchAdOnly() {
        splashAD = new SplashAd(context, posId, new RequestParameters.Builder().build(), new SplashInteractionListener() {
            @Override
            public void onADLoaded() {
                if (adListener != null) {
                    // The SDK reports no expiry, so the loaded event carries one made here, 30
                    // minutes ahead on elapsedRealtime; loaded at 5,000 ms uptime it carries
                    // 1,805,000.
                    adListener.onADEvent(new ADEvent(7, new Object[]{SystemClock.elapsedRealtime() + 1800000L}));
                }
            }

            // Cache success and cache failure raise no events; only onAdFailed reports an error.
            @Override
            public void onAdCacheSuccess() {
            }

            @Override
            public void onAdCacheFailed() {
            }

            @Override
            public void onAdPresent() {
                // Present and exposure are both sent from the one present callback, present first.
                sendEvent(3);
                sendEvent(6);
            }

            @Override
            public void onAdClick() {
                sendEvent(4);
            }

            @Override
            public void onAdDismissed() {
                sendEvent(1);
            }

            @Override
            public void onAdFailed(String reason) {
                if (adListener != null) {
                    // Only code 5004 is passed on; the SDK's reason string is dropped here, unlike
                    // in the reward adapter.
                    adListener.onADEvent(new ADEvent(2, new Object[]{5004}));
                }
            }

            // Closing the landing page raises nothing.
            @Override
            public void onLpClosed() {
            }
        });
        splashAD.load();
    }

    @Override
    public void fetchFullScreenAdOnly() {
        // A full-screen fetch makes the same request as a normal fetch.
        fetchAdOnly();
    }

    @Override
    public void showAd(ViewGroup container) {
        // Called before fetchAdOnly, this does nothing.
        if (splashAD != null) {
            splashAD.show(container);
        }
    }

    @Override
    public void showFullScreenAd(ViewGroup container) {
        showAd(container);
    }

    @Override
    public void setADListener(ADListener listener) {
        this.adListener = listener;
    }

    @Override
    public void setFetchDelay(int delay) {
        // Zero or negative delays are ignored and the previous value stays, 3000 ms by default.
        if (delay > 0) {
            this.fetchDelay = delay;
        }
    }

    @Override
    public void setLoadAdParams(LoadAdParams loadAdParams) {
    }

    @Override
    public void setSkipView(View skipView) {
        this.skipView = skipView;
    }

    @Override
    public void setDeveloperLogo(int resId) {
    }

    @Override
    public void setDeveloperLogo(byte[] data) {
    }

    @Override
    public void setSupportZoomOut(boolean support) {
    }

    @Override
    public void zoomOutAnimationFinish() {
    }

    @Override
    public Bitmap getZoomOutBitmap() {
        return null;
    }

    @Override
    public int getECPM() {
        // -1 and a null level mean this wrapper gives no price.
        return -1;
    }

    @Override
    public String getECPMLevel() {
        return null;
    }
}

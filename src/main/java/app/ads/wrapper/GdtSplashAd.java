/*
 * Puts a network SplashAD behind BaseSplashAd. fetchAdOnly creates the SplashAD with the current
 * fetchDelay and a listener that maps each callback onto a numbered ADEvent for the listener set
 * through setADListener, then fetches without showing. showAd draws the fetched ad into a
 * container, and the full-screen calls take the same path. Unlike the other splash wrapper, no app
 * id is registered here, and the price comes from the fetched SplashAD.
 */
package app.ads.wrapper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;
import com.qq.e.mediation.interfaces.BaseSplashAd;

import app.clean.handler.AdEventUtils;

/**
 * Splash of the GDT network for MadStrategyProvider: loads a GDT SplashAD and reports its events to the ADListener
 * (7 loaded, 2 error, 3 present, 6 exposure, 4 click, 1 dismissed).
 */
public final class GdtSplashAd extends BaseSplashAd {

    public final Context context;
    public final String posId;
    public ADListener adListener;
    public SplashAD splashAD;
    public int fetchDelay = 3000;
    public View skipView;

    public GdtSplashAd(Context context, String appId, String posId, String ext) {
        super(context, appId, posId, ext);
        this.context = context;
        this.posId = posId;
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
        // fetchDelay is read only here, so setFetchDelay has to run before fetchAdOnly for the new
        // delay to count.
        splashAD = new SplashAD(context, posId, new SplashADListener() {
            @Override
            public void onADLoaded(long expireTimestamp) {
                if (adListener != null) {
                    // The expiry comes from the SDK and is passed on as it is, not computed here.
                    adListener.onADEvent(new ADEvent(7, new Object[]{expireTimestamp}));
                }
            }

            @Override
            public void onADPresent() {
                sendEvent(3);
            }

            @Override
            public void onADExposure() {
                sendEvent(6);
            }

            @Override
            public void onADClicked() {
                sendEvent(4);
            }

            // Countdown ticks raise no event.
            @Override
            public void onADTick(long millisUntilFinished) {
            }

            @Override
            public void onADDismissed() {
                sendEvent(1);
            }

            @Override
            public void onNoAD(AdError error) {
                if (adListener != null) {
                    // Only the SDK error code is passed on; the message is not.
                    adListener.onADEvent(new ADEvent(2, new Object[]{error.getErrorCode()}));
                }
            }
        }, fetchDelay);
        splashAD.fetchAdOnly();
    }

    @Override
    public void fetchFullScreenAdOnly() {
        fetchAdOnly();
    }

    @Override
    public void showAd(ViewGroup container) {
        // Called before fetchAdOnly, this does nothing.
        if (splashAD != null) {
            splashAD.showAd(container);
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
        // Before a fetch there is no SplashAD, so -1 and a null level mean no price is known yet.
        return splashAD != null ? splashAD.getECPM() : -1;
    }

    @Override
    public String getECPMLevel() {
        return splashAD != null ? splashAD.getECPMLevel() : null;
    }
}

/*
 * Loads one Kuaishou splash screen ad with fetchAdOnly, keeps it in splashAD, and later puts its
 * view into a container in showAd. Every load and show outcome becomes an ADEvent sent to the
 * listener from setADListener; with no listener the event is dropped rather than queued, so the
 * listener has to be set before fetching. showAd has an effect only after a successful load, and a
 * new fetch first forgets the previous ad. The full-screen fetch and show take the same paths as
 * the plain ones.
 */
package ad.kuaishou.reward;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.mediation.interfaces.BaseSplashAd;

import app.clean.handler.AdEventUtils;
import app.sdk.SdkInitializer;

/**
 * Splash of the Kuaishou network for MadStrategyProvider: loads a Kuaishou splash screen ad and reports its events to the ADListener
 * (7 loaded, 2 error, 3 present, 6 exposure, 4 click, 1 dismissed).
 */
public final class ConnectivityHelper extends BaseSplashAd {

    public final Context context;
    public final String posId;
    public ADListener adListener;
    public KsSplashScreenAd splashAD;
    /**
     * Starts at 3000; setFetchDelay keeps only positive values, so 0 or a negative delay leaves
     * the earlier value.
     */
    public int fetchDelay = 3000;
    public View skipView;

    public ConnectivityHelper(Context context, String appId, String posId, String ext) {
        super(context, appId, posId, ext);
        this.context = context;
        this.posId = posId;
        // Runs the SDK setup for this app id at construction, before any fetchAdOnly asks KsAdSDK
        // for its load manager.
        SdkInitializer.init(appId);
    }

    public void sendEvent(int type) {
        // Events are routed through AdEventUtils only while a listener is set; otherwise they are
        // lost.
        if (adListener != null) {
            AdEventUtils.showEvent(type, adListener);
        }
    }

    @Override
    public void fetchAdOnly() {
        // Cleared first, so while the new request is pending or after it fails showAd does nothing
        // and getECPM gives -1.
        splashAD = null;
        // A posId that is not a decimal long makes parseLong throw out of this method before any
        // request is made.
        KsScene scene = new KsScene.Builder(Long.parseLong(posId)).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (adListener != null) {
                    // Load failures carry the SDK's error code as their only parameter; the
                    // message is not passed on.
                    adListener.onADEvent(new ADEvent(2, new Object[]{code}));
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
                splashAD = ad;
                if (adListener != null) {
                    // The loaded event carries the elapsed-realtime clock plus 1,800,000 ms, 30
                    // minutes ahead; at a clock of 10,000 ms it sends 1,810,000.
                    adListener.onADEvent(new ADEvent(7, new Object[]{SystemClock.elapsedRealtime() + 1800000L}));
                }
            }
        });
    }

    @Override
    public void fetchFullScreenAdOnly() {
        fetchAdOnly();
    }

    @Override
    public void showAd(ViewGroup container) {
        // Returns without any event when nothing is loaded or there is no container.
        if (splashAD == null || container == null) {
            return;
        }
        View view = splashAD.getView(context, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                sendEvent(4);
            }

            @Override
            public void onAdShowError(int code, String msg) {
                if (adListener != null) {
                    adListener.onADEvent(new ADEvent(2, new Object[]{code}));
                }
            }

            @Override
            public void onAdShowEnd() {
                sendEvent(1);
            }

            @Override
            public void onAdShowStart() {
                // Show start sends two events, in this order, both through sendEvent.
                sendEvent(3);
                sendEvent(6);
            }

            @Override
            public void onSkippedAd() {
                // A skip sends the same event as a natural end, so the listener cannot tell them
                // apart.
                sendEvent(1);
            }
        });
        // The container is emptied first, so the splash view is its only child and fills it in
        // both directions.
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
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
        // -1 when no ad has loaded; otherwise the loaded ad's own price.
        return splashAD != null ? splashAD.getECPM() : -1;
    }

    @Override
    public String getECPMLevel() {
        return null;
    }
}

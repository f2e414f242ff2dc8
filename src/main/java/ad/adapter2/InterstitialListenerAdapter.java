/*
 * Lets a plain UnifiedInterstitialADListener be stored where an InterstitialAdListener2 is
 * expected. Each callback is forwarded unchanged when the wrapped listener is non-null. A null
 * listener is accepted and turns every call into a no-op. onEcpmReceived, which the plain listener
 * lacks, is turned into an exposure callback.
 */
package ad.adapter2;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import ad.callback.InterstitialAdListener2;

import app.util.StringDecoder;

/**
 * Adapter that wraps standard UnifiedInterstitialADListener to satisfy InterstitialAdListener2.
 */
public final class InterstitialListenerAdapter implements InterstitialAdListener2 {

    /**
     * May be null; every forwarding method checks it before calling.
     */
    public final UnifiedInterstitialADListener listener;

    public InterstitialListenerAdapter(UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRenderFail() {
        if (listener != null) listener.onRenderFail();
    }

    @Override
    public void onADClicked() {
        if (listener != null) listener.onADClicked();
    }

    @Override
    public void onADLeftApplication() {
        if (listener != null) listener.onADLeftApplication();
    }

    @Override
    public void onADExposure() {
        if (listener != null) listener.onADExposure();
    }

    @Override
    public void onADClosed() {
        if (listener != null) listener.onADClosed();
    }

    @Override
    public void onADReceive() {
        if (listener != null) listener.onADReceive();
    }

    @Override
    public void onADOpened() {
        if (listener != null) listener.onADOpened();
    }

    @Override
    public void onEcpmReceived(int index, double price) {
        StringDecoder.decode("");
        // No ECPM event; forward ADExposure which signals the ad is visible
        onADExposure();
    }

    @Override
    public void onRenderSuccess() {
        if (listener != null) listener.onRenderSuccess();
    }

    @Override
    public void onNoAD(AdError error) {
        if (listener != null) listener.onNoAD(error);
    }

    @Override
    public void onVideoCached() {
        if (listener != null) listener.onVideoCached();
    }
}

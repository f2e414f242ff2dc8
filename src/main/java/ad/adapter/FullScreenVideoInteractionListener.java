/*
 * Forwards the full-screen video ad callbacks from the Toutiao SDK to the listeners stored on a
 * ToutiaoFullScreenVideoAdapter. Each callback reads the listener field at call time, so a
 * listener set after loading still gets events, and a null listener drops the event.
 */
package ad.adapter;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;

public final class FullScreenVideoInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

	public final ToutiaoFullScreenVideoAdapter adapter;

	public FullScreenVideoInteractionListener(ToutiaoFullScreenVideoAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onAdShow() {
		UnifiedInterstitialADListener listener = adapter.interstitialListener;
		if (listener != null) {
			listener.onADExposure();
		}
		// Set even when no listener is registered, so the adapter's isValid turns false once the
		// ad is exposed.
		adapter.adShown = true;
	}

	@Override
	public void onAdVideoBarClick() {
		UnifiedInterstitialADListener listener = adapter.interstitialListener;
		if (listener != null) {
			listener.onADClicked();
		}
	}

	@Override
	public void onAdClose() {
		UnifiedInterstitialADListener listener = adapter.interstitialListener;
		if (listener != null) {
			listener.onADClosed();
		}
	}

	@Override
	public void onVideoComplete() {
		UnifiedInterstitialMediaListener listener = adapter.mediaListener;
		if (listener != null) {
			listener.onVideoComplete();
		}
	}

	@Override
	public void onSkippedVideo() {
	}
}

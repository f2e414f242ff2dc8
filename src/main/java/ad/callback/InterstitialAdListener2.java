/*
 * Extends the interstitial listener with a callback that also receives eCPM values.
 */
package ad.callback;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;

/**
 * 优量汇插屏广告回调
 */
public interface InterstitialAdListener2 extends UnifiedInterstitialADListener {
    void onEcpmReceived(int eCPM, double cpmInString);
}

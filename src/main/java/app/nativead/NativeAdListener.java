package app.nativead;

import com.anythink.nativead.api.ATNativeAdView;

import ads.model.AdInfoBase;

/**
 * Every callback receives the ATNativeAdView container. Only video start and end also get
 * AdInfoBase, and errors arrive as a plain int code rather than AdError2.
 */
public interface NativeAdListener {

    /**
     * Native ad Click callback
     *
     * @param view: the ATNative view container
     */
    void onAdClicked(ATNativeAdView view);

    /**
     * Native Ad Show callback
     *
     * @param view: the ATNative view container
     */
    void onAdShown(ATNativeAdView view);

    /**
     * Native Video Start callback
     *
     * @param view   : the ATNative view container
     * @param adInfo : Ad Info for the current ad
     */
    void onAdVideoStart(ATNativeAdView view, AdInfoBase adInfo);

    /**
     * Native Video End callback
     *
     * @param view   : the ATNative view container
     * @param adInfo : Ad Info for the current ad
     */
    void onAdVideoEnd(ATNativeAdView view, AdInfoBase adInfo);

    /**
     * Native Error callback
     *
     * @param view      : the ATNative view container
     * @param errorCode : Error code
     */
    void onAdError(ATNativeAdView view, int errorCode);
}

package app.nativead;

import com.anythink.nativead.api.ATNativeAdView;

import ads.model.AdInfoBase;

/**
 * Adds an impression callback to NativeAdListener. Implementers must provide all six methods.
 */
public interface NativeAdImpressionListener extends NativeAdListener {

    /**
     * Ad Impression callback
     *
     * @param view     : the ATNative view container
     * @param adInfo   : Ad Info for the current ad
     */
    void onAdImpressionRecorded(ATNativeAdView view, AdInfoBase adInfo, boolean isPreECPM);

}

/*
 * Abstract callback told when a native ad view is displayed.
 */
package app.nativead;

import com.anythink.nativead.api.ATNativeAdView;

import ads.model.AdInfoBase;

public abstract class NativeAdCallback {
    public abstract void onAdDisplayed(ATNativeAdView view, AdInfoBase adInfo);
}

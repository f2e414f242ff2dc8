/*
 * Reports the ad's display to the wrapping NativeUnifiedAdImpl's listener through
 * AdEventUtils.showEvent with code 7.
 */
package ad.adapter2;

import com.anythink.nativead.api.ATNativeAdView;
import com.qq.e.comm.adevent.ADListener;

import ads.model.AdInfoBase;

import app.nativead.NativeAdCallback;

import app.clean.handler.AdEventUtils;

public final class DislikeListener extends NativeAdCallback {

    public final NativeUnifiedAdImpl unifiedAd;
    public DislikeListener(NativeUnifiedAdImpl unifiedAd) {
        this.unifiedAd = unifiedAd;
    }

    @Override
    public void onAdDisplayed(ATNativeAdView view, AdInfoBase adInfo) {
        ADListener adListener = unifiedAd.adListener;
        // The listener is read at call time, so one set after this object was made is still used;
        // with none set, the display is not reported.
        if (adListener != null) {
            AdEventUtils.showEvent(7, adListener);
        }
    }


}

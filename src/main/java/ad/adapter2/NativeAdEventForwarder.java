/*
 * Forwards native ad video callbacks for a NativeExpressAdWrapper to the wrapper's ADListener.
 * Video start goes to AdEventUtils.showEvent with code 6. Video end stores the ad info on the
 * wrapper and sends an ADEvent of type 5 with the ad source index and price. Impression records go
 * to the statistics manager with the status as text. Error, click and shown callbacks do nothing.
 */
package ad.adapter2;

import analytics.StatisticsManager;

import com.anythink.nativead.api.ATNativeAdView;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;

import ads.model.AdInfoBase;

import ads.loader.AdInfo2;

import app.clean.handler.AdEventUtils;
import app.util.StringDecoder;
import app.nativead.NativeAdImpressionListener;

public final class NativeAdEventForwarder implements NativeAdImpressionListener {

    public final NativeExpressAdWrapper unifiedAd;

    public NativeAdEventForwarder(NativeExpressAdWrapper unifiedAd) {
        this.unifiedAd = unifiedAd;
    }
    @Override
    public void onAdError(ATNativeAdView atNativeAdView, int i) {

    }

    @Override
    public void onAdClicked(ATNativeAdView atNativeAdView) {
    }

    @Override
    public void onAdShown(ATNativeAdView atNativeAdView) {
    }

    @Override
    public void onAdVideoStart(ATNativeAdView atNativeAdView, AdInfoBase adInfoBase) {
        ADListener adListener = unifiedAd.adListener;
        if (adListener != null) {
            AdEventUtils.showEvent(6, adListener);
        }
    }

    @Override
    public void onAdVideoEnd(ATNativeAdView atNativeAdView, AdInfoBase adInfo2) {
        // Stored before the listener check, so the wrapper keeps this ad info even when no
        // listener is set.
        unifiedAd.ad = adInfo2;
        ADListener adListener = unifiedAd.adListener;
        if (adListener != null) {
            // The payload is [source index, price as Double], and both need the info to be an
            // AdInfo2. The price is read from the field just set, which is the same object.
            adListener.onADEvent(new ADEvent(
                    5,
                    new Object[]{
                        ((AdInfo2) adInfo2).adsourceIndex,
                        unifiedAd.ad == null ? null : Double.valueOf(((AdInfo2) unifiedAd.ad).adsourcePrice)
                    }));
        }
    }

    @Override
    public void onAdImpressionRecorded(ATNativeAdView atNativeAdView, AdInfoBase adInfo2, boolean status) {
        StatisticsManager.INSTANCE.onEventWithParam(
                StringDecoder.decode(""), StringDecoder.decode(""),
                String.valueOf(status)
                );
    }
}

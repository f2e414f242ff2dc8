/*
 * Handles native ad video events for NativeUnifiedAdImpl. Video start goes to
 * AdEventUtils.showEvent with code 3. Video end stores the ad info on the unified ad and ties
 * release of the native ad to destruction of the current top activity. It then sends an ADEvent of
 * type 4 with the ad source index and price. Impression records go to the statistics manager with
 * the status as text; error, click and shown callbacks do nothing.
 */
package ad.adapter2;

import analytics.StatisticsManager;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.NativeAd;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;

import ads.model.AdInfoBase;

import ads.loader.AdInfo2;

import app.clean.handler.AdEventUtils;
import app.config2.ActivityHelper;
import app.util.StringDecoder;
import app.nativead.NativeAdImpressionListener;

public final class NativeAdEventListener implements NativeAdImpressionListener {

    public final NativeUnifiedAdImpl unifiedAd;
    /**
     * The ad that is released when the top activity is destroyed after its video ends.
     */
    public final NativeAd nativeAd;
    public final NativeAdRenderer renderer;

    public NativeAdEventListener(NativeUnifiedAdImpl unifiedAd, NativeAd nativeAd, NativeAdRenderer renderer) {
        this.unifiedAd = unifiedAd;
        this.nativeAd = nativeAd;
        this.renderer = renderer;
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
    public void onAdVideoStart(ATNativeAdView view, AdInfoBase adInfo) {
        ADListener adListener = unifiedAd.adListener;
        if (adListener != null) {
            AdEventUtils.showEvent(3, adListener);
        }
    }

    @Override
    public void onAdVideoEnd(ATNativeAdView view, AdInfoBase adInfo) {
        unifiedAd.adData = adInfo;
        // The anonymous observer below captures this local to release the ad later.
        NativeAd ad = this.nativeAd;
        NativeAdRenderer renderer = this.renderer;
        // 在当前页面的生命周期上注册观察者
        Activity activity = ActivityHelper.getTopActivity();
        // Only a ComponentActivity gives a Lifecycle here. If the top activity is null or of
        // another kind, no observer is added and this path never releases the ad.
        if (activity != null && activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    // 页面销毁时释放广告
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // The observer unregisters itself before releasing the ad, so the release
                        // runs once for this registration.
                        source.getLifecycle().removeObserver(this);
                        ad.destory();
                    }
                }
            });
        }

        ADListener adListener = unifiedAd.adListener;
        if (adListener != null) {
            // The payload is [source index as Integer, price as Double]. Each is null when no ad
            // info was stored, and a non-null info must be an AdInfo2.
            adListener.onADEvent(new ADEvent(4, new Object[]{unifiedAd.adData == null ? null : Integer.valueOf(((AdInfo2) unifiedAd.adData).adsourceIndex), unifiedAd.adData == null ? null : Double.valueOf(((AdInfo2) unifiedAd.adData).adsourcePrice)}));
        }
    }

    @Override
    public void onAdImpressionRecorded(ATNativeAdView atNativeAdView, AdInfoBase adInfo2, boolean status) {
        StatisticsManager.INSTANCE.onEventWithParam(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                String.valueOf(status)
        );
    }
}

/*
 * Relays a native ad's display callback to the mediation listener of a NativeExpressAdWrapper,
 * sending event code 7 through AdEventUtils.
 */
package ad.adapter2;

import com.anythink.nativead.api.ATNativeAdView;
import com.qq.e.comm.adevent.ADListener;

import ads.model.AdInfoBase;
import app.clean.handler.AdEventUtils;
import app.nativead.NativeAdCallback;

public final class NativeAdClickListener extends NativeAdCallback {
    public final NativeExpressAdWrapper adapter;

    public NativeAdClickListener(NativeExpressAdWrapper nativeExpressAdWrapper) {
        super();
        this.adapter = nativeExpressAdWrapper;
    }

    @Override // app.nativead.NativeAdCallback
    public void onAdDisplayed(ATNativeAdView ad, AdInfoBase adInfo) {
        // The wrapper's listener is read at call time, so a display that happens before a listener
        // is set produces no event.
        ADListener aDListener = this.adapter.adListener;
        if (aDListener == null) {
            return;
        }
        AdEventUtils.showEvent(7, aDListener);
    }
}

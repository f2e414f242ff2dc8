/*
 * Forwards exposure and click callbacks of a registered Baidu feed ad to the owning
 * FeedExpressAd's ADListener through AdEventUtils.showEvent. The listener is read at each
 * callback, so one set later is still used and a null one simply drops the event; the remaining
 * callbacks do nothing.
 */
package ads.nativeexpress;

import app.clean.handler.AdEventUtils;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.qq.e.comm.adevent.ADListener;

public final class FeedAdInteractionListener implements NativeResponse.AdInteractionListener {
    public final FeedExpressAd owner;

    public FeedAdInteractionListener(FeedExpressAd feedExpressAd) {
        this.owner = feedExpressAd;
    }

    @Override
    public void onADExposed() {
        ADListener listener = owner.adListener;
        if (listener != null) {
            AdEventUtils.showEvent(5, listener);
        }
    }

    @Override
    public void onADExposureFailed(int n) {
    }

    @Override
    public void onADStatusChanged() {
    }

    @Override
    public void onAdClick() {
        ADListener listener = owner.adListener;
        if (listener != null) {
            AdEventUtils.showEvent(6, listener);
        }
    }

    @Override
    public void onAdUnionClick() {
    }
}

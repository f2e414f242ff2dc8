/*
 * Forwards interaction callbacks from a KsFeedAd to the ADListener held by the owning
 * KsNativeExpressAd. Show, click and dislike become AdEventUtils.showEvent codes 5, 6 and 7. The
 * download-tips dialog callbacks do nothing.
 */
package ad.kuaishou.reward;

import com.kwad.sdk.api.KsFeedAd;
import com.qq.e.comm.adevent.ADListener;

import app.clean.handler.AdEventUtils;

public final class KsFeedInteractionListener implements KsFeedAd.AdInteractionListener {
    /**
     * Owning ad. Its adListener is read each time a callback fires, not copied at construction, so
     * a listener set after loading is still reached.
     */
    public final KsNativeExpressAd expressAd;

    public KsFeedInteractionListener(KsNativeExpressAd expressAd) {
        this.expressAd = expressAd;
    }

    @Override
    public void onAdClicked() {
        // With no listener set, the click is dropped and no event is sent; the show and dislike
        // handlers below follow the same rule.
        ADListener listener = this.expressAd.adListener;
        if (listener != null) {
            AdEventUtils.showEvent(6, listener);
        }

    }

    @Override
    public void onAdShow() {
        ADListener listener = this.expressAd.adListener;
        if (listener != null) {
            AdEventUtils.showEvent(5, listener);
        }

    }

    @Override
    public void onDislikeClicked() {
        ADListener listener = this.expressAd.adListener;
        if (listener != null) {
            AdEventUtils.showEvent(7, listener);
        }

    }

    @Override
    public void onDownloadTipsDialogDismiss() {
    }

    @Override
    public void onDownloadTipsDialogShow() {
    }
}

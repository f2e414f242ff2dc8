/*
 * Turns a choice made in the SDK's dislike dialog into a dislike-click notification on the wrapped
 * native ad, and ignores the show, cancel and refuse events.
 */
package ads.mobrain.callback;

import com.anythink.network.mobrain.MobrainATNativeAd;
import com.bytedance.msdk.api.TTDislikeCallback;

public final class NativeDislikeCallback implements TTDislikeCallback {
    public final MobrainATNativeAd ad;

    public NativeDislikeCallback(MobrainATNativeAd ad) {
        this.ad = ad;
    }

    @Override
    public final void onShow() {
    }

    /**
     * Position and value are never inspected, so every reason counts the same.
     */
    @Override
    public final void onSelected(int position, String value) {
        ad.notifyAdDislikeClick();
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onRefuse() {
    }
}

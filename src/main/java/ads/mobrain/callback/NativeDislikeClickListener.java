/*
 * Handles clicks on a native ad's dislike view. Each click installs a callback on the dislike
 * object and then opens its dialog. Choosing any option notifies the wrapped ad of a dislike
 * click.
 */
package ads.mobrain.callback;

import android.view.View;

import com.anythink.network.mobrain.MobrainATNativeAd;
import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.GMDislikeCallback;

public final class NativeDislikeClickListener implements View.OnClickListener {
    public final MobrainATNativeAd ad;
    public final GMAdDislike dislike;

    public NativeDislikeClickListener(MobrainATNativeAd ad, GMAdDislike dislike) {
        this.ad = ad;
        this.dislike = dislike;
    }

    @Override
    public final void onClick(View view) {
        // The callback is attached before showDislikeDialog so that a choice made in the dialog
        // can reach it. A new anonymous callback is created on every click.
        dislike.setDislikeCallback(new GMDislikeCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value) {
                ad.notifyAdDislikeClick();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onRefuse() {

            }
        });
        dislike.showDislikeDialog();
    }
}

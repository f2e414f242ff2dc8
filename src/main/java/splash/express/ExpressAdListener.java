/*
 * Listens for render results from a batch of express ads, one listener per ad. All listeners in a
 * batch share one counter array and one result list. A success adds this listener's ad to the
 * list, and every render result decrements remainingCounts[0]. The callback that brings the
 * counter to zero reports the whole batch. With three ads where one fails and two succeed, the
 * last callback sees zero and a list of size 2, so it delivers two items.
 */
package splash.express;

import android.view.View;

import com.anythink.network.toutiao.TTATAdapter;
import com.anythink.network.toutiao.TTATNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import ad.base.NativeAdItem;

public final class ExpressAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final TTATAdapter adapter;
    /**
     * This is a one-element array, so each listener in the batch can decrement the same count.
     */
    public final int[] remainingCounts;
    public final List list;
    public final TTATNativeExpressAd expressAd;

    public ExpressAdListener(TTATAdapter adapter, int[] remainingCount, List list, TTATNativeExpressAd expressAd) {
        this.adapter = adapter;
        this.remainingCounts = remainingCount;
        this.list = list;
        this.expressAd = expressAd;
    }

    @Override
    public final void onAdClicked(View view, int type) {
    }

    @Override
    public final void onAdShow(View view, int type) {

    }

    @Override
    public final void onRenderFail(View view, String msg, int code) {
        // A failure only counts down and adds nothing to the list.
        remainingCounts[0]--;

        if (remainingCounts[0] == 0) {

            // The list is empty only when every ad failed; in that case the code and message of
            // the last failure are reported.
            if (list.size() == 0) {
                if (adapter.mLoadListener != null) {
                    adapter.mLoadListener.onAdStatusChange(String.valueOf(code), msg);
                }
            } else {

                if (adapter.mLoadListener != null) {
                    NativeAdItem[] nativeAdItems = new NativeAdItem[list.size()];
                    // The raw list is copied into a presized array, and the cast is needed because
                    // toArray returns a generic result.
                    nativeAdItems = (NativeAdItem[]) list.toArray(nativeAdItems);
                    adapter.mLoadListener.onNetworkAdsLoaded(nativeAdItems);
                }
            }

        }
    }

    @Override
    public final void onRenderSuccess(View view, float width, float height) {
        list.add(expressAd);
        remainingCounts[0]--;

        // Only the exact transition to zero reports, so the batch is delivered once.
        if (remainingCounts[0] == 0) {

            if (adapter.mLoadListener != null) {
                NativeAdItem[] nativeAdItems = new NativeAdItem[list.size()];
                nativeAdItems = (NativeAdItem[]) list.toArray(nativeAdItems);
                adapter.mLoadListener.onNetworkAdsLoaded(nativeAdItems);
            }
        }
    }
}

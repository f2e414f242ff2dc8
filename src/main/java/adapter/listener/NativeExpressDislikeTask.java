/*
 * Runnable that registers a dislike listener on the ad's native response, so that a dislike tap
 * reaches notifyAdDislikeClick on the wrapping express ad.
 */
package adapter.listener;

import com.anythink.network.baidu.BaiduATNativeExpressAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XAdNativeResponse;

public final class NativeExpressDislikeTask implements Runnable {
    public final BaiduATNativeExpressAd ad;

    public NativeExpressDislikeTask(BaiduATNativeExpressAd ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        // The cast requires OooO00o to hold an XAdNativeResponse; otherwise run throws
        // ClassCastException.
        XAdNativeResponse nativeResponse = (XAdNativeResponse) ad.OooO00o;
        nativeResponse.setAdDislikeListener(new NativeResponse.AdDislikeListener() {
            @Override
            public void onDislikeClick() {
                ad.notifyAdDislikeClick();
            }
        });
    }
}

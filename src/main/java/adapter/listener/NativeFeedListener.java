/*
 * Wraps each native response from a successful SDK load in a NativeAdItem and hands the batch to
 * the adapter's load listener, or reports failure and no-fill with the numeric error code. The
 * adapter's OooO0OO picks the wrapper type for the whole batch, and OooO0O0 supplies style
 * parameters for express ads.
 */
package adapter.listener;

import android.content.Context;

import com.anythink.network.baidu.BaiduATAdapter;
import com.anythink.network.baidu.BaiduATNativeAd;
import com.anythink.network.baidu.BaiduATNativeExpressAd;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.StyleParams;

import java.util.ArrayList;
import java.util.List;

import ad.base.NativeAdItem;

public final class NativeFeedListener implements BaiduNativeManager.FeedAdListener {
    public final BaiduATAdapter adapter;
    public final Context context;

    public NativeFeedListener(BaiduATAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public void onNativeLoad(List<NativeResponse> list) {
        List<NativeAdItem> adList = new ArrayList<>();
        // The style parameters are built once per batch and shared by every express ad made from
        // it.
        StyleParams styleParams = adapter.OooO0O0.build();

        for (NativeResponse response : list) {
            // With OooO0OO equal to 1 each response becomes a BaiduATNativeExpressAd; any other
            // value, such as 0, gives a BaiduATNativeAd.
            adList.add(adapter.OooO0OO == 1 ?
                    new BaiduATNativeExpressAd(context, response, styleParams) : new BaiduATNativeAd(context, response)
            );
        }

        // An empty response list still produces a zero-length array, which is delivered as a load
        // result.
        NativeAdItem[] netWorkAds = adList.toArray(new NativeAdItem[adList.size()]);
        if (adapter.mLoadListener != null) {
            adapter.mLoadListener.onNetworkAdsLoaded(netWorkAds);
        }
    }

    @Override
    public void onNativeFail(int errorCode, String message) {
        if (adapter.mLoadListener != null) {
            // The int code is passed as text, so code 3 arrives as "3".
            adapter.mLoadListener.onAdStatusChange(String.valueOf(errorCode), message);
        }
    }

    @Override
    public void onNoAd(int errorCode, String message) {
        if (adapter.mLoadListener != null) {
            adapter.mLoadListener.onAdStatusChange(String.valueOf(errorCode), message);
        }
    }

    @Override
    public void onVideoDownloadSuccess() {
        // 视频缓存成功
    }

    @Override
    public void onVideoDownloadFailed() {
        // 视频缓存失败
    }

    @Override
    public void onLpClosed() {
        // 落地页被关闭
    }
}

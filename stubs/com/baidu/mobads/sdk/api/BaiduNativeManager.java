// Stand-in for the Baidu Mobads SDK class com.baidu.mobads.sdk.api.BaiduNativeManager, written from the app's calls
// because the SDK is not served by any registry. No network: a load answers at once with a plain placeholder.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeManager {
    public BaiduNativeManager(Context context, String placementId) {
    }

    /** Answers at once (on the main looper) with one placeholder feed ad. */
    public void loadFeedAd(RequestParameters parameters, final FeedAdListener listener) {
        Placeholder.MAIN.post(new Runnable() {
            @Override
            public void run() {
                List<NativeResponse> list = new ArrayList<>();
                list.add(new XAdNativeResponse());
                listener.onNativeLoad(list);
            }
        });
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}

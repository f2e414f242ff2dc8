// Stand-in for the Baidu Mobads SDK class com.baidu.mobads.sdk.api.NativeCPUManager, written from the app's calls
// because the SDK is not served by any registry. No network: a load answers at once with a plain placeholder.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Content (CPU) feed. loadAd answers at once (on the main looper) with one page of plain items
 * built from the request: channel, page number and keyword.
 */
public class NativeCPUManager {
    static final int PAGE_SIZE = 10;

    private final CPUAdListener listener;
    private CPUAdRequest request;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    public void setRequestTimeoutMillis(int millis) {
    }

    public void loadAd(int pageIndex, final int channelId, boolean isInitial) {
        final int page = Math.max(pageIndex, 1);
        final String keyWords = request != null ? request.keyWords : null;
        Placeholder.MAIN.post(new Runnable() {
            @Override
            public void run() {
                List<IBasicCPUData> items = new ArrayList<>();
                for (int i = 1; i <= PAGE_SIZE; i++) {
                    items.add(new Item(channelId, keyWords, (page - 1) * PAGE_SIZE + i));
                }
                listener.onAdLoaded(items);
            }
        });
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String message, int code);

        void onDisLikeAdClick(int position, String reason);

        void onExitLp();

        void onLpCustomEventCallBack(HashMap<String, Object> data);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    static final class Item implements IBasicCPUData {
        private final String name;
        private final int number;

        Item(int channelId, String keyWords, int number) {
            this.name = TextUtils.isEmpty(keyWords) ? String.valueOf(channelId) : keyWords;
            this.number = number;
        }

        @Override
        public String getType() {
            return "news";
        }

        @Override
        public String getTitle() {
            return name + " item " + number;
        }

        @Override
        public String getHotWord() {
            return name + " word " + number;
        }

        @Override
        public double getScore() {
            return 1.0 / (number + 1) / 100;
        }

        @Override
        public List<String> getImageUrls() {
            return Collections.emptyList();
        }

        @Override
        public List<String> getSmallImageUrls() {
            return Collections.emptyList();
        }

        @Override
        public void onImpression(View view) {
        }

        @Override
        public void handleClick(View view) {
        }

        @Override
        public void clickHotItem(View view) {
        }
    }
}

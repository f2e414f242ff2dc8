// Stand-in for the Baidu Mobads SDK class com.baidu.mobads.sdk.api.RewardVideoAd, written from the app's calls
// because the SDK is not served by any registry. No network: a load answers at once with a plain placeholder.
package com.baidu.mobads.sdk.api;

import android.content.Context;

/**
 * Reward video: load answers loaded and video cached; show plays the full-screen placeholder
 * (shown), a click on it is a click, and Close gives completion and reward before close.
 */
public class RewardVideoAd {
    private final Context context;
    private final RewardVideoAdListener listener;
    private boolean loaded;

    public RewardVideoAd(Context context, String placementId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        Placeholder.MAIN.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                listener.onAdLoaded();
                listener.onVideoDownloadSuccess();
            }
        });
    }

    public void show() {
        if (!loaded) {
            Placeholder.MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdFailed("not loaded");
                }
            });
            return;
        }
        loaded = false;
        Placeholder.showFullScreen(context, new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdClick();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.playCompletion();
                listener.onRewardVerify(true);
                listener.onAdClose(1f);
            }
        });
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float playScale);

        void onRewardVerify(boolean verified);

        void onAdLoaded();
    }
}

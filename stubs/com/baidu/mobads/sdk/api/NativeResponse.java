// Stand-in for the Baidu Mobads SDK class com.baidu.mobads.sdk.api.NativeResponse, written from the app's calls
// because the SDK is not served by any registry. No network: a load answers at once with a plain placeholder.
package com.baidu.mobads.sdk.api;

public interface NativeResponse {
    interface AdDislikeListener {
        void onDislikeClick();
    }

    interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }
}

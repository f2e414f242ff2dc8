// Stand-in for the Baidu Mobads SDK class com.baidu.mobads.sdk.api.XAdNativeResponse, written from the app's calls
// because the SDK is not served by any registry. No network: a load answers at once with a plain placeholder.
package com.baidu.mobads.sdk.api;

import android.view.View;

/** One placeholder feed ad: exposed when registered on its container, clicked on click. */
public class XAdNativeResponse implements NativeResponse {
    AdDislikeListener dislikeListener;

    public void setAdDislikeListener(AdDislikeListener listener) {
        this.dislikeListener = listener;
    }

    public void registerViewForInteraction(View container, final AdInteractionListener listener) {
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClick();
                }
            }
        });
        if (listener != null) {
            Placeholder.MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onADExposed();
                }
            });
        }
    }
}

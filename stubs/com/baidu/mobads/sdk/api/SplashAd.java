// Stand-in for the Baidu Mobads SDK class com.baidu.mobads.sdk.api.SplashAd, written from the app's calls
// because the SDK is not served by any registry. No network: a load answers at once with a plain placeholder.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Splash: load answers loaded and cached; show puts the placeholder in the container (present), a click on it is a
 * click, and its Close label dismisses.
 */
public class SplashAd {
    private final Context context;
    private final SplashInteractionListener listener;
    private boolean loaded;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        Placeholder.MAIN.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                listener.onADLoaded();
                listener.onAdCacheSuccess();
            }
        });
    }

    public void show(final ViewGroup container) {
        if (!loaded || container == null) {
            listener.onAdFailed("not loaded");
            return;
        }
        final FrameLayout frame = new FrameLayout(context);
        TextView box = Placeholder.box(context);
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        frame.addView(box, new FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(context);
        close.setText("Close");
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.removeView(frame);
                listener.onAdDismissed();
            }
        });
        frame.addView(close, new FrameLayout.LayoutParams(-2, -2, android.view.Gravity.TOP | android.view.Gravity.END));
        container.removeAllViews();
        container.addView(frame, new ViewGroup.LayoutParams(-1, -1));
        Placeholder.MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdPresent();
            }
        });
    }

    public void destroy() {
    }
}
